/*
 * Represents an ad source in full: ownership ids, type and ad type, display text such as name,
 * title, content and labels, scheduling times, probability and sort, association and reference
 * fields, media URLs, and delivery and selection settings. Media URLs appear several ways at once:
 * plain imageUrl, fileImageUrl, fileUrl and linkUrl; channel-prefixed copies; one image URL per
 * named platform; and a list of AdSourceChannelPO entries with per-channel URLs. No accessor fills
 * one of these from another, so whichever set a consumer reads must be populated by whatever
 * builds the object.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AdSourcePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * deliveryWayItems, deliveryWay and selectionWayItems are plain strings; this class neither
     * parses nor checks their contents.
     */
    private String deliveryWayItems;
    /**
     * Boxed Integer codes; no set of accepted values is enforced here, and null means unset.
     */
    private Integer selectionJumpWay;
    private Integer refType;
    private String selectionWayItems;
    private Long settingId;
    private Long id;
    /**
     * Stored and returned by reference, so the caller's list and this object share entries. Java
     * serialization writes the list and every AdSourceChannelPO in it, which needs a serializable
     * list implementation.
     */
    private List<AdSourceChannelPO> adSourceChannelPOS;
    private String linkUrl;
    /**
     * A single Integer platform alongside the platforms string below; nothing keeps the two
     * consistent.
     */
    private Integer platform;
    private Integer adType;
    private Integer type;
    /**
     * These channel-prefixed URLs are separate from imageUrl, fileImageUrl, fileUrl and linkUrl
     * further down, and setting one never changes its plain counterpart.
     */
    private String channelImageUrl;
    private String channelFileImageUrl;
    private String channelFileUrl;
    private String channelLinkUrl;
    /**
     * productCode and productName are separate fields; setting the code does not look up the name.
     */
    private String productCode;
    /**
     * areaCode, merchantId and storeId may each be null independently, and nothing requires a
     * store to carry its merchant.
     */
    private Long areaCode;
    private Long merchantId;
    private Long storeId;
    /**
     * A single channel code next to the channels string; the two are set independently.
     */
    private String channelCode;
    /**
     * One image URL per named platform, each with its own accessor, and none falls back to
     * imageUrl when null.
     */
    private String h5ImgUrl;
    private String appImgUrl;
    private String tvImgUrl;
    private String appletImgUrl;
    private String posImgUrl;
    private String wxAppletImgUrl;
    /**
     * Held as single strings, unlike the List<String> in PageFloorDTO and AdCodeChannelPO; this
     * class defines no separator inside them.
     */
    private String channels;
    private String platforms;
    /**
     * A boxed Long, so it can be null, and a sort that unboxes it fails on an unset value.
     */
    private Long sort;
    private String imageUrl;
    private String fileImageUrl;
    private String fileUrl;
    private String productName;
    /**
     * name, title and content are separate free-text strings with no length or emptiness check.
     */
    private String name;
    private String content;
    private String title;
    /**
     * Dates are returned by reference, so mutating a returned Date changes this object, and no
     * check requires startTime to precede endTime.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Stored as given with no range check, so values below zero or above any expected maximum are
     * accepted.
     */
    private Integer probability;
    /**
     * assocId, assocType and assocName are independent fields; setting the id does not fill the
     * name.
     */
    private Long assocId;
    private Integer assocType;
    private String assocName;
    private String logoUrl;
    /**
     * A single label string next to a labels string and an Integer labelRule, and none of them is
     * derived from another here.
     */
    private String label;
    private String labels;
    private Integer labelRule;
    private Integer showType;
    /**
     * An Integer, not a Boolean, so any integer value is accepted and null means unset.
     */
    private Integer isColorCascade;
    /**
     * Stored as any string; no color format is checked.
     */
    private String colorCode;
    /**
     * videoUrl and videoType are stored independently, so a type can be set with no URL.
     */
    private String videoUrl;
    private Integer videoType;
    /**
     * refId and refType are set separately, and nothing here checks that both are present.
     */
    private Long refId;
    /**
     * Boxed Integer whose accepted values are not defined in this class.
     */
    private Integer method;
    /**
     * Each AdSourceChannelPO in the list carries its own companyId, and nothing here copies this
     * value into those entries.
     */
    private Long companyId;
    private Long systemId;
    /**
     * Boolean with three states, so testing it directly in a condition throws NullPointerException
     * when it is null. The getIsEnabled name makes JavaBeans introspection report a property named
     * isEnabled.
     */
    private Boolean isEnabled;
    private String deliveryWay;
    /**
     * Ids are stored as given; nothing here fills them from a session or context.
     */
    private Long createBy;
    private Long updateBy;

    public String getDeliveryWayItems() {
        return deliveryWayItems;
    }

    public void setDeliveryWayItems(String deliveryWayItems) {
        this.deliveryWayItems = deliveryWayItems;
    }

    public Integer getSelectionJumpWay() {
        return selectionJumpWay;
    }

    public void setSelectionJumpWay(Integer selectionJumpWay) {
        this.selectionJumpWay = selectionJumpWay;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    public String getSelectionWayItems() {
        return selectionWayItems;
    }

    public void setSelectionWayItems(String selectionWayItems) {
        this.selectionWayItems = selectionWayItems;
    }

    public Long getSettingId() {
        return settingId;
    }

    public void setSettingId(Long settingId) {
        this.settingId = settingId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<AdSourceChannelPO> getAdSourceChannelPOS() {
        return adSourceChannelPOS;
    }

    public void setAdSourceChannelPOS(List<AdSourceChannelPO> adSourceChannelPOS) {
        this.adSourceChannelPOS = adSourceChannelPOS;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getChannelImageUrl() {
        return channelImageUrl;
    }

    public void setChannelImageUrl(String channelImageUrl) {
        this.channelImageUrl = channelImageUrl;
    }

    public String getChannelFileImageUrl() {
        return channelFileImageUrl;
    }

    public void setChannelFileImageUrl(String channelFileImageUrl) {
        this.channelFileImageUrl = channelFileImageUrl;
    }

    public String getChannelFileUrl() {
        return channelFileUrl;
    }

    public void setChannelFileUrl(String channelFileUrl) {
        this.channelFileUrl = channelFileUrl;
    }

    public String getChannelLinkUrl() {
        return channelLinkUrl;
    }

    public void setChannelLinkUrl(String channelLinkUrl) {
        this.channelLinkUrl = channelLinkUrl;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getH5ImgUrl() {
        return h5ImgUrl;
    }

    public void setH5ImgUrl(String h5ImgUrl) {
        this.h5ImgUrl = h5ImgUrl;
    }

    public String getAppImgUrl() {
        return appImgUrl;
    }

    public void setAppImgUrl(String appImgUrl) {
        this.appImgUrl = appImgUrl;
    }

    public String getTvImgUrl() {
        return tvImgUrl;
    }

    public void setTvImgUrl(String tvImgUrl) {
        this.tvImgUrl = tvImgUrl;
    }

    public String getAppletImgUrl() {
        return appletImgUrl;
    }

    public void setAppletImgUrl(String appletImgUrl) {
        this.appletImgUrl = appletImgUrl;
    }

    public String getPosImgUrl() {
        return posImgUrl;
    }

    public void setPosImgUrl(String posImgUrl) {
        this.posImgUrl = posImgUrl;
    }

    public String getWxAppletImgUrl() {
        return wxAppletImgUrl;
    }

    public void setWxAppletImgUrl(String wxAppletImgUrl) {
        this.wxAppletImgUrl = wxAppletImgUrl;
    }

    public String getChannels() {
        return channels;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public String getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFileImageUrl() {
        return fileImageUrl;
    }

    public void setFileImageUrl(String fileImageUrl) {
        this.fileImageUrl = fileImageUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public Integer getProbability() {
        return probability;
    }

    public void setProbability(Integer probability) {
        this.probability = probability;
    }

    public Long getAssocId() {
        return assocId;
    }

    public void setAssocId(Long assocId) {
        this.assocId = assocId;
    }

    public Integer getAssocType() {
        return assocType;
    }

    public void setAssocType(Integer assocType) {
        this.assocType = assocType;
    }

    public String getAssocName() {
        return assocName;
    }

    public void setAssocName(String assocName) {
        this.assocName = assocName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public Integer getLabelRule() {
        return labelRule;
    }

    public void setLabelRule(Integer labelRule) {
        this.labelRule = labelRule;
    }

    public Integer getShowType() {
        return showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public Integer getIsColorCascade() {
        return isColorCascade;
    }

    public void setIsColorCascade(Integer isColorCascade) {
        this.isColorCascade = isColorCascade;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Integer getMethod() {
        return method;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getSystemId() {
        return systemId;
    }

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }
}
