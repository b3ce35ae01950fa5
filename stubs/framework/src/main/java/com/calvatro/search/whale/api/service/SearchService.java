package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.model.MerchantProduct;
import com.calvatro.search.whale.api.model.SearchResponse;
import com.calvatro.search.whale.api.model.req.PointSearchRequest;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the search client's product search.
 */
public interface SearchService {

    SearchResponse pointMpSearch(PointSearchRequest request);

    Map<String, MerchantProduct> searchByMpCodes(List<String> codes, Long companyId);
}
