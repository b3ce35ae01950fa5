/*
 * Keeps an in-memory copy of the area table as two maps: area code to area, and parent code to
 * child areas. tryReload rebuilds both from the mapper into fresh maps and then swaps the volatile
 * references, so readers see either the old maps or the new ones and never a half-built one.
 * getInterval reports 2 * 60 = 120 as the reload interval. The lookups then answer from the last
 * published maps: single areas, children, the chain of ancestors, and whether an area is one of
 * the listed municipalities.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.dao.misc.AreaReadMapper;
import com.calvatro.ad.business.read.manage.AbstractDBService;
import com.calvatro.ad.business.read.manage.AreaReadManage;
import com.calvatro.ad.model.po.AreaPO;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AreaReadManageImpl extends AbstractDBService implements AreaReadManage {
    static Logger log = LoggerFactory.getLogger(AreaReadManageImpl.class);
    /**
     * Matched by substring in isMunicipalities, so a name such as 北京市 counts as a match.
     */
    static Set<String> municipalitiesNames = new HashSet<String>(Arrays.asList("北京", "上海", "天津", "重庆"));

    @Autowired
    private AreaReadMapper areaReadMapper;

    /**
     * Keyed by parent code; each value holds every area whose parentCode equals that key.
     */
    private volatile Map<Long, List<AreaPO>> areaListMap = new HashMap<Long, List<AreaPO>>();

    private volatile Map<Long, AreaPO> areaMap = new HashMap<Long, AreaPO>();

    @Override
    public AreaPO getArea(Long code) {
        // Before the first successful reload both maps are empty, so every lookup returns null.
        if (this.areaMap != null && this.areaMap.size() > 0) {
            return this.areaMap.get(code);
        }
        return null;
    }

    @Override
    public List<AreaPO> getChildrens(Long code) {
        if (this.areaListMap != null && this.areaListMap.size() > 0) {
            return this.areaListMap.get(code);
        }
        return null;
    }

    /**
     * Builds new maps on the side. If the table comes back empty it throws business error 190015
     * before anything is published, so the old maps stay in use.
     */
    private void reloadAreaData() throws Exception {
        Map<Long, List<AreaPO>> tempAreaListMap = new HashMap<>();
        Map<Long, AreaPO> tempAreaMap = new HashMap<>();
        List<AreaPO> areaList = this.areaReadMapper.getAreaData();
        if (CollectionUtils.isEmpty(areaList)) {
            throw OdyExceptionFactory.businessException("190015");
        }
        log.info("load  areaList size : " + areaList.size());
        for (AreaPO area : areaList) {
            Long code = area.getCode();
            tempAreaMap.put(code, area);
            Long parentCode = area.getParentCode();
            // Groups areas by parent code. A null parent code is also a valid HashMap key, so such
            // areas are grouped under null.
            List<AreaPO> list = tempAreaListMap.get(parentCode);
            if (list == null) {
                list = new ArrayList<>();
                tempAreaListMap.put(parentCode, list);
            }
            list.add(area);
        }
        // The children map is published first because the loop below reads this.areaListMap to
        // attach each area's children.
        if (tempAreaListMap.size() > 0) {
            this.areaListMap = tempAreaListMap;
        }
        if (tempAreaMap.size() > 0) {
            for (Map.Entry<Long, AreaPO> entry : tempAreaMap.entrySet()) {
                AreaPO area = entry.getValue();
                if (this.areaListMap != null) {
                  // A leaf area has no entry as a parent, so its children list is set to null
                  // rather than to an empty list.
                  List<AreaPO> kids = this.areaListMap.get(area.getCode());
                  area.setChridren(kids);
                }
             }
           this.areaMap = tempAreaMap;
        }
    }

    @Override
    protected void tryReload() throws Exception {
        reloadAreaData();
    }

    @Override
    public int getInterval() {
        return 2 * 60;
    }


    @Override
    public List<Long> getParentAreaCodes(Long code) {
        Set<Long> areaCodeSet = new HashSet<>();
        Long parentCode;
        // Climbs from the given area through parent codes until a code has no area. For example,
        // area 3 with parent 2, area 2 with parent 1, and area 1 with parent 0 (no area 0) gives
        // {2, 1, 0}. The parent code of the top area is included even though no area exists for
        // it, and because the result comes from a HashSet it is not in path order.
        for (AreaPO area = areaMap.get(code); area != null; area = areaMap.get(parentCode)) {
            parentCode = area.getParentCode();
            areaCodeSet.add(parentCode);
        }
        return new ArrayList<>(areaCodeSet);
    }

    @Override
    public List<AreaPO> getAreasByCode(Long code) {
        List<AreaPO> areasList = new ArrayList<>();
        //根据code获取areaPO
        AreaPO area = areaMap.get(code);
        if (area != null) {
            areasList.add(area);
            //如果area等级为1级，不再根据parentCode获取AreaPO
            while (area != null && area.getLevel() != 1) {
                area = areaMap.get(area.getParentCode());
                if (area != null) {
                    areasList.add(area);
                }
            }
        }
        return areasList;
    }

    @Override
    public boolean isMunicipalities(AreaPO areaPO) {
        // Only areas at level 1 or 2 can qualify as municipalities; any deeper level returns false
        // without checking the name.
        if (areaPO.getLevel() > 2) {
            return false;
        }
        String name = areaPO.getName();
        for (String s : municipalitiesNames) {
            if (name.contains(s)) {
                return true;
            }
        }
        return false;
    }

}
