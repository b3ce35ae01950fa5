/*
 * Serializable wrapper grouping a list of ad source views under one code string. The setter keeps
 * the given list reference, and the list may be null or empty.
 */
package com.calvatro.ad.model.vo;

import java.io.Serializable;
import java.util.List;

public class AdSourceDtoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private List<AdSourceVO> adSourceVOList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<AdSourceVO> getAdSourceVOList() {
        return adSourceVOList;
    }

    public void setAdSourceVOList(List<AdSourceVO> adSourceVOList) {
        this.adSourceVOList = adSourceVOList;
    }
}
