package com.calvatro.ad.model.constant;

/**
 * Jump targets of an ad (its refType). Codes 10-15, 17 and 19 are the category and brand searches,
 * 31-33 and 40 the links that keep their own address.
 */
public enum AdReferenceTypeEnum {
    /**
     * Code 0 means the ad has no jump target.
     */
    NOTHING(0),
    NATIVE_CMS(1),
    PRODUCT(2),
    APP_SEARCH(3),
    PC_CMS(4),
    H5_CMS(5),
    PC_SEARCH(6),
    H5_SEARCH(7),
    TV_SEARCH(8),
    /**
     * The codes jump from 9 to 20 here and from 33 to 91 below. Values in those gaps have no
     * constant.
     */
    APP_DETAIL(9),
    H5_DETAIL(20),
    TV_DETAIL(21),
    H5_POINTS_DETAIL(22),
    APP_POINTS_DETAIL(23),
    H5_POINTS_SEARCH(24),
    APP_POINTS_SEARCH(25),
    H5_POINTS_CATEGORY_SEARCH(26),
    APP_POINTS_CATEGORY_SEARCH(27),
    CMS_PAGE_LINK(31),
    WX_APPLET(33),
    DOCTOR(91),
    MEDICAL_INSTITUTION(92),
    ARTICLE(93),
    QA(94),
    REFUTE_RUMOR(95),
    SCALE(96);

    private final Integer code;

    AdReferenceTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
