/*
 * Serializable value object for ad presets: ad code id, a time point, name, area code, a JSON sort
 * string, id, company id and paging values. Only the paging fields have defaults, so a fresh
 * object reports page 1 with 10 per page.
 */
package com.calvatro.ad.model.vo;

import java.io.Serializable;
import java.util.Date;

public class AdPresetVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long adCodeId;
    private Date timePoint;
    private String name;
    private Long areaCode;
    /**
     * Held as raw text; this class does no JSON parsing or checking.
     */
    private String sortJson;
    private Long id;
    private Long companyId;
    /**
     * The defaults apply only at construction. A setter may still store null, zero or negative
     * values, because nothing checks them.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 10;

    public Long getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(Long adCodeId) {
        this.adCodeId = adCodeId;
    }

    public Date getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(Date timePoint) {
        this.timePoint = timePoint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public String getSortJson() {
        return sortJson;
    }

    public void setSortJson(String sortJson) {
        this.sortJson = sortJson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
}
