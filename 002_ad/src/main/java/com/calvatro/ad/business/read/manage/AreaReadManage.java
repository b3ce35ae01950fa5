/*
 * Declares area lookups by Long code: one area, its children, the codes of its parents, and areas
 * for a code, plus a yes-or-no test on an already loaded AreaPO.
 */
package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.model.po.AreaPO;

import java.util.List;

public interface AreaReadManage {

    AreaPO getArea(Long code);

    List<AreaPO> getChildrens(Long parentCode);

    List<Long> getParentAreaCodes(Long areaCode);
    List<AreaPO> getAreasByCode(Long areaCode);
    boolean isMunicipalities(AreaPO area);

}
