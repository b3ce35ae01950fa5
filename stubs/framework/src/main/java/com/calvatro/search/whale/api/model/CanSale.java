package com.calvatro.search.whale.api.model;

import java.io.Serializable;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class CanSale implements Serializable {

    private static final long serialVersionUID = 1L;

}
