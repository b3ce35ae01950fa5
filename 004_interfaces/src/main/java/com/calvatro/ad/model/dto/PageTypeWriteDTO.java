/*
 * Groups the values for writing a page type: company and merchant ids, a source code and name, a
 * page code and name, an integer platform and the creator's id. Each accessor stores and returns
 * its field as is, and this class makes no field required and checks no value.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;

public class PageTypeWriteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Long merchantId;
    private String srcCode;
    private String srcName;
    private String pageCode;
    private String pageName;
    /**
     * A single Integer here, unlike the list of platform strings in PageFloorDTO; null when unset.
     */
    private Integer platform;
    private Long createBy;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcName() {
        return srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }
}
