/*
 * Holds one system, CMS, whose id 1L is the value CmsPageConfigEnum.getSystemId returns.
 */
package com.calvatro.ad.model.cms;

/**
 * Systems that own CMS pages.
 */
public enum SystemEnum {
    CMS(1L);

    private final Long systemId;

    SystemEnum(Long systemId) {
        this.systemId = systemId;
    }

    public Long getSystemId() {
        return systemId;
    }
}
