/*
 * Lookup fields for a preset of an ad code: the preset id, the ad code, the area, the company and
 * a reference time.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.Date;

public class AdPresetDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date nowDate;
    private Long id;
    private Long adCodeId;
    private Long areaCode;
    private Long companyId;

    public Date getNowDate() {
        return nowDate;
    }

    /**
     * Stores the Date object itself, so a caller who changes that Date later also changes the time
     * seen here.
     */
    public void setNowDate(Date nowDate) {
        this.nowDate = nowDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(Long adCodeId) {
        this.adCodeId = adCodeId;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
