/*
 * Pairs each channel with an integer code from 1 to 3 and a display name equal to the constant's
 * own name.
 */
package com.calvatro.ad.model.constant;

/**
 * Sales channels of an ad code.
 */
public enum AdChannelEnum {
    B2B(1, "B2B"),
    B2C(2, "B2C"),
    O2O(3, "O2O");

    private final Integer code;
    private final String name;

    AdChannelEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
