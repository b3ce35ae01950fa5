package com.calvatro.search.whale.api.model;

/**
 * Stand-in for the search client's sale states.
 */
public enum CanSale {
    ON_SHELF
}
