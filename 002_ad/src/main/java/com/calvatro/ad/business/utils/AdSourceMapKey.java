/*
 * Composite lookup key for ad sources, made of company, merchant, store, platform, area and
 * channel. Two keys are equal only when all six fields are equal, with nulls matching nulls.
 * hashCode uses the same six fields, so instances work as hash map keys. The fields stay settable,
 * so a key must not be changed after it has been put in a hash-based collection, or later lookups
 * will miss it.
 */
package com.calvatro.ad.business.utils;

import java.util.Objects;

public class AdSourceMapKey {
    private Long companyId;
    private Long merchantId;
    private Long storeId;
    private Integer platform;
    private Long areaCode;
    private String channelCode;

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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // AdSourceMapKey.
        if (o == null || getClass() != o.getClass()) return false;
        AdSourceMapKey that = (AdSourceMapKey) o;
        return Objects.equals(companyId, that.companyId) &&
                Objects.equals(merchantId, that.merchantId) &&
                Objects.equals(storeId, that.storeId) &&
                Objects.equals(platform, that.platform) &&
                Objects.equals(areaCode, that.areaCode) &&
                Objects.equals(channelCode, that.channelCode);
    }

    @Override
    public int hashCode() {

        // Must list the same fields as equals, or equal keys could land in different buckets.
        return Objects.hash(companyId, merchantId, storeId, platform, areaCode, channelCode);
    }

    @Override
    public String toString() {
        // Only channelCode is quoted, for example AdSourceMapKey{companyId=1, ...,
        // channelCode='x'}.
        return "AdSourceMapKey{" +
                "companyId=" + companyId +
                ", merchantId=" + merchantId +
                ", storeId=" + storeId +
                ", platform=" + platform +
                ", areaCode=" + areaCode +
                ", channelCode='" + channelCode + '\'' +
                '}';
    }
}
