/*
 * Serializable bean of seven fields (id, area code, merchant and store ids, start and end time,
 * sort), each with a plain getter and setter. Every field is a wrapper type, so an unset field is
 * null rather than zero.
 */
package com.calvatro.ad.web.vo;

import java.io.Serializable;
import java.util.Date;

public class AdSourceMerchantAreaInfo implements Serializable {

    /**
     * Fixed at 1 so that compatible field changes do not break earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long areaCode;
    private Long merchantId;
    private Long storeId;
    private Date startTime;
    private Date endTime;
    private Long sort;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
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

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }
}
