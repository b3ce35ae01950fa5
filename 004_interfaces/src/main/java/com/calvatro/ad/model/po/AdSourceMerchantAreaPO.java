/*
 * Places an ad source in a merchant, store and region scope. It holds an area code, country,
 * province, city and area ids, start and end times, a sort value, company and company config ids,
 * enabled and deleted flags, and creator and updater details. Each field is a boxed type or Date
 * that the accessors store and return unchanged, so an unset field reads as null.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;
import java.util.Date;

public class AdSourceMerchantAreaPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * areaCode and areaId are separate fields that nothing here keeps related.
     */
    private Long areaCode;
    private Long id;
    /**
     * Held as a Long, the same type as AdSourcePO's id.
     */
    private Long sourceId;
    private Long storeId;
    private Long countryId;
    /**
     * Boolean rather than boolean, so it has three states. Testing it directly in an if statement
     * throws NullPointerException when it is null.
     */
    private Boolean isEnabled;
    private Boolean isDeleted;
    private Long createBy;
    private Date createTime;
    private Long merchantId;
    private Long provinceId;
    private Long cityId;
    private Long areaId;
    /**
     * A mutable Date returned by reference, and nothing here checks that startTime precedes
     * endTime.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Long here, the same type as the sort field of AdSourcePO.
     */
    private Long sort;
    private Long companyConfigId;
    private Long companyId;
    private Long updateBy;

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

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    /**
     * Named getIsEnabled, so JavaBeans introspection sees a property called isEnabled rather than
     * enabled.
     */
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public Long getCompanyConfigId() {
        return companyConfigId;
    }

    public void setCompanyConfigId(Long companyConfigId) {
        this.companyConfigId = companyConfigId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }
}
