/*
 * Sets how child search conditions combine, with must for AND, should for OR and must_not for
 * exclusion; each key equals the constant name.
 */
package com.calvatro.ad.business.remote.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "searchRelation")
public enum SearchRelation implements Serializable {

    //且
    must("must"),

    //或
    should("should"),

    //不等于
    must_not("must_not");

    @ApiModelProperty(value = "条件间的关系", allowableValues = "must(且), should(或), must_not(不等于)")
    private String key;

    SearchRelation(String key){
        this.key = key;
    }

    public String get(){
        return key;
    }

}
