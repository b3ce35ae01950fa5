/*
 * Generic list reply: listObj holds the items and total a Long count, and a JSON reply written
 * from it carries these two names, as the CMS list test reads.
 */
package com.calvatro.ad.business.client.vo;

import java.io.Serializable;
import java.util.List;

public class CmsPageResult<T> implements Serializable {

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
