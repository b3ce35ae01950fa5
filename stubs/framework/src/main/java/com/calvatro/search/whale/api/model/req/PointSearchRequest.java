package com.calvatro.search.whale.api.model.req;

import java.io.Serializable;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class PointSearchRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String keyword;
    private Integer start;
    private Integer count;
    private Long companyId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
