/*
 * Serializable view of one ad source carrying ids, reference and association data, channel and
 * platform, product code, link and image, labels, timing fields, a probability and a sort value.
 * The fields are independent holders and none is computed from another here. Values such as
 * countdown or cacheTimeStr therefore stay whatever the caller set.
 */
package com.calvatro.ad.model.vo;

import java.io.Serializable;
import java.util.Date;

public class AdSourceVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String assocName;
    /**
     * An Integer code paired by name with refId and refObject; they are set separately and can
     * disagree.
     */
    private Integer refType;
    private Integer level;
    /**
     * The channel is a String code while the platform is an Integer.
     */
    private String channelCode;
    private Integer platform;
    private String productCode;
    /**
     * Typed as Object, so any value can be stored and readers must cast it. Java serialization of
     * this view fails at runtime if the stored object is not serializable.
     */
    private Object refObject;
    private Long refId;
    private String linkUrl;
    private Long id;
    /**
     * Long sort key; this class does not sort, and null is allowed.
     */
    private Long sort;
    private String imageUrl;
    /**
     * A raw labels string plus an Integer labelRule; no rule is applied inside this class.
     */
    private String labels;
    private Integer labelRule;
    private Long assocId;
    /**
     * endTime and startTime are mutable java.util.Date objects kept by reference, and nothing
     * checks that start comes before end.
     */
    private Date endTime;
    /**
     * Integer with no range enforced here.
     */
    private Integer probability;
    /**
     * String form of some time value, not derived from the Date fields in this class.
     */
    private String cacheTimeStr;
    /**
     * Boxed Boolean with three states: true, false, and null when never set. Unboxing a null
     * throws NullPointerException.
     */
    private Boolean goods;
    private String name;
    private Date startTime;
    /**
     * Kept as text and not computed from startTime or endTime here.
     */
    private String countdown;
    private Integer selectionJumpWay;

    public String getAssocName() {
        return assocName;
    }

    public void setAssocName(String assocName) {
        this.assocName = assocName;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Object getRefObject() {
        return refObject;
    }

    public void setRefObject(Object refObject) {
        this.refObject = refObject;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getAssocId() {
        return assocId;
    }

    public void setAssocId(Long assocId) {
        this.assocId = assocId;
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

    public String getCacheTimeStr() {
        return cacheTimeStr;
    }

    public void setCacheTimeStr(String cacheTimeStr) {
        this.cacheTimeStr = cacheTimeStr;
    }

    public Boolean getGoods() {
        return goods;
    }

    public void setGoods(Boolean goods) {
        this.goods = goods;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public Integer getSelectionJumpWay() {
        return selectionJumpWay;
    }

    public void setSelectionJumpWay(Integer selectionJumpWay) {
        this.selectionJumpWay = selectionJumpWay;
    }
}
