package ody.soa.search.response;

import java.io.Serializable;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class SearchSearchResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String merchantProductResult;

    public String getMerchantProductResult() {
        return merchantProductResult;
    }

    public void setMerchantProductResult(String merchantProductResult) {
        this.merchantProductResult = merchantProductResult;
    }
}
