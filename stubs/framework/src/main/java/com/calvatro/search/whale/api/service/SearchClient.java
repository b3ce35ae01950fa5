package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.model.MerchantProduct;
import com.calvatro.search.whale.api.model.Product;
import com.calvatro.search.whale.api.model.SearchResponse;
import com.calvatro.search.whale.api.model.resp.SearchMerchantProductResponse;
import com.calvatro.search.whale.api.model.selectionproduct.SelectionSearchResponse;
import com.google.gson.JsonObject;
import ody.soa.StubData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the search client: its services answer from the products of the stand-in data
 * file, filtered by the request's company, keyword (in any case; the point search also takes a
 * product code), category name, codes and ids, and paged by start (the page, from 0) and count.
 */
public class SearchClient {

    private static <T> List<T> page(List<T> rows, Integer start, Integer count) {
        return StubData.page(rows, start == null || count == null ? start : Integer.valueOf(start * count), count);
    }

    private static Predicate<JsonObject> company(Long companyId) {
        return row -> StubData.same(companyId, row, "companyId");
    }

    public static SearchService getSearchService(String app) {
        return new SearchService() {
            @Override
            public SearchResponse pointMpSearch(com.calvatro.search.whale.api.model.req.PointSearchRequest request) {
                SearchResponse response = new SearchResponse();
                response.setMerchantProductResult(page(StubData.get().find("products", company(request.getCompanyId())
                        .and(row -> StubData.nameOrCode(row, request.getKeyword())), MerchantProduct.class),
                        request.getStart(), request.getCount()));
                return response;
            }

            @Override
            public Map<String, MerchantProduct> searchByMpCodes(List<String> codes, Long companyId) {
                Map<String, MerchantProduct> result = new LinkedHashMap<>();
                for (MerchantProduct product : StubData.get().find("products", company(companyId)
                        .and(row -> codes.contains(StubData.text(row, "code"))), MerchantProduct.class)) {
                    result.put(product.getCode(), product);
                }
                return result;
            }
        };
    }

    public static SelectionProductSearchService getSelectionProductSearchService(String app) {
        return request -> {
            SelectionSearchResponse response = new SelectionSearchResponse();
            response.setProducts(page(StubData.get().find("products", company(request.getCompanyId())
                    .and(row -> StubData.contains(row, "productName", request.getKeyword()))
                    .and(row -> StubData.get().inCategory(row, request.getCategoryName()))
                    .and(row -> request.getProductCodes() == null || request.getProductCodes().contains(StubData.text(row, "code")))
                    .and(row -> request.getProductIdList() == null || request.getProductIdList().contains(row.get("productId").getAsLong())),
                    Product.class), request.getStart(), request.getCount()));
            return response;
        };
    }

    public static SearchBusinessService getSearchBusinessService(String app) {
        return request -> {
            SearchMerchantProductResponse response = new SearchMerchantProductResponse();
            response.setMerchantProductResult(StubData.get().find("products", company(request.getCompanyId())
                    .and(row -> StubData.same(request.getChannelCode(), row, "channelCode"))
                    .and(row -> request.getMmpIds() != null && request.getMmpIds().contains(row.get("mmpId").getAsLong())),
                    MerchantProduct.class));
            return response;
        };
    }
}
