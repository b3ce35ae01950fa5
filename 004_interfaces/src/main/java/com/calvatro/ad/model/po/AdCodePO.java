/*
 * Extends the base ad code limits with placement context: company config id, page code and page
 * type, merchant, store, company and area ids, an integer platform, a channel code, an email and a
 * warning time. It declares its own serialVersionUID because that private static field is not
 * inherited. Serializing an instance also writes the base class fields.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class AdCodePO extends AdBaseCodePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyConfigId;
    private String pageCode;
    private Long merchantId;
    /**
     * Stored as any string; nothing here checks its format.
     */
    private String email;
    /**
     * Boxed Integer with no unit fixed by this class; null when unset.
     */
    private Integer warnTime;
    private Long areaCode;
    private Long storeId;
    private Long companyId;
    /**
     * A Long here, as in PageFloorDTO.
     */
    private Long pageType;
    private Integer platform;
    /**
     * A single channel code, unlike the channel list in AdCodeChannelPO.
     */
    private String channelCode;

    public Long getCompanyConfigId() {
        return companyConfigId;
    }

    public void setCompanyConfigId(Long companyConfigId) {
        this.companyConfigId = companyConfigId;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(Integer warnTime) {
        this.warnTime = warnTime;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getPageType() {
        return pageType;
    }

    public void setPageType(Long pageType) {
        this.pageType = pageType;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
