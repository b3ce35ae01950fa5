/*
 * One node of a search condition tree over ad profile fields. A leaf holds a single field
 * comparison, while an inner node holds child conditions joined by a SearchRelation. The
 * one-argument constructor builds a leaf and the two-argument one builds an inner node; the other
 * fields stay null until set.
 */
package com.calvatro.ad.business.remote.model;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

@ApiModel("adProfileSearchCondition")
public class ADProfileSearchCondition implements Serializable {

    private static final long serialVersionUID = -7998189948687565571L;

    /**
     * Held as the raw ADProfileFieldCompare type, so the field's type parameter is not fixed here.
     */
    private ADProfileFieldCompare adProfileFieldCompare;

    private List<ADProfileSearchCondition> childADProfileSearchConditions;

    private SearchRelation searchRelation;

    private String indexEunm;

    public ADProfileSearchCondition() {
    }

    public ADProfileSearchCondition(ADProfileFieldCompare adProfileFieldCompare) {
        this.adProfileFieldCompare = adProfileFieldCompare;
    }

    public ADProfileSearchCondition(List<ADProfileSearchCondition> childADProfileSearchConditions, SearchRelation searchRelation) {
        this.childADProfileSearchConditions = childADProfileSearchConditions;
        this.searchRelation = searchRelation;
    }

    public ADProfileFieldCompare getAdProfileFieldCompare() {
        return adProfileFieldCompare;
    }

    public void setAdProfileFieldCompare(ADProfileFieldCompare adProfileFieldCompare) {
        this.adProfileFieldCompare = adProfileFieldCompare;
    }

    /**
     * Unlike the community condition's getter, this returns null when no children were set, so
     * callers walking the tree need to check.
     */
    public List<ADProfileSearchCondition> getChildADProfileSearchConditions() {
        return childADProfileSearchConditions;
    }

    public void setChildADProfileSearchConditions(List<ADProfileSearchCondition> childADProfileSearchConditions) {
        this.childADProfileSearchConditions = childADProfileSearchConditions;
    }

    public SearchRelation getSearchRelation() {
        return searchRelation;
    }

    public void setSearchRelation(SearchRelation searchRelation) {
        this.searchRelation = searchRelation;
    }

    public String getIndexEunm() {
        return indexEunm;
    }

    public void setIndexEunm(String indexEunm) {
        this.indexEunm = indexEunm;
    }
}
