/*
 * Serializable filter and paging request for CMS pages: owner, page id and name, platform, product
 * type, sort, status and company, plus the page number and size. Every field is boxed or a String,
 * so any value the caller leaves out stays null.
 */
package com.calvatro.ad.business.client.dto;

import java.io.Serializable;

public class CmsPageManageDTO implements Serializable {

    /**
     * Fixed at 1 so Java serialization of the class stays compatible across compatible edits.
     */
    private static final long serialVersionUID = 1L;

    private Integer ownerRole;
    private Long pageOwnerId;
    /**
     * The page id is a String here, while CmsPageManageVO carries it as a Long.
     */
    private String pageId;
    private String cmsPageName;
    private Integer currentPage;
    private Integer itemsPerPage;
    private Integer platform;
    private String productType;
    /**
     * sort is free text, with no values fixed by this class.
     */
    private String sort;
    /**
     * status and platform are plain Integers, and their codes are not defined in this class.
     */
    private Integer status;
    private Long companyId;

    public Integer getOwnerRole() {
        return ownerRole;
    }

    public void setOwnerRole(Integer ownerRole) {
        this.ownerRole = ownerRole;
    }

    public Long getPageOwnerId() {
        return pageOwnerId;
    }

    public void setPageOwnerId(Long pageOwnerId) {
        this.pageOwnerId = pageOwnerId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getCmsPageName() {
        return cmsPageName;
    }

    public void setCmsPageName(String cmsPageName) {
        this.cmsPageName = cmsPageName;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
