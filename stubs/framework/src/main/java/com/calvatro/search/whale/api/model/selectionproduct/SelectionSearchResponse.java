package com.calvatro.search.whale.api.model.selectionproduct;

import com.calvatro.search.whale.api.model.Product;
import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class SelectionSearchResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
