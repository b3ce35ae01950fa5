/*
 * Fields written for an ad code and its company-level settings, passed as one plain bean with no
 * checks.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;

public class AdCodeWriteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both Long ids may be null; nothing here requires either one.
     */
    private Long adCodeId;
    private Long companyConfigId;
    private Long companyId;
    private Long systemId;
    /**
     * isEnabled is an Integer here, not the Boolean used in AdCodeReadDTO, so callers convert
     * between the two. Null means unset.
     */
    private Integer isEnabled;
    private Long merchantId;
    private Integer platform;
    /**
     * warnTime and email are plain values; neither their unit nor their format is checked here.
     */
    private Integer warnTime;
    private String email;
    /**
     * A single source size limit for the whole code, unlike the per-platform limits of
     * AdCodeChannelDTO.
     */
    private Long sourceSizeLimit;

    public Long getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(Long adCodeId) {
        this.adCodeId = adCodeId;
    }

    public Long getCompanyConfigId() {
        return companyConfigId;
    }

    public void setCompanyConfigId(Long companyConfigId) {
        this.companyConfigId = companyConfigId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getSystemId() {
        return systemId;
    }

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }

    public Integer getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(Integer warnTime) {
        this.warnTime = warnTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getSourceSizeLimit() {
        return sourceSizeLimit;
    }

    public void setSourceSizeLimit(Long sourceSizeLimit) {
        this.sourceSizeLimit = sourceSizeLimit;
    }
}
