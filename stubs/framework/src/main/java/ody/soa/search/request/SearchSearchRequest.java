package ody.soa.search.request;

import com.calvatro.search.whale.api.model.MerchantProduct;
import ody.soa.SoaSdkRequest;
import ody.soa.StubData;
import ody.soa.search.response.SearchSearchResponse;

/**
 * Stand-in for the product search: the products whose name contains the keyword or whose code is
 * the keyword.
 */
public class SearchSearchRequest extends SoaSdkRequest<SearchSearchResponse> {

    private static final long serialVersionUID = 1L;

    @Override
    protected SearchSearchResponse execute(StubData data) {
        String keyword = StubData.text(source, "keyword");
        SearchSearchResponse response = new SearchSearchResponse();
        response.setMerchantProductResult(data.find("products", row -> StubData.contains(row, "productName", keyword)
                || keyword.equals(StubData.text(row, "code")), MerchantProduct.class));
        return response;
    }
}
