/*
 * Serializable request holding one category id, firstCategoryId, which stays null until set.
 */
package com.calvatro.ad.business.client.dto;

import java.io.Serializable;

public class CategoryInDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long firstCategoryId;

    public Long getFirstCategoryId() {
        return firstCategoryId;
    }

    public void setFirstCategoryId(Long firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }
}
