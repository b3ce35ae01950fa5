package com.calvatro.search.whale.api.model.req;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class SearchMerchantProductRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer mpFlag;
    private List mmpIds;
    private String channelCode;
    private Long companyId;

    public Integer getMpFlag() {
        return mpFlag;
    }

    public void setMpFlag(Integer mpFlag) {
        this.mpFlag = mpFlag;
    }

    public List getMmpIds() {
        return mmpIds;
    }

    public void setMmpIds(List mmpIds) {
        this.mmpIds = mmpIds;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
