package com.calvatro.ad.model.constant;

/**
 * Keys of the success and error groups in validation results.
 */
public class AdConstants {

    /**
     * These are used as exact keys, so the lowercase spelling matters.
     */
    public static final String SUCCESS = "success";

    public static final String ERROR = "error";
}
