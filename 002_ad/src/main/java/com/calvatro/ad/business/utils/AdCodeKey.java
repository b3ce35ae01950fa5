/*
 * Value key of five fields, page code, ad code, platform, merchant and company, with equals and
 * hashCode over all of them so it can key a hash map. Any field may be null, and two nulls count
 * as equal.
 */
package com.calvatro.ad.business.utils;

import java.io.Serializable;
import java.util.Objects;

public class AdCodeKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The fields are mutable; changing one while the key sits in a hash map changes its hash and
     * strands the entry.
     */
    private String pageCode;
    private String adCode;
    private Integer platform;
    private Long merchantId;
    private Long companyId;

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, and null fails here.
        if (!(o instanceof AdCodeKey)) {
            return false;
        }
        AdCodeKey that = (AdCodeKey) o;
        return Objects.equals(pageCode, that.pageCode)
                && Objects.equals(adCode, that.adCode)
                && Objects.equals(platform, that.platform)
                && Objects.equals(merchantId, that.merchantId)
                && Objects.equals(companyId, that.companyId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, so equal keys share a hash.
        return Objects.hash(pageCode, adCode, platform, merchantId, companyId);
    }

    @Override
    public String toString() {
        // Prints every field, nulls as null.
        return "AdCodeKey{" + "pageCode=" + pageCode + ", " + "adCode=" + adCode + ", " + "platform=" + platform + ", " + "merchantId=" + merchantId + ", " + "companyId=" + companyId + "}";
    }
}
