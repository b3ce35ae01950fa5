/*
 * Carries four values of an ad source outward as a plain serializable bean: two Integer codes, a
 * String code and a Long id. Each is read and written only through its getter and setter, with no
 * validation.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;

public class AdSourceOutDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer type;
    private Integer adType;
    private String code;
    private Long adId;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getAdId() {
        return adId;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }
}
