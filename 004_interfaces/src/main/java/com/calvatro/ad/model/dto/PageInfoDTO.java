/*
 * Holds a company id, a pool string and a key string in a serializable object whose getters and
 * setters pass them through unchanged, null when never set.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;

public class PageInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private String pool;
    private String key;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
