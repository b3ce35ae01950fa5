package com.calvatro.ad.model.constant;

/**
 * Maps an ad platform code to the platform of the CMS page service.
 */
public enum CmsPagePlatformEnum {
    /**
     * Today each ad platform code maps to the same number.
     */
    PC(1, 1),
    H5(2, 2),
    APP(3, 3);

    private final Integer code;
    private final Integer platform;

    CmsPagePlatformEnum(Integer code, Integer platform) {
        this.code = code;
        this.platform = platform;
    }

    /**
     * Returns null for a null or unknown code. A null argument never throws, because the lookup
     * calls equals on the stored code.
     */
    public static Integer getPlatformByCode(Integer code) {
        for (CmsPagePlatformEnum type : values()) {
            if (type.code.equals(code)) {
                return type.platform;
            }
        }
        return null;
    }
}
