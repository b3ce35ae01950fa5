package com.calvatro.search.whale.api.model.selectionproduct;

import com.calvatro.search.whale.api.model.MerchantProduct;
import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class SelectionMerchantProductSearchResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<MerchantProduct> merchantProductResult;
    private Long total;

    public List<MerchantProduct> getMerchantProductResult() {
        return merchantProductResult;
    }

    public void setMerchantProductResult(List<MerchantProduct> merchantProductResult) {
        this.merchantProductResult = merchantProductResult;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
