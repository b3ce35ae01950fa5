/*
 * Holds the criteria of a merchant query as a serializable bean: a company id, a merchant id or
 * list of ids, a belong_scope value and paging. pageNum starts at 1 and pageSize at
 * Integer.MAX_VALUE, so a request that never sets a size carries the largest int, 2147483647, as
 * its page size.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.List;

public class MerchantReadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Integer pageNum = 1;
    private Integer pageSize = Integer.MAX_VALUE;
    private Integer belong_scope;
    private Long merchantId;
    /**
     * pageStart is a separate field with no default. Nothing here computes it from pageNum and
     * pageSize, so it stays null unless set, even when the defaults apply.
     */
    private Integer pageStart;
    private List<Long> merchantIdList;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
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

    public Integer getBelong_scope() {
        return belong_scope;
    }

    public void setBelong_scope(Integer belong_scope) {
        this.belong_scope = belong_scope;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getPageStart() {
        return pageStart;
    }

    public void setPageStart(Integer pageStart) {
        this.pageStart = pageStart;
    }

    public List<Long> getMerchantIdList() {
        return merchantIdList;
    }

    public void setMerchantIdList(List<Long> merchantIdList) {
        this.merchantIdList = merchantIdList;
    }
}
