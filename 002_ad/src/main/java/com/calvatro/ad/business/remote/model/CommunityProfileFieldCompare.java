/*
 * Describes one comparison against a CommunityProfileField for a remote search, holding a single
 * value, a list of values or a min and max range, along with the operator. It mirrors the ad
 * version but fixes the field type to the enum. Its only constructors are the field-and-value one,
 * the values-and-operator one and the no-arg one. It is Serializable and documented as a Swagger
 * model.
 */
package com.calvatro.ad.business.remote.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("communityProfileFieldCompare")
public class CommunityProfileFieldCompare implements Serializable {

    private static final long serialVersionUID = 8428100613753842616L;

    private CommunityProfileField communityProfileField;

    @ApiModelProperty(value = "最小值", required = false, dataType = "Object")
    private Object minValue;

    @ApiModelProperty(value = "最大值", required = false, dataType = "Object")
    private Object maxValue;

    @ApiModelProperty(value = "字段值", required = false, dataType = "Object")
    private Object value;

    @ApiModelProperty(value = "字段值集合", required = false, dataType = "Object")
    private List<Object> values;

    /**
     * Defaults to et, so the no-arg and field-and-value constructors compare with it unless it is
     * changed.
     */
    private SearchCompare searchCompare=SearchCompare.et;


    public CommunityProfileFieldCompare(){}

    public CommunityProfileFieldCompare(CommunityProfileField communityProfileField, Object value){
        this.communityProfileField = communityProfileField;
        this.value = value;
    }

    /**
     * Leaves the field null until setCommunityProfileField is called.
     */
    public CommunityProfileFieldCompare(List<Object> values, SearchCompare searchCompare){
        this.values = values;
        this.searchCompare = searchCompare;
    }

    public SearchCompare getSearchCompare() {
        return searchCompare;
    }

    public void setSearchCompare(SearchCompare searchCompare) {
        this.searchCompare = searchCompare;
    }

    public CommunityProfileField getCommunityProfileField() {
        return this.communityProfileField;
    }

    public void setCommunityProfileField(CommunityProfileField communityProfileField) {
        this.communityProfileField = communityProfileField;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Creates and stores an empty list the first time it is read, so callers never see null and
     * anything they add to the returned list is kept.
     */
    public List<Object> getValues() {
        if(null == values) {
            values = new ArrayList<>();
        }
        return values;
    }

    public void setValues(List<Object> values) {
        this.values = values;
    }

    public Object getMinValue() {
        return minValue;
    }

    public void setMinValue(Object minValue) {
        this.minValue = minValue;
    }

    public Object getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Object maxValue) {
        this.maxValue = maxValue;
    }
}
