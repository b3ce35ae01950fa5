/*
 * Serializable bean pairing one merchant id with one area code. A merchant covering several areas
 * needs one instance per area.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class MerchantAreaPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    private Long areaCode;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }
}
