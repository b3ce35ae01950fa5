/*
 * Numbers the material kinds 1 to 4 in declaration order. No lookup by code is defined here.
 */
package com.calvatro.ad.model.constant;

/**
 * Kinds of ad material.
 */
public enum AdCodeTypeEnum {
    PICTURE(1),
    TEXT(2),
    GIF(3),
    VIDEO(4);

    private final Integer code;

    AdCodeTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
