/*
 * Fetches the advertising labels for one company and source by packing both values into a
 * parameter map and passing it to the label mapper. Any exception is logged and turned into a null
 * return, so callers must treat null as a failed lookup rather than as an empty result.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.dao.search.AdvertisingLabelMapper;
import com.calvatro.ad.business.read.manage.AdvertisingLabelManage;
import com.calvatro.ad.model.vo.AdvertisingLabel;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdvertisingLabelManageImpl implements AdvertisingLabelManage {
    static Logger log = LoggerFactory.getLogger(AdvertisingLabelManageImpl.class);

    @Autowired
    private AdvertisingLabelMapper advertisingLabelMapper;

    @Override
    public List<AdvertisingLabel> getAdvertisingLabels(Long companyId,String source) {
        try {
            Map<String, Object> advertisingLabelMap = new HashMap<String, Object>();
            advertisingLabelMap.put("companyId", companyId);
            advertisingLabelMap.put("source",source);
            return this.advertisingLabelMapper.getAdvertisingLabels(advertisingLabelMap);
        }
        catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        // Reached only when the query threw, so null here means the read failed, not that no
        // labels exist.
        return null;
    }
}
