package com.calvatro.search.whale.api.model.selectionproduct;

import java.io.Serializable;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class SelectionSearchResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String products;

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }
}
