/*
 * One node of a search condition tree over community fields. A leaf wraps a single field
 * comparison, and an inner node holds child conditions joined by a SearchRelation. The child list
 * is created lazily, so a tree can be built by adding to the list the getter returns. It also
 * carries an isPreprocess flag that starts as false.
 */
package com.calvatro.ad.business.remote.model;

import io.swagger.annotations.ApiModel;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("communityProfileSearchCondition")
public class CommunityProfileSearchCondition implements Serializable {

    private static final long serialVersionUID = -7998189948687565571L;

    private CommunityProfileFieldCompare communityProfileFieldCompare;

    private List<CommunityProfileSearchCondition> childCommunityProfileSearchConditions;

    private SearchRelation searchRelation;

    /**
     * Because the field is a Boolean wrapper rather than a primitive, Lombok names the accessors
     * getIsPreprocess and setIsPreprocess.
     */
    @Getter
    @Setter
    private Boolean isPreprocess = false;

    public CommunityProfileSearchCondition() {
    }

    public CommunityProfileSearchCondition(CommunityProfileFieldCompare communityProfileFieldCompare) {
        this.communityProfileFieldCompare = communityProfileFieldCompare;
    }

    public CommunityProfileSearchCondition(List<CommunityProfileSearchCondition> childCommunityProfileSearchConditions, SearchRelation searchRelation) {
        this.childCommunityProfileSearchConditions = childCommunityProfileSearchConditions;
        this.searchRelation = searchRelation;
    }

    public CommunityProfileFieldCompare getCommunityProfileFieldCompare() {
        return communityProfileFieldCompare;
    }

    public void setCommunityProfileFieldCompare(CommunityProfileFieldCompare communityProfileFieldCompare) {
        this.communityProfileFieldCompare = communityProfileFieldCompare;
    }

    /**
     * Creates and keeps an empty list on the first call, so a leaf reports no children instead of
     * null.
     */
    public List<CommunityProfileSearchCondition> getChildCommunityProfileSearchConditions() {
        if(null == childCommunityProfileSearchConditions) {
            childCommunityProfileSearchConditions = new ArrayList<>();
        }
        return childCommunityProfileSearchConditions;
    }

    public void setChildCommunityProfileSearchConditions(List<CommunityProfileSearchCondition> childCommunityProfileSearchConditions) {
        this.childCommunityProfileSearchConditions = childCommunityProfileSearchConditions;
    }

    public SearchRelation getSearchRelation() {
        return searchRelation;
    }

    public void setSearchRelation(SearchRelation searchRelation) {
        this.searchRelation = searchRelation;
    }

}
