/*
 * Associates an ad code with a channel for a company, merchant and platform. It carries the
 * channel's own image height, width and size, a source size limit, and file and file image sizes.
 * Besides the single channelCode and channelName it holds a list of channel strings, and nothing
 * here keeps the single code and the list consistent. All values pass through the accessors
 * unchanged.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;
import java.util.List;

public class AdCodeChannelPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Long merchantId;
    /**
     * Held as a Long here, while PlatformChannelDTO stores its platform code as an Integer, so
     * copying between them needs an explicit conversion.
     */
    private Long platformCode;
    private String channelCode;
    /**
     * Held as a String, whereas AdCompanyConfigPO stores its adCodeId as a Long.
     */
    private String adCodeId;
    /**
     * Long, whereas AdBaseCodePO keeps its height, width and size limits as Integer values. A
     * value above Integer.MAX_VALUE copied into those fields would not fit.
     */
    private Long imageHeight;
    private Long imageWidth;
    private Long imageSize;
    private Long sourceSizeLimit;
    private Long fileSize;
    private Long fileImageSize;
    private Long id;
    /**
     * Stored by reference, so the list the caller passed in is the same one returned.
     */
    private List<String> channels;
    private String channelName;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(Long platformCode) {
        this.platformCode = platformCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public Long getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(Long imageHeight) {
        this.imageHeight = imageHeight;
    }

    public Long getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(Long imageWidth) {
        this.imageWidth = imageWidth;
    }

    public Long getImageSize() {
        return imageSize;
    }

    public void setImageSize(Long imageSize) {
        this.imageSize = imageSize;
    }

    public Long getSourceSizeLimit() {
        return sourceSizeLimit;
    }

    public void setSourceSizeLimit(Long sourceSizeLimit) {
        this.sourceSizeLimit = sourceSizeLimit;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Long getFileImageSize() {
        return fileImageSize;
    }

    public void setFileImageSize(Long fileImageSize) {
        this.fileImageSize = fileImageSize;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<String> getChannels() {
        return channels;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
