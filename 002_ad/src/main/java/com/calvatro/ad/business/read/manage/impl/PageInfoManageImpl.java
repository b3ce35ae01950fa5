/*
 * Forwards page-info lookups, a category id and a keyed string, unchanged to PageInfoMapper with
 * no caching or checks.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.dao.misc.PageInfoMapper;
import com.calvatro.ad.business.read.manage.PageInfoManage;
import com.calvatro.ad.model.dto.PageInfoDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PageInfoManageImpl implements PageInfoManage {


    @Autowired
    private PageInfoMapper pageInfoMapper;

    @Override
    public Long getFontCategoryId(PageInfoDTO pageInfoDTO) throws Exception {
        return pageInfoMapper.getFontCategoryId(pageInfoDTO);
    }

    @Override
    public String getStringByKey(PageInfoDTO pageInfoDTO) throws Exception {
        return pageInfoMapper.getStringByKey(pageInfoDTO);
    }
}
