package ody.soa.ouser.response;

import java.io.Serializable;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class DomainGetDomainInfoListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String businessChannelCode;
    private String lable;
    private String accessDomainUrl;

    public String getBusinessChannelCode() {
        return businessChannelCode;
    }

    public void setBusinessChannelCode(String businessChannelCode) {
        this.businessChannelCode = businessChannelCode;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getAccessDomainUrl() {
        return accessDomainUrl;
    }

    public void setAccessDomainUrl(String accessDomainUrl) {
        this.accessDomainUrl = accessDomainUrl;
    }
}
