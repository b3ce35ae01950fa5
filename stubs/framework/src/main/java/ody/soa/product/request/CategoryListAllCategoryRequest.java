package ody.soa.product.request;

import com.google.gson.JsonObject;
import ody.soa.SoaSdkRequest;
import ody.soa.StubData;

import java.util.List;

/**
 * Stand-in for the category list: every category, or those under the requested first-level
 * category.
 */
public class CategoryListAllCategoryRequest extends SoaSdkRequest<List<JsonObject>> {

    private static final long serialVersionUID = 1L;

    @Override
    protected List<JsonObject> execute(StubData data) {
        String first = StubData.text(source, "firstCategoryId");
        return data.find("categories", row -> StubData.same(first, row, "firstCategoryId"));
    }
}
