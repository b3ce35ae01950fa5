package com.calvatro.ad.model.constant;

/**
 * Platforms an ad is delivered to; the codes are the platform codes of ad code channels.
 */
public enum PlatformTypeEnum {
    /**
     * Codes 1 to 3 match CmsPagePlatformEnum. Codes 4 to 7 have no CMS page platform.
     */
    PC(1, "PC"),
    H5(2, "H5"),
    APP(3, "APP"),
    TV(4, "TV"),
    APPLET(5, "APPLET"),
    POS(6, "POS"),
    WX_APPLET(7, "WX_APPLET");

    private final Integer code;
    private final String name;

    PlatformTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code. Otherwise the name is spelled like the constant.
     */
    public static String getName(Integer code) {
        for (PlatformTypeEnum type : values()) {
            if (type.code.equals(code)) {
                return type.name;
            }
        }
        return null;
    }
}
