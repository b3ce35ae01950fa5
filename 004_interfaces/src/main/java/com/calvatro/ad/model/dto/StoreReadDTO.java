/*
 * Query values for reading stores: merchant and company ids, a single id, a list of store ids, and
 * paging fields.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.List;

public class StoreReadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    private Long companyId;
    /**
     * Has no default, and setting it leaves pageNum and pageSize unchanged.
     */
    private Integer pageStart;
    /**
     * Defaults to page 1 with a page size of Integer.MAX_VALUE, so a caller that sets neither asks
     * for everything in one page. Java deserialization does not run these initializers, so a
     * stream lacking these fields yields null rather than 1.
     */
    private Integer pageNum = 1;
    /**
     * Multiplying this default in int arithmetic overflows: 2 * Integer.MAX_VALUE evaluates to -2.
     */
    private Integer pageSize = Integer.MAX_VALUE;
    private List<Long> storeIds;
    private Long id;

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

    public Integer getPageStart() {
        return pageStart;
    }

    public void setPageStart(Integer pageStart) {
        this.pageStart = pageStart;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
