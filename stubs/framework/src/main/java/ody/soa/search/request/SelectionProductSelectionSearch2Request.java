package ody.soa.search.request;

import com.calvatro.search.whale.api.model.MerchantProduct;
import com.google.gson.JsonObject;
import ody.soa.SoaSdkRequest;
import ody.soa.StubData;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the selection product search: the company's products filtered by codes, keyword,
 * category name, merchants, stores, channels, merchant and store names and sale state, one page of
 * them and the total.
 */
public class SelectionProductSelectionSearch2Request extends SoaSdkRequest<JsonObject> {

    private static final long serialVersionUID = 1L;

    @Override
    protected JsonObject execute(StubData data) {
        String keyword = StubData.text(source, "keyword");
        String companyId = StubData.text(source, "companyId");
        String state = StubData.text(source, "managementState");
        String merchantName = StubData.text(source, "merchantName");
        List<JsonObject> rows = data.find("products", row -> StubData.contains(row, "productName", keyword)
                && StubData.same(companyId, row, "companyId")
                && StubData.listed(source, "codes", StubData.text(row, "code"))
                && StubData.listed(source, "merchantIds", StubData.text(row, "merchantId"))
                && StubData.listed(source, "storeIds", StubData.text(row, "storeId"))
                && StubData.listed(source, "channelCodes", StubData.text(row, "channelCode"))
                && data.inCategory(row, StubData.text(source, "categoryName"))
                && StubData.same(state, row, "managementState")
                && (merchantName == null || Arrays.stream(merchantName.trim().split("\\s+")).allMatch(word ->
                        (StubData.text(row, "merchantName") + " " + StubData.text(row, "storeName")).toLowerCase(Locale.ROOT)
                                .contains(word.toLowerCase(Locale.ROOT)))));
        JsonObject result = new JsonObject();
        result.add("merchantProductResult", ody.soa.util.DeepCopier.GSON.toJsonTree(StubData.page(
                ody.soa.util.DeepCopier.copy(rows, MerchantProduct.class),
                source.has("start") ? source.get("start").getAsInt() : null,
                source.has("count") ? source.get("count").getAsInt() : null)));
        result.addProperty("total", rows.size());
        return result;
    }
}
