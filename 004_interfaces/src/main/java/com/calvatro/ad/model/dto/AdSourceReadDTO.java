/*
 * Holds the criteria of an ad source query as a serializable bean with no logic: merchant, store,
 * company, area, platform and page identifiers, a time window, and paging. Every field starts null
 * except pageNum and pageSize, which start at 1 and 10, so a caller that never sets them still
 * sends page 1 with a size of 10. Each getter returns the very object its setter stored, so lists
 * and dates stay shared with the caller.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AdSourceReadDTO implements Serializable {

    /**
     * Fixed at 1 so the JVM does not derive an id from the field list, and adding a field keeps
     * older serialized forms readable, with the new field left at its default.
     */
    private static final long serialVersionUID = 1L;

    private Integer tabType;
    private Long merchantId;
    /**
     * Held by reference: the list passed to setStoreIds is the same one getStoreIds returns, and
     * it may be null or empty.
     */
    private List<Long> storeIds;
    private Long settingId;
    private Long companyId;
    /**
     * java.util.Date is mutable and kept by reference, so changing the passed instance later also
     * changes what this object reports.
     */
    private Date nowDate;
    /**
     * Boxed Integer, so setPageNum(null) replaces the default of 1 with null rather than resetting
     * it.
     */
    private Integer pageNum = 1;
    private Long systemId;
    private Integer pageSize = 10;
    private Long id;
    private Long areaCode;
    private String platformCode;
    private Long pageId;
    private Integer platform;
    private List<Long> companyConfigIdList;
    /**
     * The Date and String forms of the start and end times are separate fields, and nothing here
     * derives one from the other, so a caller that sets only one form leaves the other null.
     */
    private Date startTime;
    private String startTimeStr;
    private Date endTime;
    private String endTimeStr;
    private Long adCodeId;
    private Long companyConfigId;

    public Integer getTabType() {
        return tabType;
    }

    public void setTabType(Integer tabType) {
        this.tabType = tabType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }

    public Long getSettingId() {
        return settingId;
    }

    public void setSettingId(Long settingId) {
        this.settingId = settingId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Date getNowDate() {
        return nowDate;
    }

    public void setNowDate(Date nowDate) {
        this.nowDate = nowDate;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Long getSystemId() {
        return systemId;
    }

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public Long getPageId() {
        return pageId;
    }

    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public List<Long> getCompanyConfigIdList() {
        return companyConfigIdList;
    }

    public void setCompanyConfigIdList(List<Long> companyConfigIdList) {
        this.companyConfigIdList = companyConfigIdList;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public Long getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(Long adCodeId) {
        this.adCodeId = adCodeId;
    }

    public Long getCompanyConfigId() {
        return companyConfigId;
    }

    public void setCompanyConfigId(Long companyConfigId) {
        this.companyConfigId = companyConfigId;
    }
}
