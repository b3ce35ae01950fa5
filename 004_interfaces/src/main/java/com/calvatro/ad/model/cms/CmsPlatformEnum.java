/*
 * Numeric platform ids of CMS pages, read through getPlatform: PC is 1, H5 is 2 and APP is 3.
 */
package com.calvatro.ad.model.cms;

/**
 * Platforms of CMS pages.
 */
public enum CmsPlatformEnum {
    PC(1),
    H5(2),
    APP(3);

    private final Integer platform;

    CmsPlatformEnum(Integer platform) {
        this.platform = platform;
    }

    public Integer getPlatform() {
        return platform;
    }
}
