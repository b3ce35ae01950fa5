package ody.soa.search.request;

import com.calvatro.search.whale.api.model.MerchantProduct;
import com.google.gson.JsonObject;
import ody.soa.SoaSdkRequest;
import ody.soa.StubData;

import java.util.List;

/**
 * Stand-in for the selection product search: the company's products filtered by codes, keyword,
 * merchants and channels, one page of them and the total.
 */
public class SelectionProductSelectionSearch2Request extends SoaSdkRequest<JsonObject> {

    private static final long serialVersionUID = 1L;

    @Override
    protected JsonObject execute(StubData data) {
        String keyword = StubData.text(source, "keyword");
        String companyId = StubData.text(source, "companyId");
        String codes = source.has("codes") ? source.get("codes").toString() : null;
        String merchantIds = source.has("merchantIds") ? source.get("merchantIds").toString() : null;
        String channelCodes = source.has("channelCodes") ? source.get("channelCodes").toString() : null;
        List<JsonObject> rows = data.find("products", row -> StubData.contains(row, "productName", keyword)
                && (companyId == null || companyId.equals(StubData.text(row, "companyId")))
                && (codes == null || codes.contains("\"" + StubData.text(row, "code") + "\""))
                && (merchantIds == null || merchantIds.matches(".*\\b" + StubData.text(row, "merchantId") + "\\b.*"))
                && (channelCodes == null || channelCodes.contains("\"" + StubData.text(row, "channelCode") + "\"")));
        JsonObject result = new JsonObject();
        result.add("merchantProductResult", ody.soa.util.DeepCopier.GSON.toJsonTree(StubData.page(
                ody.soa.util.DeepCopier.copy(rows, MerchantProduct.class),
                source.has("start") ? source.get("start").getAsInt() : null,
                source.has("count") ? source.get("count").getAsInt() : null)));
        result.addProperty("total", rows.size());
        return result;
    }
}
