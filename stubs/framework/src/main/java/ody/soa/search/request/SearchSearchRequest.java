package ody.soa.search.request;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.search.whale.api.model.MerchantProduct;
import ody.soa.SoaSdkRequest;
import ody.soa.StubData;
import ody.soa.search.response.SearchSearchResponse;

/**
 * Stand-in for the product search: the caller's company's products whose name contains the keyword
 * or whose code is the keyword, in any case.
 */
public class SearchSearchRequest extends SoaSdkRequest<SearchSearchResponse> {

    private static final long serialVersionUID = 1L;

    @Override
    protected SearchSearchResponse execute(StubData data) {
        String keyword = StubData.text(source, "keyword");
        Long companyId = SystemContext.getCompanyId();
        SearchSearchResponse response = new SearchSearchResponse();
        response.setMerchantProductResult(data.find("products", row -> StubData.nameOrCode(row, keyword)
                && StubData.same(companyId, row, "companyId"), MerchantProduct.class));
        return response;
    }
}
