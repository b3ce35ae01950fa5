package com.calvatro.ad.web.util;

import com.calvatro.ad.business.client.dto.CategoryOutDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the category tree from a flat list: each category goes under its parent; those whose
 * parent is not in the list are the roots.
 */
public class TreeBuilder {

    /**
     * This changes the given categories: children are appended to any list they already have, so a
     * second run over the same objects duplicates them. With repeated ids, the later category acts
     * as the parent. Children keep the order of the input list.
     */
    public static List<CategoryOutDTO> buildListToTree(List<CategoryOutDTO> list) {
        Map<Long, CategoryOutDTO> byId = new LinkedHashMap<>();
        for (CategoryOutDTO category : list) {
            byId.put(category.getId(), category);
        }
        List<CategoryOutDTO> roots = new ArrayList<>();
        for (CategoryOutDTO category : list) {
            CategoryOutDTO parent = byId.get(category.getParentId());
            if (parent == null) {
                roots.add(category);
            } else {
                if (parent.getChildren() == null) {
                    parent.setChildren(new ArrayList<>());
                }
                parent.getChildren().add(category);
            }
        }
        return roots;
    }
}
