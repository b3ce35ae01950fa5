/*
 * Serializable bean of an ad source with fields for placement (ad code, areas, merchants, stores,
 * country), targets (platforms and channels), one image or file URL per client kind, schedule,
 * jump target, labels, video and product. It has no logic: each private field has a getter and a
 * setter that only read or write it, so the bean and JSON property names are the field names.
 * Several values appear in two forms held side by side (channel objects and channel codes, a label
 * list and a label string, Date and text times), and nothing in the class keeps the two forms in
 * step.
 */
package com.calvatro.ad.web.vo;

import com.calvatro.ad.model.dto.AdCodeChannelDTO;
import com.calvatro.ad.model.vo.MerchantProductVO;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AdSource2VO implements Serializable {

    /**
     * Fixed at 1 so that adding a field does not make earlier serialized copies unreadable; change
     * it only for an incompatible change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * One comma-separated string, not a list. The tests' saves send "-1" (with selectArea -1),
     * stored as the single area row -1; "330000,330100,330106", stored as three rows; and "",
     * which stores no area rows at all.
     */
    private String areaCodes;
    private String adCodeCode;
    /**
     * A Boolean wrapper, so a request without it leaves null rather than false; check for null
     * before unboxing.
     */
    private Boolean isMerchant;
    private Long merchantId;
    private Integer method;
    /**
     * The tests send -1 together with areaCodes "-1" for the nationwide case and 0 when they list
     * explicit area codes.
     */
    private Integer selectArea;
    /**
     * Held as a single string like areaCodes; the tests send an empty string here.
     */
    private String merchantIds;
    private String storeIds;
    private Integer jumpType;
    private MerchantProductVO product;
    /**
     * The tests place sources under ad code 11, and the change message published on ad_change
     * after a save contains it.
     */
    private Long adCodeId;
    /**
     * Channel objects with code and name; channels below holds only the codes, and the tests send
     * both with the same code.
     */
    private List<AdCodeChannelDTO> channelArr;
    /**
     * Platform codes as strings, such as "2" in the tests; the detail answer in the tests returns
     * them the same way.
     */
    private List<String> platforms;
    private List<String> channels;
    private Integer sourceType;
    /**
     * In the tests' saves this value, not jumpParam, becomes the link_url of the source's channel
     * row.
     */
    private String jumpParamH5;
    /**
     * One image URL per client kind follows; the tests' saves fill only h5ImgUrl.
     */
    private String imgUrl;
    private String h5ImgUrl;
    private String appImgUrl;
    private String tvImgUrl;
    private String appletImgUrl;
    private String wxAppletImgUrl;
    private String posImgUrl;
    /**
     * File URLs and their preview images, also one per client kind; none of them is derived from
     * another.
     */
    private String h5FileUrl;
    private String appFileUrl;
    private String appletFileUrl;
    private String wxAppletFileUrl;
    private String h5FileImgUrl;
    private String appletFileImgUrl;
    private String wxAppletFileImgUrl;
    /**
     * Null for a new source: in the tests a save without it inserts a new row, and a save with it
     * updates the row with that id.
     */
    private Long adSourceId;
    private String name;
    private String content;
    /**
     * Bound from epoch milliseconds in the tests: start is now minus 3600000 ms (one hour) and end
     * is now plus 86400000 ms (one day).
     */
    private Date startTime;
    private Date endTime;
    /**
     * Ordering value; in the tests, exchanging the sort values of two sources changes which one
     * the list shows first.
     */
    private Long sort;
    private Integer probability;
    private Long assocId;
    private Integer assocType;
    private String assocName;
    private Integer adType;
    private String logoUrl;
    private String label;
    private Integer showType;
    private Integer isColorCascade;
    private String colorCode;
    /**
     * Labels as a list, kept apart from the single-string labels field at the end; setting one
     * does not change the other.
     */
    private List<String> selectLabels;
    private Integer labelRule;
    private Integer videoType;
    private String videoUrl;
    private String jumpParam;
    private Long cateOrBrandId;
    private Integer selectionJumpWay;
    private String selectionWayItems;
    private String deliveryWay;
    private String deliveryWayItems;
    /**
     * Text forms of the times, separate from startTime and endTime; setting either pair leaves the
     * other unchanged.
     */
    private String startTimeStr;
    private String endTimeStr;
    /**
     * The tests' saves send an empty country.
     */
    private String country;
    /**
     * Product name and code held as plain strings beside the product object; they are not read
     * from it.
     */
    private String productName;
    private String productCode;
    private String labels;

    public String getAreaCodes() {
        return areaCodes;
    }

    public void setAreaCodes(String areaCodes) {
        this.areaCodes = areaCodes;
    }

    public String getAdCodeCode() {
        return adCodeCode;
    }

    public void setAdCodeCode(String adCodeCode) {
        this.adCodeCode = adCodeCode;
    }

    /**
     * For a Boolean wrapper, JavaBeans only recognises a get-prefixed accessor, so getIsMerchant
     * gives the property isMerchant, and an isMerchant() method would not be picked up.
     */
    public Boolean getIsMerchant() {
        return isMerchant;
    }

    public void setIsMerchant(Boolean isMerchant) {
        this.isMerchant = isMerchant;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getMethod() {
        return method;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public Integer getSelectArea() {
        return selectArea;
    }

    public void setSelectArea(Integer selectArea) {
        this.selectArea = selectArea;
    }

    public String getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(String merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public MerchantProductVO getProduct() {
        return product;
    }

    public void setProduct(MerchantProductVO product) {
        this.product = product;
    }

    public Long getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(Long adCodeId) {
        this.adCodeId = adCodeId;
    }

    public List<AdCodeChannelDTO> getChannelArr() {
        return channelArr;
    }

    public void setChannelArr(List<AdCodeChannelDTO> channelArr) {
        this.channelArr = channelArr;
    }

    public List<String> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<String> platforms) {
        this.platforms = platforms;
    }

    public List<String> getChannels() {
        return channels;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getJumpParamH5() {
        return jumpParamH5;
    }

    public void setJumpParamH5(String jumpParamH5) {
        this.jumpParamH5 = jumpParamH5;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getWxAppletImgUrl() {
        return wxAppletImgUrl;
    }

    public void setWxAppletImgUrl(String wxAppletImgUrl) {
        this.wxAppletImgUrl = wxAppletImgUrl;
    }

    public String getPosImgUrl() {
        return posImgUrl;
    }

    public void setPosImgUrl(String posImgUrl) {
        this.posImgUrl = posImgUrl;
    }

    public String getH5FileUrl() {
        return h5FileUrl;
    }

    public void setH5FileUrl(String h5FileUrl) {
        this.h5FileUrl = h5FileUrl;
    }

    public String getAppFileUrl() {
        return appFileUrl;
    }

    public void setAppFileUrl(String appFileUrl) {
        this.appFileUrl = appFileUrl;
    }

    public String getAppletFileUrl() {
        return appletFileUrl;
    }

    public void setAppletFileUrl(String appletFileUrl) {
        this.appletFileUrl = appletFileUrl;
    }

    public String getWxAppletFileUrl() {
        return wxAppletFileUrl;
    }

    public void setWxAppletFileUrl(String wxAppletFileUrl) {
        this.wxAppletFileUrl = wxAppletFileUrl;
    }

    public String getH5FileImgUrl() {
        return h5FileImgUrl;
    }

    public void setH5FileImgUrl(String h5FileImgUrl) {
        this.h5FileImgUrl = h5FileImgUrl;
    }

    public String getAppletFileImgUrl() {
        return appletFileImgUrl;
    }

    public void setAppletFileImgUrl(String appletFileImgUrl) {
        this.appletFileImgUrl = appletFileImgUrl;
    }

    public String getWxAppletFileImgUrl() {
        return wxAppletFileImgUrl;
    }

    public void setWxAppletFileImgUrl(String wxAppletFileImgUrl) {
        this.wxAppletFileImgUrl = wxAppletFileImgUrl;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public List<String> getSelectLabels() {
        return selectLabels;
    }

    public void setSelectLabels(List<String> selectLabels) {
        this.selectLabels = selectLabels;
    }

    public Integer getLabelRule() {
        return labelRule;
    }

    public void setLabelRule(Integer labelRule) {
        this.labelRule = labelRule;
    }

    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public Long getCateOrBrandId() {
        return cateOrBrandId;
    }

    public void setCateOrBrandId(Long cateOrBrandId) {
        this.cateOrBrandId = cateOrBrandId;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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
}
