package com.calvatro.page;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the framework's page holder: one page of rows and the total.
 */
public class PageResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> listObj;
    private Long total;

    public List<T> getListObj() {
        return listObj;
    }

    public void setListObj(List<T> listObj) {
        this.listObj = listObj;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
