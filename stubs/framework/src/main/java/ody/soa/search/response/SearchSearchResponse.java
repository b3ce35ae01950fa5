package ody.soa.search.response;

import com.calvatro.search.whale.api.model.MerchantProduct;
import java.io.Serializable;
import java.util.List;
import ody.soa.SoaSdkResponse;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class SearchSearchResponse extends SoaSdkResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<MerchantProduct> merchantProductResult;

    public List<MerchantProduct> getMerchantProductResult() {
        return merchantProductResult;
    }

    public void setMerchantProductResult(List<MerchantProduct> merchantProductResult) {
        this.merchantProductResult = merchantProductResult;
    }
}
