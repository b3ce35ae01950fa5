package com.calvatro.ad.web.util;

import com.calvatro.ad.business.read.manage.AreaReadManage;
import com.calvatro.ad.model.po.AreaPO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the area trees of the asked areas: by area code, each known area with its name and its
 * children down to the last level. Unknown codes are left out.
 */
public class InitAreaUtil {

    /**
     * areaList and its entries must not be null. Keys keep the order of areaList, and a repeated
     * code keeps the position where it first appeared.
     */
    public static Map<String, Object> InitAreaVOTree(AreaReadManage areaReadManage, Integer[] areaList) {
        Map<String, Object> trees = new LinkedHashMap<>();
        for (Integer code : areaList) {
            AreaPO area = areaReadManage.getArea(code.longValue());
            if (area != null) {
                trees.put(String.valueOf(code), node(areaReadManage, area));
            }
        }
        return trees;
    }

    /**
     * This makes one getChildrens call per area, recursing through every descendant. A leaf gets
     * an empty children list, never null. The area data must form a tree, or the recursion never
     * ends.
     */
    private static Map<String, Object> node(AreaReadManage areaReadManage, AreaPO area) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("code", area.getCode());
        node.put("name", area.getName());
        List<Map<String, Object>> children = new ArrayList<>();
        List<AreaPO> childAreas = areaReadManage.getChildrens(area.getCode());
        if (childAreas != null) {
            for (AreaPO child : childAreas) {
                children.add(node(areaReadManage, child));
            }
        }
        node.put("children", children);
        return node;
    }
}
