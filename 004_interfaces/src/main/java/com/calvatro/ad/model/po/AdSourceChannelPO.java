/*
 * Holds one channel's variant of an ad source for a company and platform: type, reference type and
 * id, link, image, file image and file URLs, and the channel code and name. AdSourcePO keeps a
 * list of these, and each field is stored and read back exactly as given.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class AdSourceChannelPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Integer platform;
    /**
     * Boxed Integer codes; null when unset, and unboxing null throws NullPointerException.
     */
    private Integer type;
    private Integer refType;
    /**
     * Held as a String, while AdSourcePO's own id is a Long, so matching an entry to its source
     * needs a conversion.
     */
    private String adSourceId;
    /**
     * Stored as any string; no URL format is checked.
     */
    private String linkUrl;
    private Long refId;
    private String imageUrl;
    /**
     * Independent of imageUrl and fileUrl; setting one neither fills nor clears the others.
     */
    private String fileImageUrl;
    private String fileUrl;
    private String channelCode;
    private Long id;
    private String channelName;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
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

    public String getAdSourceId() {
        return adSourceId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
