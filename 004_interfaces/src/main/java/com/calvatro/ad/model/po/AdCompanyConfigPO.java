/*
 * Links a config row id to an ad code through both a numeric adCodeId and a string adCode. The
 * accessors do not keep the two in agreement, so each must be set on its own.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class AdCompanyConfigPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long adCodeId;
    private Long id;
    private String adCode;

    public Long getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(Long adCodeId) {
        this.adCodeId = adCodeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
