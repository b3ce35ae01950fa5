package com.calvatro.ad.business.remote.model;

import java.io.Serializable;

/**
 * 比较关系
 */
public enum SearchCompare implements Serializable {

    //小于
    lt("lt"),

    //大于
    gt("gt"),

    //等于
    et("et"),

    //不等于
    not_et("not_et"),

    //小于等于
    lt_et("lt_et"),

    //大于等于
    gt_et("gt_et"),

    //属于
    in("in"),

    //不属于
    not_in("not_in"),

    //不为空
    is_not_null("is_not_null"),

    //为空
    is_null("is_null"),

    //在XX与XX之间
    between("between");

    /**
     * Wire value of the comparison; it matches the constant name for every entry.
     */
    private String key;

    SearchCompare(String key){
        this.key = key;
    }

    /**
     * Returns the comparison key passed to search.
     */
    public String get(){
        return key;
    }


}
