/*
 * Carries the fields needed to create or update an ad source as one serializable bean: audit ids,
 * scheduling, targeting lists, display settings, media links, and jump and delivery settings. It
 * has no constructor logic, validation or defaults, so every field starts null except the
 * primitive merchant flag, which starts false. Getters return the stored references unchanged, so
 * the merchant-area list, the channel list and the id list stay shared with whoever set them. Its
 * channel entries are AdSourceChannelPO objects imported from the po package, not DTOs.
 */
package com.calvatro.ad.model.dto;

import com.calvatro.ad.model.po.AdSourceChannelPO;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AdSourceWriteDTO implements Serializable {

    /**
     * A fixed id of 1 stops Java serialization from computing one from the fields, so adding a
     * field here does not by itself stop bytes written before the change from being read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each MerchantAreaDTO nests its own AreaDTO list, so this field forms a two-level tree of
     * merchants and areas; both levels are held by reference and either may be null.
     */
    private List<MerchantAreaDTO> merchantAreaList;
    private Long companyId;
    /**
     * Stores AdSourceChannelPO entries directly; the getter returns this same list, so adding to
     * the returned list changes this object.
     */
    private List<AdSourceChannelPO> adSourceChannelPOS;
    /**
     * Boxed Long, so null is a possible value distinct from zero.
     */
    private Long id;
    private Long updateBy;
    private Long createBy;
    private Long systemId;
    /**
     * labels and label are two independent String fields; setting one never touches the other.
     */
    private String labels;
    private Integer type;
    private Long sort;
    /**
     * Boxed Boolean, so it has three states: true, false and null. Under JavaBeans naming, the
     * getIsEnabled and setIsEnabled pair exposes a property called isEnabled, not enabled.
     */
    private Boolean isEnabled;
    /**
     * The String and Date forms of the start and end times are stored side by side with no
     * conversion between them, so the caller must fill each pair and keep it in step.
     */
    private String startTimeStr;
    private String endTimeStr;
    private Date startTime;
    private Date endTime;
    /**
     * The only primitive field: it cannot hold null and starts false, and because it is a boolean
     * its reader is isMerchant rather than getMerchant.
     */
    private boolean merchant;
    private Integer method;
    private Long companyConfigId;
    private Integer platform;
    private Integer refType;
    private Long refId;
    /**
     * A single id and a list of ids of the same kind sit next to each other; the class does not
     * check that they agree or that only one of them is set.
     */
    private Long adSourceMerchantAreaId;
    private List<Long> adSourceMerchantAreaIdList;
    private String productCode;
    private String name;
    private String content;
    private String title;
    /**
     * Plain Integer with no range check, so any int or null can be stored.
     */
    private Integer probability;
    /**
     * The three assoc fields are set independently; nothing here checks that they are present
     * together.
     */
    private Long assocId;
    private Integer assocType;
    private String assocName;
    private Integer adType;
    private String logoUrl;
    private String label;
    private Integer showType;
    /**
     * Held as an Integer, so getIsColorCascade returns a boxed number that may be null, and any
     * int is accepted.
     */
    private Integer isColorCascade;
    private String colorCode;
    private Integer labelRule;
    /**
     * The URL fields are plain Strings with no format check, so an empty or malformed value is
     * stored as given.
     */
    private String imageUrl;
    private String videoUrl;
    private Integer videoType;
    private String linkUrl;
    /**
     * selectionJumpWay is an Integer while deliveryWay is a String; each has a companion items
     * String, and none of them is parsed or checked here.
     */
    private Integer selectionJumpWay;
    private String selectionWayItems;
    private String deliveryWay;
    private String deliveryWayItems;

    public List<MerchantAreaDTO> getMerchantAreaList() {
        return merchantAreaList;
    }

    public void setMerchantAreaList(List<MerchantAreaDTO> merchantAreaList) {
        this.merchantAreaList = merchantAreaList;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<AdSourceChannelPO> getAdSourceChannelPOS() {
        return adSourceChannelPOS;
    }

    public void setAdSourceChannelPOS(List<AdSourceChannelPO> adSourceChannelPOS) {
        this.adSourceChannelPOS = adSourceChannelPOS;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Long getSystemId() {
        return systemId;
    }

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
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

    public boolean isMerchant() {
        return merchant;
    }

    public void setMerchant(boolean merchant) {
        this.merchant = merchant;
    }

    public Integer getMethod() {
        return method;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public Long getCompanyConfigId() {
        return companyConfigId;
    }

    public void setCompanyConfigId(Long companyConfigId) {
        this.companyConfigId = companyConfigId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Long getAdSourceMerchantAreaId() {
        return adSourceMerchantAreaId;
    }

    public void setAdSourceMerchantAreaId(Long adSourceMerchantAreaId) {
        this.adSourceMerchantAreaId = adSourceMerchantAreaId;
    }

    public List<Long> getAdSourceMerchantAreaIdList() {
        return adSourceMerchantAreaIdList;
    }

    public void setAdSourceMerchantAreaIdList(List<Long> adSourceMerchantAreaIdList) {
        this.adSourceMerchantAreaIdList = adSourceMerchantAreaIdList;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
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

    public Integer getLabelRule() {
        return labelRule;
    }

    public void setLabelRule(Integer labelRule) {
        this.labelRule = labelRule;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Integer getSelectionJumpWay() {
        return selectionJumpWay;
    }

    public void setSelectionJumpWay(Integer selectionJumpWay) {
        this.selectionJumpWay = selectionJumpWay;
    }

    public String getSelectionWayItems() {
        return selectionWayItems;
    }

    public void setSelectionWayItems(String selectionWayItems) {
        this.selectionWayItems = selectionWayItems;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getDeliveryWayItems() {
        return deliveryWayItems;
    }

    public void setDeliveryWayItems(String deliveryWayItems) {
        this.deliveryWayItems = deliveryWayItems;
    }
}
