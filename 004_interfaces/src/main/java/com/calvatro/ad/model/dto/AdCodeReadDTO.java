/*
 * Query filter for ad codes, with paging. Every filter starts null apart from the two page fields,
 * so a fresh instance carries only paging.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.List;

public class AdCodeReadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    /**
     * Paging starts at page 1 with a page size of Integer.MAX_VALUE unless set, so a reader that
     * honours pageSize gets every matching row on the first page. The setters may put null back.
     */
    private Integer pageNum = 1;
    private Integer pageSize = Integer.MAX_VALUE;
    private Long id;
    private Long merchantId;
    /**
     * A Boolean, so null, true and false are three distinct states. AdCodeWriteDTO holds isEnabled
     * as an Integer instead.
     */
    private Boolean isEnabled;
    private Integer platform;
    /**
     * Both a list of codes and a single code are held. Nothing here says which one wins when both
     * are set.
     */
    private List<String> codes;
    private Long pageId;
    private String code;
    private String pageCode;
    private Long systemId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Named getIsEnabled rather than isIsEnabled because the field is a Boolean object. Bean tools
     * read the property as isEnabled.
     */
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    public Long getPageId() {
        return pageId;
    }

    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public Long getSystemId() {
        return systemId;
    }

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }
}
