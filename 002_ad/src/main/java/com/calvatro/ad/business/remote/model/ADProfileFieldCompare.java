/*
 * Describes one comparison against a profile field of generic type T for a remote search. It holds
 * a single value, a list of values or a min and max range, plus the operator. Each overloaded
 * constructor sets only the fields its form needs and leaves the rest null. It is Serializable and
 * documented as a Swagger model.
 */
package com.calvatro.ad.business.remote.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("profileFieldCompare")
public class ADProfileFieldCompare<T> implements Serializable {

    private static final long serialVersionUID = 8428100613753842616L;

    private T adProfileField;

    @ApiModelProperty(value = "最小值", required = false, dataType = "Object")
    private Object minValue;

    @ApiModelProperty(value = "最大值", required = false, dataType = "Object")
    private Object maxValue;

    @ApiModelProperty(value = "字段值", required = false, dataType = "Object")
    private Object value;

    @ApiModelProperty(value = "字段值集合", required = false, dataType = "Object")
    private List<Object> values;

    /**
     * Defaults to et, so the no-arg constructor and every constructor without an operator use it.
     */
    private SearchCompare searchCompare=SearchCompare.et;

    public ADProfileFieldCompare(){}

    /**
     * Range form; the field and the single value stay null.
     */
    public ADProfileFieldCompare(Object minValue, Object maxValue, SearchCompare searchCompare){
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.searchCompare = searchCompare;
    }

    public ADProfileFieldCompare(SearchCompare searchCompare){
        this.searchCompare = searchCompare;
    }

    public ADProfileFieldCompare(Object value){
        this.value = value;
    }

    public ADProfileFieldCompare(Object value, SearchCompare searchCompare){
        this.value = value;
        this.searchCompare = searchCompare;
    }

    public ADProfileFieldCompare(List<Object> values, SearchCompare searchCompare){
        this.values = values;
        this.searchCompare = searchCompare;
    }

    /**
     * The only constructor that sets the field; the others leave it null until setADProfileField
     * is called.
     */
    public ADProfileFieldCompare(T adProfileField, Object value){
        this.adProfileField = adProfileField;
        this.value = value;
    }

    public SearchCompare getSearchCompare() {
        return searchCompare;
    }

    public void setSearchCompare(SearchCompare searchCompare) {
        this.searchCompare = searchCompare;
    }

    public T getADProfileField() {
        return adProfileField;
    }

    public void setADProfileField(T adProfileField) {
        this.adProfileField = adProfileField;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Creates and stores an empty list on first access, so callers never get null and items they
     * add to the returned list stay on this object.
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
