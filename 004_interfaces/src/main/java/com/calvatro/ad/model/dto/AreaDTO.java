/*
 * Groups one area code with four Long ids as a serializable bean, and serves as the element type
 * of the area list in MerchantAreaDTO. It only stores values: it does not check that the ids
 * describe a consistent hierarchy, and each may be null.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;

public class AreaDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long areaCode;
    private Long areaId;
    private Long countryId;
    private Long provinceId;
    private Long cityId;

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }
}
