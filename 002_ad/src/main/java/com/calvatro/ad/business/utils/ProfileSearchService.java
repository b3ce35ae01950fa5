/*
 * Turns a tree of ConditionValueDTO nodes into an ADProfileSearchCondition tree wrapped in a
 * ProfileSearchRequest. The root always becomes a relation node. recursiveSearchCondition walks
 * its children depth first and appends one condition per DTO, in input order. A DTO with children
 * becomes a relation node with its own child list, and a DTO without children becomes a field
 * comparison built by ConditionEnum.
 */
package com.calvatro.ad.business.utils;

import com.google.common.collect.Lists;
import com.calvatro.ad.business.remote.model.ADProfileFieldCompare;
import com.calvatro.ad.business.remote.model.ADProfileSearchCondition;
import com.calvatro.ad.business.remote.model.ProfileField;
import com.calvatro.ad.business.remote.model.ProfileSearchRequest;
import com.calvatro.ad.business.remote.model.SearchRelation;
import com.calvatro.ad.model.dto.ConditionValueDTO;
import com.calvatro.util.ArrayUtils;

import java.util.List;

public class ProfileSearchService {
	public static ProfileSearchRequest convertToSearchRequest(ConditionValueDTO cvDto) throws Exception{
		ProfileSearchRequest searchRequest = new ProfileSearchRequest();
		searchRequest.setAdProfileSearchCondition(convertToSearchCondition(cvDto));
		
		return searchRequest;
	}
	
	public static ADProfileSearchCondition convertToSearchCondition(ConditionValueDTO cvDto) {
		ADProfileSearchCondition searchCondition = new ADProfileSearchCondition();
		searchCondition.setSearchRelation(SearchRelation.valueOf(cvDto.getAction()));
		//子查询条件
		List<ADProfileSearchCondition> searchConditionList = Lists.newArrayListWithExpectedSize(cvDto.getChildren().length);
		// The list is attached before it is filled, so the recursive call fills in the condition's
		// children in place.
		searchCondition.setChildADProfileSearchConditions(searchConditionList);
		recursiveSearchCondition(cvDto.getChildren(),searchConditionList);
		
		return searchCondition;
	}
	
	private static void recursiveSearchCondition(ConditionValueDTO[] childrens,List<ADProfileSearchCondition> searchConditionList) {
		for (ConditionValueDTO children : childrens) {
			ADProfileSearchCondition searchCondition =new ADProfileSearchCondition();
			if(!ArrayUtils.isEmpty(children.getChildren())) {
				searchCondition.setSearchRelation(SearchRelation.valueOf(children.getAction()));
				List<ADProfileSearchCondition> childSearchConditionList = Lists.newArrayListWithExpectedSize(children.getChildren().length);
				searchCondition.setChildADProfileSearchConditions(childSearchConditionList);

				recursiveSearchCondition(children.getChildren(),childSearchConditionList);
			} else {
				if(!ArrayUtils.isEmpty(children.getNames())) {
					// This copies names over values on the input DTO itself, so the caller's DTO
					// is changed before ConditionEnum reads it.
					children.setValues(children.getNames());
				}
				// When select is set, type plays no part in picking the comparison.
				String key=children.getSelect()!=null?children.getSelect():children.getType();
				ADProfileFieldCompare fieldCompare =ConditionEnum.valueOf(key).getProfileFieldCompare(children);
				fieldCompare.setADProfileField(ProfileField.valueOf(children.getKey()).get());
				searchCondition.setAdProfileFieldCompare(fieldCompare);
			}

			searchConditionList.add(searchCondition);
		}
		
	}
}
