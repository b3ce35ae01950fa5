/*
 * Tests two things: the conversion of a nested ConditionValueDTO tree into an
 * ADProfileSearchCondition tree, and the URL prefixing done by URLUtils.ensureUrl. The two helpers
 * build the input tree bottom-up. Leaves carry a field key, a compare word and values, and groups
 * carry a relation word and ordered children.
 */
package com.calvatro.ad.business.utils;

import com.calvatro.ad.business.remote.model.ADProfileFieldCompare;
import com.calvatro.ad.business.remote.model.ADProfileSearchCondition;
import com.calvatro.ad.business.remote.model.SearchCompare;
import com.calvatro.ad.business.remote.model.SearchRelation;
import com.calvatro.ad.model.dto.ConditionValueDTO;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ProfileSearchServiceTest {

    /**
     * Builds one leaf. The values arrive as the array made by varargs, so leaf(key, "in") with no
     * values sets an empty array, not null.
     */
    private static ConditionValueDTO leaf(String key, String select, String... names) {
        ConditionValueDTO leaf = new ConditionValueDTO();
        leaf.setKey(key);
        leaf.setSelect(select);
        leaf.setNames(names);
        return leaf;
    }

    /**
     * Builds a group whose children keep the order in which they are passed. That order is what
     * the index checks below rely on.
     */
    private static ConditionValueDTO group(String action, ConditionValueDTO... children) {
        ConditionValueDTO group = new ConditionValueDTO();
        group.setAction(action);
        group.setChildren(children);
        return group;
    }

    @Test
    void nestedGroupsBecomeConditionTreeWithFieldKeys() {
        ConditionValueDTO dto = group("must",
                leaf("doctor_province_name", "in", "Zhejiang", "Jiangsu"),
                group("should", leaf("work_exp", "between", "5", "10")));

        // The conversion is a static call, so no service instance is built for this test.
        ADProfileSearchCondition condition = ProfileSearchService.convertToSearchCondition(dto);

        assertEquals(SearchRelation.must, condition.getSearchRelation());
        ADProfileFieldCompare in = condition.getChildADProfileSearchConditions().get(0).getAdProfileFieldCompare();
        // The key "doctor_province_name" comes back as "province_name", so the test expects the
        // leading "doctor_" to be dropped. Children keep their input order: the leaf sits at index
        // 0 and the nested group at index 1.
        assertEquals("province_name", in.getADProfileField());
        assertEquals(SearchCompare.in, in.getSearchCompare());
        assertEquals(Arrays.asList("Zhejiang", "Jiangsu"), in.getValues());
        ADProfileSearchCondition nested = condition.getChildADProfileSearchConditions().get(1);
        assertEquals(SearchRelation.should, nested.getSearchRelation());
        ADProfileFieldCompare between = nested.getChildADProfileSearchConditions().get(0).getAdProfileFieldCompare();
        assertEquals(SearchCompare.between, between.getSearchCompare());
        // For between, the first value becomes the minimum and the second the maximum. "5" and
        // "10" stay strings and are not parsed as numbers.
        assertEquals("5", between.getMinValue());
        assertEquals("10", between.getMaxValue());
    }

    @Test
    void ensureUrlAddsSchemeRelativePrefixOnlyWhenMissing() {
        // A bare host gains only "//". A string that already has a scheme or starts with a slash
        // is kept as it is, and null passes through as null.
        assertEquals("//m.shop.local/p", URLUtils.ensureUrl("m.shop.local/p"));
        assertEquals("https://m.shop.local", URLUtils.ensureUrl("https://m.shop.local"));
        assertEquals("/detail", URLUtils.ensureUrl("/detail"));
        assertNull(URLUtils.ensureUrl(null));
    }
}
