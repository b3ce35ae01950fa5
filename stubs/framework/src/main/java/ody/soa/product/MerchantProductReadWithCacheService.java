package ody.soa.product;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import ody.soa.product.request.MerchantProductListStoreMerchantProductWithCacheRequest;
import ody.soa.product.response.MerchantProductListStoreMerchantProductWithCacheResponse;

import java.util.List;

/**
 * Stand-in for the product service's store product read.
 */
public interface MerchantProductReadWithCacheService {

    OutputDTO<List<MerchantProductListStoreMerchantProductWithCacheResponse>> listStoreMerchantProductWithCache(
            InputDTO<MerchantProductListStoreMerchantProductWithCacheRequest> input);
}
