/*
 * Holds the criteria of a floor query as a serializable bean: page type, page code, a list of
 * floor ids and paging values. Unlike AdSourceReadDTO, pageNum and pageSize have no defaults and
 * start null, so a caller that sets neither sends no paging values at all.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.List;

public class FloorReadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long pageType;
    private Integer pageNum;
    private Integer pageSize;
    private List<Long> floorIds;
    private String pageCode;

    public Long getPageType() {
        return pageType;
    }

    public void setPageType(Long pageType) {
        this.pageType = pageType;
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

    public List<Long> getFloorIds() {
        return floorIds;
    }

    public void setFloorIds(List<Long> floorIds) {
        this.floorIds = floorIds;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }
}
