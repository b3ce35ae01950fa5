/*
 * Turns a tree of ConditionValueDTO nodes into an equivalent tree of
 * CommunityProfileSearchCondition objects for a community tag search. convertToSearchRequest wraps
 * the root condition with the company id from DomainContainer. convertToSearchCondition maps the
 * root action and hands its children to recursiveSearchCondition. That method walks each level in
 * order and treats nodes without children as leaf field comparisons. It treats every other node as
 * a grouping with its own relation.
 */
package com.calvatro.ad.business.utils;

import com.google.common.collect.Lists;
import com.calvatro.ad.business.remote.model.CommunityProfileField;
import com.calvatro.ad.business.remote.model.CommunityProfileFieldCompare;
import com.calvatro.ad.business.remote.model.CommunityProfileSearchCondition;
import com.calvatro.ad.business.remote.model.CommunityProfileSearchRequest;
import com.calvatro.ad.business.remote.model.SearchRelation;
import com.calvatro.ad.model.dto.ConditionValueDTO;
import com.calvatro.user.client.api.DomainContainer;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * @description: ES社群标签搜索相关
 */
public class CommunityProfileSearchService {

    public static CommunityProfileSearchRequest convertToSearchRequest(ConditionValueDTO cvDto) throws Exception {
        CommunityProfileSearchRequest searchRequest = new CommunityProfileSearchRequest();
        searchRequest.setCompanyId(DomainContainer.getCompanyId());
        searchRequest.setCommunityProfileSearchCondition(convertToSearchCondition(cvDto));
        return searchRequest;
    }

    /**
     * The root is always treated as a grouping, and its children array must not be null because
     * its length is read directly. An unknown or null action makes SearchRelation.valueOf throw.
     */
    public static CommunityProfileSearchCondition convertToSearchCondition(ConditionValueDTO cvDto) {
        CommunityProfileSearchCondition searchCondition = new CommunityProfileSearchCondition();
        searchCondition.setSearchRelation(SearchRelation.valueOf(cvDto.getAction()));
        List<CommunityProfileSearchCondition> searchConditionList = Lists.newArrayListWithExpectedSize(cvDto.getChildren().length);
        // The list is attached before it is filled. The recursion adds to this same list object,
        // so the attached condition sees every child.
        searchCondition.setChildCommunityProfileSearchConditions(searchConditionList);
        recursiveSearchCondition(cvDto.getChildren(), searchConditionList);
        return searchCondition;
    }

    /**
     * Children are added in input order. A null or empty children array on a node makes it a leaf.
     */
    private static void recursiveSearchCondition(ConditionValueDTO[] childrens, List<CommunityProfileSearchCondition> searchConditionList) {
        for (ConditionValueDTO children : childrens) {
            CommunityProfileSearchCondition searchCondition = new CommunityProfileSearchCondition();
            if (ArrayUtils.isEmpty(children.getChildren())) {
                // This overwrites values on the caller's DTO with names before the compare is
                // built, so the compare sees names wherever any are present.
                if (!ArrayUtils.isEmpty(children.getNames())) {
                    children.setValues(children.getNames());
                }
                // 优先按select取比较方式，否则按type
                String key = children.getSelect() != null ? children.getSelect() : children.getType();
                // ConditionEnum.valueOf throws if the select or type string is not a constant
                // name. The same applies to CommunityProfileField.valueOf for the key on the next
                // line.
                CommunityProfileFieldCompare fieldCompare = ConditionEnum.valueOf(key).getCommunityCompare(children);
                fieldCompare.setCommunityProfileField(CommunityProfileField.valueOf(children.getKey()));
                searchCondition.setCommunityProfileFieldCompare(fieldCompare);
            } else {
                searchCondition.setSearchRelation(SearchRelation.valueOf(children.getAction()));
                List<CommunityProfileSearchCondition> childSearchConditionList = Lists.newArrayListWithExpectedSize(children.getChildren().length);
                searchCondition.setChildCommunityProfileSearchConditions(childSearchConditionList);
                recursiveSearchCondition(children.getChildren(), childSearchConditionList);
            }
            searchConditionList.add(searchCondition);
        }
    }
}
