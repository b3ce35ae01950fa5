/*
 * Serializable detail view of one ad source. It holds its identity, the ad code it belongs to,
 * type and reference fields, and display content such as image, video, logo, colour and labels. It
 * also holds product, jump and delivery settings, plus the merchant, store, area and channel data
 * attached to it. All fields are plain holders with getters and setters, and no method derives one
 * field from another, so whoever fills the object must keep related fields consistent.
 */
package com.calvatro.ad.model.vo;

import com.calvatro.ad.model.po.AdCodePO;
import com.calvatro.ad.model.po.AdSourceChannelPO;
import com.calvatro.ad.model.po.AdSourceMerchantAreaPO;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AdSourceDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer code with no values fixed here; null until set.
     */
    private Integer method;
    /**
     * Merchant/area link rows; the setter keeps the caller's list reference, so changes to that
     * list show through the getter.
     */
    private List<AdSourceMerchantAreaPO> adSourceMerchantAreaList;
    /**
     * Map from a Long id to a display name. Lookups must use a Long key: an Integer with the same
     * number does not equal a Long, so get would return null.
     */
    private Map<Long,String> merchants;
    /**
     * Same Long-to-name shape as merchants, held as a separate map; the setter keeps the reference
     * it is given rather than a copy.
     */
    private Map<Long,String> stores;
    private Long id;
    private String name;
    /**
     * Holds the full ad code object, not only an id, so Java serialization of this view also walks
     * into that object.
     */
    private AdCodePO adCode;
    /**
     * type, refType, adType, videoType and showType are separate Integer codes; none is checked
     * against another here.
     */
    private Integer type;
    private Integer refType;
    /**
     * Integer with no range enforced; a value outside any expected bound is stored as is.
     */
    private Integer probability;
    /**
     * assocType, assocId and assocName describe one association but are set independently, so they
     * can disagree.
     */
    private Integer assocType;
    private Long assocId;
    private String assocName;
    /**
     * A single label string kept beside labels and labelRule; this class does not derive one from
     * the other.
     */
    private String label;
    private String logoUrl;
    private Integer adType;
    private String productName;
    private String productCode;
    /**
     * Plain string; this class does no splitting of it into separate labels.
     */
    private String labels;
    private Integer labelRule;
    private Integer showType;
    private Integer selectionJumpWay;
    /**
     * The jump way is an Integer code while its items are a raw string, whose format is not parsed
     * here.
     */
    private String selectionWayItems;
    /**
     * deliveryWay is a String, unlike the Integer selectionJumpWay, and its items string is
     * likewise stored unparsed.
     */
    private String deliveryWay;
    private String deliveryWayItems;
    /**
     * Integer flag rather than a boolean, so null, 0, 1 or any other number can be stored.
     */
    private Integer isColorCascade;
    private String colorCode;
    /**
     * The video URL and video type are stored separately, with no check that they match.
     */
    private String videoUrl;
    private Integer videoType;
    private String linkUrl;
    /**
     * refId is a Long paired with refType by name only; nothing here checks them together.
     */
    private Long refId;
    private String content;
    private String imageUrl;
    /**
     * Channel rows for this ad source; the caller's list is stored by reference and may be null or
     * empty.
     */
    private List<AdSourceChannelPO> adSourceChannelPOS;

    public Integer getMethod() {
        return method;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public List<AdSourceMerchantAreaPO> getAdSourceMerchantAreaList() {
        return adSourceMerchantAreaList;
    }

    public void setAdSourceMerchantAreaList(List<AdSourceMerchantAreaPO> adSourceMerchantAreaList) {
        this.adSourceMerchantAreaList = adSourceMerchantAreaList;
    }

    public Map<Long,String> getMerchants() {
        return merchants;
    }

    public void setMerchants(Map<Long,String> merchants) {
        this.merchants = merchants;
    }

    public Map<Long,String> getStores() {
        return stores;
    }

    public void setStores(Map<Long,String> stores) {
        this.stores = stores;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AdCodePO getAdCode() {
        return adCode;
    }

    public void setAdCode(AdCodePO adCode) {
        this.adCode = adCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    public Integer getProbability() {
        return probability;
    }

    public void setProbability(Integer probability) {
        this.probability = probability;
    }

    public Integer getAssocType() {
        return assocType;
    }

    public void setAssocType(Integer assocType) {
        this.assocType = assocType;
    }

    public Long getAssocId() {
        return assocId;
    }

    public void setAssocId(Long assocId) {
        this.assocId = assocId;
    }

    public String getAssocName() {
        return assocName;
    }

    public void setAssocName(String assocName) {
        this.assocName = assocName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<AdSourceChannelPO> getAdSourceChannelPOS() {
        return adSourceChannelPOS;
    }

    public void setAdSourceChannelPOS(List<AdSourceChannelPO> adSourceChannelPOS) {
        this.adSourceChannelPOS = adSourceChannelPOS;
    }
}
