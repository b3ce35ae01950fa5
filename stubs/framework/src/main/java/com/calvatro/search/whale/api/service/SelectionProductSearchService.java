package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.model.selectionproduct.SelectionSearchRequest;
import com.calvatro.search.whale.api.model.selectionproduct.SelectionSearchResponse;

/**
 * Stand-in for the search client's selection product search.
 */
public interface SelectionProductSearchService {

    SelectionSearchResponse productSelectionSearch(SelectionSearchRequest request);
}
