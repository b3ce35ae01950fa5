package ody.soa.search.request;

import ody.soa.SoaSdkRequest;
import ody.soa.StubData;
import ody.soa.search.response.SearchByMpCodesResponse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the product lookup by codes: the company's products with those codes, by code.
 */
public class SearchByMpCodesRequest extends SoaSdkRequest<Map<String, SearchByMpCodesResponse>> {

    private static final long serialVersionUID = 1L;

    private List<String> mpCodes;
    private Long companyId;

    public void setMpCodes(List<String> mpCodes) {
        this.mpCodes = mpCodes;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Override
    protected Map<String, SearchByMpCodesResponse> execute(StubData data) {
        Map<String, SearchByMpCodesResponse> result = new LinkedHashMap<>();
        for (SearchByMpCodesResponse product : data.find("products", row -> mpCodes.contains(StubData.text(row, "code"))
                && StubData.same(companyId, row, "companyId"), SearchByMpCodesResponse.class)) {
            result.put(product.getCode(), product);
        }
        return result;
    }
}
