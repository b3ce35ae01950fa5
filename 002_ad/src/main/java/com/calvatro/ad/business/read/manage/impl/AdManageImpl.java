/*
 * Checks a request for an ad list and passes it to AdSourceReadManage, which builds the map of ad
 * sources. A missing companyId is filled from SystemContext before validation, so the company
 * check fails only when the context also has none. A private helper copies merchant product fields
 * into a simple product view.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.manage.AdManage;
import com.calvatro.ad.business.read.manage.AdSourceReadManage;
import com.calvatro.ad.business.utils.AdErrorCode;
import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.vo.AdSourceVO;
import com.calvatro.ad.model.vo.MerchantProductVO;
import com.calvatro.ad.model.vo.ProductSimpleVO;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdManageImpl implements AdManage {
    static Logger logger = LoggerFactory.getLogger(AdManageImpl.class);

    @Autowired
    AdSourceReadManage adSourceReadManage;


    @Override
    public Map<String, List<AdSourceVO>> getAdList4Ad(AdReadDTO dto) throws Exception {
        // Must run before the checks, so a request may leave companyId out.
        if (dto.getCompanyId() == null) {
            dto.setCompanyId(SystemContext.getCompanyId());
        }
        if (dto.getAdCode() == null) {
            // Parameters are checked in the order adCode, pageCode, company. Only the first
            // missing one is reported, as a business exception with "190001" plus that
            // AdErrorCode's code and message.
            throw OdyExceptionFactory.businessException("190001", AdErrorCode.INVALID_PARAM_ADCODE.getCode(), AdErrorCode.INVALID_PARAM_ADCODE.getMsg());
        }
        if (dto.getPageCode() == null) {
            throw OdyExceptionFactory.businessException("190001", AdErrorCode.INVALID_PARAM_PAGECODE.getCode(), AdErrorCode.INVALID_PARAM_PAGECODE.getMsg());
        }
        if (dto.getCompanyId() == null) {
            throw OdyExceptionFactory.businessException("190001", AdErrorCode.INVALID_PARAM_COMPANY.getCode(), AdErrorCode.INVALID_PARAM_COMPANY.getMsg());
        }
        //调用方法，获取信息
        Map<String, List<AdSourceVO>> adSourceMap = adSourceReadManage.getAdSourceListByAdCode(dto);
        return adSourceMap;
    }


    /**
     * Price passes through doubleValue into BigDecimal, stock is narrowed through intValue before
     * widening to long, and productId is set twice with the same value.
     */
    private void coverMP2SPV(ProductSimpleVO spv, MerchantProductVO po) {
        spv.setName(po.getProductName());
        spv.setMpId(po.getId());
        spv.setPrice(BigDecimal.valueOf(po.getPrice().doubleValue()));
        spv.setCategoryId(po.getCategoryId());
        spv.setMerchantId(po.getMerchantId());
        spv.setStockNum((long) po.getStock().intValue());
        spv.setProductId(po.getProductId());
        spv.setPicUrl(po.getPicUrl());
        spv.setProductId(po.getProductId());
        spv.setVolume4sale(po.getVolume4sale());
    }
}
