package com.calvatro.search.whale.api.model.selectionproduct;

import com.calvatro.search.whale.api.model.CanSale;
import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class SelectionProductSearchRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> codes;
    private String keyword;
    private String categoryName;
    private List<Long> merchantIds;
    private List<Long> storeIds;
    private List<String> channelCodes;
    private String merchantName;
    private Integer start;
    private Integer count;
    private Boolean combine;
    private Integer mpFlag;
    private Long companyId;
    private CanSale managementState;

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }

    public List<String> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<String> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Boolean getCombine() {
        return combine;
    }

    public void setCombine(Boolean combine) {
        this.combine = combine;
    }

    public Integer getMpFlag() {
        return mpFlag;
    }

    public void setMpFlag(Integer mpFlag) {
        this.mpFlag = mpFlag;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public CanSale getManagementState() {
        return managementState;
    }

    public void setManagementState(CanSale managementState) {
        this.managementState = managementState;
    }

    public SelectionProductSearchRequest() {
    }

    public SelectionProductSearchRequest(Long companyId) {
        this.companyId = companyId;
    }
}
