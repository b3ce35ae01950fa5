package com.calvatro.stub.product;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.google.gson.JsonObject;
import ody.soa.StubData;
import ody.soa.product.MerchantProductReadWithCacheService;
import ody.soa.product.request.MerchantProductListStoreMerchantProductWithCacheRequest;
import ody.soa.product.response.MerchantProductListStoreMerchantProductWithCacheResponse;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the product service: the products with the requested ids (numbers or their text),
 * from the stand-in data file.
 */
@Service("merchantProductReadWithCacheService")
public class StubMerchantProductReadWithCacheService implements MerchantProductReadWithCacheService {

    @Override
    public OutputDTO<List<MerchantProductListStoreMerchantProductWithCacheResponse>> listStoreMerchantProductWithCache(
            InputDTO<MerchantProductListStoreMerchantProductWithCacheRequest> input) {
        List<String> ids = new ArrayList<>();
        for (Object id : input.getData().getItemIds()) {
            ids.add(String.valueOf(id));
        }
        List<MerchantProductListStoreMerchantProductWithCacheResponse> result = new ArrayList<>();
        for (JsonObject row : StubData.get().find("products", row -> ids.contains(StubData.text(row, "id")))) {
            MerchantProductListStoreMerchantProductWithCacheResponse product = new MerchantProductListStoreMerchantProductWithCacheResponse();
            product.setId(row.get("id").getAsLong());
            product.setChannelCode(StubData.text(row, "channelCode"));
            product.setMainPictureUrl(StubData.text(row, "picUrl"));
            product.setChineseName(StubData.text(row, "productName"));
            result.add(product);
        }
        return SoaUtil.resultSucess(result);
    }
}
