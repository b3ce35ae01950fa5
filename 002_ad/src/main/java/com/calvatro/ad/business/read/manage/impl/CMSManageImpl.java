/*
 * Serves as the CMS validation component. cmsValidate returns null for any CmsDTO, so callers
 * receive no ValidationVO and must handle a null result.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.manage.CMSManage;
import com.calvatro.ad.business.read.manage.MerchantManage;
import com.calvatro.ad.model.dto.CmsDTO;
import com.calvatro.ad.model.vo.ValidationVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CMSManageImpl implements CMSManage {
    private Logger log = LoggerFactory.getLogger(this.getClass());

    private static DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Autowired
    MerchantManage merchantManageImpl;
    @Override
    public ValidationVO cmsValidate(CmsDTO cmsDTO) throws Exception {
        return null;
    }
}
