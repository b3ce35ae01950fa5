/*
 * Serializable query for a brand list: a name to match and the paging values, all boxed, so a
 * value left unset stays null.
 */
package com.calvatro.ad.business.client.dto;

import java.io.Serializable;

public class BrandInDTO implements Serializable {

    /**
     * Kept at 1 so serialized copies stay readable after compatible edits.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private Integer currentPage;
    private Integer itemsPerPage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }
}
