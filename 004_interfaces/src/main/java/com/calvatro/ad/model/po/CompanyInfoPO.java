/*
 * Serializable bean with per-company settings: an id, two integer flags, a platform code and name,
 * and a configs string. The setters store values without checks, so any field may be null.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class CompanyInfoPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    /**
     * Integer flag with no range enforced here; null means it was never set.
     */
    private Integer areaFlag;
    private Integer merchantFlag;
    private String platform;
    private String platformName;
    /**
     * Kept as one raw string; this class does no parsing of it into structured settings.
     */
    private String configs;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getAreaFlag() {
        return areaFlag;
    }

    public void setAreaFlag(Integer areaFlag) {
        this.areaFlag = areaFlag;
    }

    public Integer getMerchantFlag() {
        return merchantFlag;
    }

    public void setMerchantFlag(Integer merchantFlag) {
        this.merchantFlag = merchantFlag;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getConfigs() {
        return configs;
    }

    public void setConfigs(String configs) {
        this.configs = configs;
    }
}
