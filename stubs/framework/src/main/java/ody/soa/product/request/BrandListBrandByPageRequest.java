package ody.soa.product.request;

import com.google.gson.JsonObject;
import ody.soa.SoaSdkRequest;
import ody.soa.StubData;
import ody.soa.util.PageResponse;

import java.util.List;

/**
 * Stand-in for the brand list: the brands whose name contains the requested name, one page of
 * them (currentPage from 1, itemsPerPage) and the total.
 */
public class BrandListBrandByPageRequest extends SoaSdkRequest<PageResponse> {

    private static final long serialVersionUID = 1L;

    @Override
    protected PageResponse execute(StubData data) {
        List<JsonObject> rows = data.find("brands", row -> StubData.contains(row, "name", StubData.text(source, "name")));
        int size = source.has("itemsPerPage") ? source.get("itemsPerPage").getAsInt() : rows.size();
        int page = source.has("currentPage") ? source.get("currentPage").getAsInt() : 1;
        return new PageResponse<>(StubData.page(rows, (page - 1) * size, size), rows.size());
    }
}
