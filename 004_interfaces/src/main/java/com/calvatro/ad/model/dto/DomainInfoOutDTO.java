/*
 * Returns three String values outward as a serializable bean: a business channel code, a label
 * kept under the field and accessor name lable, and an access domain URL. The URL is stored as
 * given, with no format check.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;

public class DomainInfoOutDTO implements Serializable {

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
