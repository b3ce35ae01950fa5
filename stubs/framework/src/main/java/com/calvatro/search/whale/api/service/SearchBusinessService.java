package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.model.req.SearchMerchantProductRequest;
import com.calvatro.search.whale.api.model.resp.SearchMerchantProductResponse;

/**
 * Stand-in for the search client's merchant product lookup.
 */
public interface SearchBusinessService {

    SearchMerchantProductResponse queryMerchantProductByMpFlag(SearchMerchantProductRequest request);
}
