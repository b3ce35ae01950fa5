/*
 * Declares three company reads, one filtered by a CompanyInfoPO example and two by raw Maps, each
 * returning a list of CompanyInfoPO.
 */
package com.calvatro.ad.business.read.dao.ad;

import com.calvatro.ad.model.po.CompanyInfoPO;

import java.util.List;
import java.util.Map;

public interface CompanyReadMapper {
    List<CompanyInfoPO> getCompanyInfo(CompanyInfoPO param) throws Exception;

    List<CompanyInfoPO> getPlatformInfos(Map params) throws Exception;

    List<CompanyInfoPO> getConfigInfos(Map params) throws Exception;

}
