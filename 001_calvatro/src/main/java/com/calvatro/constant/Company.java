/*
 * Captures the current company id when constructed, and reads two integer settings through
 * ConfigUtil.
 */
package com.calvatro.constant;

import com.calvatro.ad.business.utils.ConfigUtil;
import com.calvatro.user.client.api.DomainContainer;

public class Company {

    private Long companyId = null;

    public Company() {
        // 1.初始化域Id
        companyId = DomainContainer.getCompanyId();
    }

    public Long getCompanyId() {
        return companyId;
    }
    /**
     * Field initializers run each time a Company is created, so every new instance reads these
     * config values again.
     */
    public final int belongScope = ConfigUtil.getInt("belongScope");

    public final int enterType=ConfigUtil.getInt("enterType");
}
