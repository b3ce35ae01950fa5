/*
 * Serializable request for a CMS URL: a key, string parameters, a platform, a channel code and
 * whether a domain is wanted.
 */
package com.calvatro.ad.business.client.dto;

import java.io.Serializable;
import java.util.Map;

public class CmsUrlDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    /**
     * The setter stores the map it is given, so later changes to the caller's map show through.
     */
    private Map<String,String> params;
    private Integer platform;
    /**
     * A Boolean, so besides true and false it can be null when unset.
     */
    private Boolean requireDomain;
    private String channelCode;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Map<String,String> getParams() {
        return params;
    }

    public void setParams(Map<String,String> params) {
        this.params = params;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Boolean getRequireDomain() {
        return requireDomain;
    }

    public void setRequireDomain(Boolean requireDomain) {
        this.requireDomain = requireDomain;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    @Override
    public String toString() {
        // Lists all five fields; params prints through its Map's own toString, and nulls print as
        // null.
        return "CmsUrlDTO{" + "key=" + key + ", " + "params=" + params + ", " + "platform=" + platform + ", " + "requireDomain=" + requireDomain + ", " + "channelCode=" + channelCode + "}";
    }
}
