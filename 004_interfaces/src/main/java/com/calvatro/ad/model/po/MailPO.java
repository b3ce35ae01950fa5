/*
 * Serializable bean pairing an email address with a platform code and a warnTime value. No unit or
 * range is fixed for warnTime here, and the address is stored without validation.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class MailPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer platform;
    private String email;
    private Integer warnTime;

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(Integer warnTime) {
        this.warnTime = warnTime;
    }
}
