package com.calvatro.ad.business.read.manage;

import java.util.List;

/**
 * Label text lookup by company and label type; the list is untyped.
 */
public interface AdvertisingLabelManage {
    /**
     * 查询广告位文描
     * @param companyId
     * @param labelType
     * @return
     */
    List getAdvertisingLabels(Long companyId,String labelType);
}
