/*
 * Describes a preset for an ad code within an area and company. It holds a name, a time point and
 * an end time, a sort JSON string, area code and name, deletion and write-back flags, and creator,
 * updater and timestamps. Values pass through the accessors as given. The Date getters return the
 * stored instance rather than a copy, so a caller that mutates a returned Date changes this
 * object.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;
import java.util.Date;

public class AdPresetPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date timePoint;
    /**
     * Kept as raw text; this class neither parses nor checks the JSON.
     */
    private String sortJson;
    private Long areaCode;
    private Long id;
    private Long adCodeId;
    private String areaName;
    private Long updateBy;
    /**
     * Set only through the setter; this class fills in no timestamps itself.
     */
    private Date createTime;
    private Long createBy;
    /**
     * Integer flags, unlike AdSourceMerchantAreaPO where isDeleted is a Boolean. No accepted
     * values are enforced here.
     */
    private Integer isDeleted;
    private Integer isWriteBack;
    private Date updateTime;
    /**
     * No check ties it to timePoint, so an end time earlier than the time point is stored without
     * complaint.
     */
    private Date endTime;
    private String name;
    private Long companyId;

    public Date getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(Date timePoint) {
        this.timePoint = timePoint;
    }

    public String getSortJson() {
        return sortJson;
    }

    public void setSortJson(String sortJson) {
        this.sortJson = sortJson;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(Long adCodeId) {
        this.adCodeId = adCodeId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getIsWriteBack() {
        return isWriteBack;
    }

    public void setIsWriteBack(Integer isWriteBack) {
        this.isWriteBack = isWriteBack;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
