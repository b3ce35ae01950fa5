/*
 * Value key of nine fields, from company and platform down to store, page, system and channel,
 * compared field by field in equals and hashed on the same fields. Two keys that differ in any one
 * field, even a null against a value, are different keys: storeId null and storeId 5 with all else
 * equal do not match.
 */
package com.calvatro.ad.business.utils;

import java.io.Serializable;
import java.util.Objects;

public class AdSourceKey implements Serializable {

    /**
     * Kept at 1 for Java serialization compatibility.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All fields are mutable; a key changed while held in a hash map gets a new hash, and its
     * entry is lost to lookups.
     */
    private Long companyId;
    private Integer platform;
    private Long merchantId;
    private String adCode;
    private Long areaCode;
    private Long storeId;
    private String pageCode;
    private Long systemId;
    private String channelCode;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A subclass instance can pass this check; null cannot.
        if (!(o instanceof AdSourceKey)) {
            return false;
        }
        AdSourceKey that = (AdSourceKey) o;
        // Objects.equals treats two nulls as equal, so unset fields match unset fields.
        return Objects.equals(companyId, that.companyId)
                && Objects.equals(platform, that.platform)
                && Objects.equals(merchantId, that.merchantId)
                && Objects.equals(adCode, that.adCode)
                && Objects.equals(areaCode, that.areaCode)
                && Objects.equals(storeId, that.storeId)
                && Objects.equals(pageCode, that.pageCode)
                && Objects.equals(systemId, that.systemId)
                && Objects.equals(channelCode, that.channelCode);
    }

    @Override
    public int hashCode() {
        // The same nine fields in the same order as equals, keeping equal keys on equal hashes.
        return Objects.hash(companyId, platform, merchantId, adCode, areaCode, storeId, pageCode, systemId, channelCode);
    }

    @Override
    public String toString() {
        // Prints all nine fields, so log lines show which part of the key differs.
        return "AdSourceKey{" + "companyId=" + companyId + ", " + "platform=" + platform + ", " + "merchantId=" + merchantId + ", " + "adCode=" + adCode + ", " + "areaCode=" + areaCode + ", " + "storeId=" + storeId + ", " + "pageCode=" + pageCode + ", " + "systemId=" + systemId + ", " + "channelCode=" + channelCode + "}";
    }
}
