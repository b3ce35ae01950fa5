/*
 * Lists the kinds of target a tag search request can name, each constant carrying the string key
 * that get() returns, equal to its own name.
 */
package com.calvatro.ad.business.remote.model;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel(value = "标签搜索请求类型(商品/店铺)")
public enum ProfileSearchType implements Serializable {
    //商品
    mp("mp"),

    store("store"),

    health("health"),

    content("content"),

    doctor("doctor"),

    medical("medical");



    private String key;

    ProfileSearchType(String key){
        this.key = key;
    }


    public String get(){
        return key;
    }

}
