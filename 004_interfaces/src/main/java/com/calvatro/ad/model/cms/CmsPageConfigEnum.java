/*
 * Ties each kind of CMS page to its owning system, platform, page code and service name. The
 * getters unwrap the nested enums into their plain ids.
 */
package com.calvatro.ad.model.cms;

/**
 * The CMS page service configuration of each kind of CMS page.
 */
public enum CmsPageConfigEnum {
    PC_CMS(SystemEnum.CMS, CmsPlatformEnum.PC, "PC_CMS", "cmsPage"),
    H5_CMS(SystemEnum.CMS, CmsPlatformEnum.H5, "H5_CMS", "cmsPage"),
    NATIVE_CMS(SystemEnum.CMS, CmsPlatformEnum.APP, "NATIVE_CMS", "cmsPage");

    private final SystemEnum system;
    private final CmsPlatformEnum platform;
    private final String pageCode;
    private final String serviceName;

    CmsPageConfigEnum(SystemEnum system, CmsPlatformEnum platform, String pageCode, String serviceName) {
        this.system = system;
        this.platform = platform;
        this.pageCode = pageCode;
        this.serviceName = serviceName;
    }

    /**
     * All three constants share SystemEnum.CMS, so this returns 1L for each of them. getPlatform
     * returns 1, 2 or 3; for example, H5_CMS yields H5's 2.
     */
    public Long getSystemId() {
        return system.getSystemId();
    }

    public Integer getPlatform() {
        return platform.getPlatform();
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getServiceName() {
        return serviceName;
    }
}
