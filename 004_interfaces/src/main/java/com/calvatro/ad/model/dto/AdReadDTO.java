/*
 * Request for ads to show, narrowed by company, platform, page, ad code, channel and other ids,
 * with a start and count window. Callers may fill it through the setters or through the
 * five-argument constructor for the common keys.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AdReadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contentId;
    private String adCode;
    private String pageCode;
    /**
     * platform is a bare Integer; nothing here limits it to the codes of PlatformTypeEnum.
     */
    private Integer platform;
    private Long companyId;
    private Long areaCode;
    private Long merchantId;
    private Long storeId;
    private Long systemId;
    private String channelCode;
    private String appCode;
    /**
     * start defaults to 1 and count to Integer.MAX_VALUE. Field initializers run before either
     * constructor body, so both constructors keep these defaults.
     */
    private Integer start = 1;
    private Integer count = Integer.MAX_VALUE;
    /**
     * The labels list and advTime are held as given, not copied. A null list or time simply stays
     * null.
     */
    private List<String> labels;
    private Date advTime;

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getSystemId() {
        return systemId;
    }

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public Date getAdvTime() {
        return advTime;
    }

    public void setAdvTime(Date advTime) {
        this.advTime = advTime;
    }

    /**
     * Leaves every filter null; the client test sets only companyId on such an instance.
     */
    public AdReadDTO() {
    }

    /**
     * Sets five fields in the order companyId, platform, pageCode, adCode, channelCode. For
     * example, new AdReadDTO(1L, 2, "H5_CMS", code, channel) gives companyId 1, platform 2 and
     * pageCode "H5_CMS", while areaCode, merchantId, storeId and systemId stay null. pageCode and
     * adCode are both String, so swapping them still compiles.
     */
    public AdReadDTO(Long companyId, Integer platform, String pageCode, String adCode, String channelCode) {
        this.companyId = companyId;
        this.platform = platform;
        this.pageCode = pageCode;
        this.adCode = adCode;
        this.channelCode = channelCode;
    }
}
