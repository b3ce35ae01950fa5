/*
 * Serializable bean joining an email recipient and platform with an ad code (id and name), a page
 * type, an ad source (id and name), an end time and warnTime. All fields start null and are stored
 * without checks.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;
import java.util.Date;

public class MailReadPo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String email;
    private Integer platform;
    private Long pageType;
    /**
     * The ad code and the ad source each come as an id plus a name, held in separate fields.
     */
    private Long adCodeId;
    private String codeName;
    private Long adSourceId;
    private String name;
    /**
     * java.util.Date is mutable and the setter keeps the given reference, so changing that Date
     * afterwards also changes this field.
     */
    private Date endTime;
    /**
     * Integer with no unit or range defined here; this class does no comparison with endTime.
     */
    private Integer warnTime;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Long getPageType() {
        return pageType;
    }

    public void setPageType(Long pageType) {
        this.pageType = pageType;
    }

    public Long getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(Long adCodeId) {
        this.adCodeId = adCodeId;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public Long getAdSourceId() {
        return adSourceId;
    }

    public void setAdSourceId(Long adSourceId) {
        this.adSourceId = adSourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Integer getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(Integer warnTime) {
        this.warnTime = warnTime;
    }
}
