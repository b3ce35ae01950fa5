/*
 * Links a merchant id and a store id to an area code and a list of AreaDTO entries, and serves as
 * the element type of the merchant-area list in AdSourceWriteDTO. The single areaCode and the
 * codes inside areaList are independent fields with no consistency check.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.List;

public class MerchantAreaDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    private List<AreaDTO> areaList;
    private Long storeId;
    private Long areaCode;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<AreaDTO> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaDTO> areaList) {
        this.areaList = areaList;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }
}
