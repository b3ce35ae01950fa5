/*
 * Carries one sales channel of an ad code: a name and code, seven platform flags and, for each
 * platform, six Long limits. The limits cover image height, width and size, source size, file
 * image size and file size. The class holds no logic: every setter stores its argument and every
 * getter returns it. The flags are primitive booleans that read false until set. Each limit is a
 * Long that reads null until set, so an unset limit can be told apart from zero.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;

/**
 * Serializable, so every field value must be serializable as well; all fields are String, Long or
 * boolean.
 */
public class AdCodeChannelDTO implements Serializable {

    /**
     * Fixed at 1L. Java serialization refuses a stream written by a class whose value differs, so
     * keep it in step with incompatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The channel name and code are free strings. Nothing here checks them against AdChannelEnum
     * or against each other.
     */
    private String channelName;
    private String channelCode;
    /**
     * Seven flags, matching the seven constants of PlatformTypeEnum in count and order. Nothing
     * here keeps a flag in step with its limits, so limits may be set for a platform whose flag is
     * false.
     */
    private boolean webPlatfrom;
    private boolean h5Platfrom;
    private boolean appPlatfrom;
    private boolean tvPlatfrom;
    private boolean appletPlatfrom;
    private boolean posPlatfrom;
    private boolean wxAppletPlatfrom;
    /**
     * Web limits, in the order height, width, image size, source limit, file image size, file
     * size. The app, TV, applet, POS and wxApplet blocks follow the same order.
     */
    private Long webImageHeight;
    private Long webImageWidth;
    private Long webImageSize;
    private Long webSourceSizeLimit;
    private Long webFileImageSize;
    private Long webFileSize;
    /**
     * Only the H5 block puts its source size limit after the two file sizes. When copying blocks,
     * match fields by name, not by position.
     */
    private Long h5ImageHeight;
    private Long h5ImageWidth;
    private Long h5ImageSize;
    private Long h5FileImageSize;
    private Long h5FileSize;
    private Long h5SourceSizeLimit;
    private Long appImageHeight;
    private Long appImageWidth;
    private Long appImageSize;
    private Long appSourceSizeLimit;
    private Long appFileImageSize;
    private Long appFileSize;
    private Long tvImageHeight;
    private Long tvImageWidth;
    private Long tvImageSize;
    private Long tvSourceSizeLimit;
    private Long tvFileImageSize;
    private Long tvFileSize;
    /**
     * Applet and wxApplet have separate blocks and separate flags, so setting one leaves the other
     * untouched.
     */
    private Long appletImageHeight;
    private Long appletImageWidth;
    private Long appletImageSize;
    private Long appletSourceSizeLimit;
    private Long appletFileImageSize;
    private Long appletFileSize;
    private Long posImageHeight;
    private Long posImageWidth;
    private Long posImageSize;
    private Long posSourceSizeLimit;
    private Long posFileImageSize;
    private Long posFileSize;
    private Long wxAppletImageHeight;
    private Long wxAppletImageWidth;
    private Long wxAppletImageSize;
    private Long wxAppletSourceSizeLimit;
    private Long wxAppletFileImageSize;
    private Long wxAppletFileSize;
    /**
     * The ad code id here is a String, while AdCodeChannelWriteDTO, which holds a list of these,
     * keeps its own adCodeId as a Long. Nothing in this class converts or compares the two.
     */
    private String adCodeId;

    /**
     * The getter and setter pairs below are plain accessors. The class defines no equals or
     * hashCode, so two instances holding the same values are still unequal by equals.
     */
    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * A primitive boolean getter with the is prefix, so bean tools name the property webPlatfrom.
     * The same holds for the six flag getters below.
     */
    public boolean isWebPlatfrom() {
        return webPlatfrom;
    }

    /**
     * Takes a primitive, so passing a null Boolean throws a NullPointerException on unboxing
     * before the field changes.
     */
    public void setWebPlatfrom(boolean webPlatfrom) {
        this.webPlatfrom = webPlatfrom;
    }

    public boolean isH5Platfrom() {
        return h5Platfrom;
    }

    public void setH5Platfrom(boolean h5Platfrom) {
        this.h5Platfrom = h5Platfrom;
    }

    public boolean isAppPlatfrom() {
        return appPlatfrom;
    }

    public void setAppPlatfrom(boolean appPlatfrom) {
        this.appPlatfrom = appPlatfrom;
    }

    public boolean isTvPlatfrom() {
        return tvPlatfrom;
    }

    public void setTvPlatfrom(boolean tvPlatfrom) {
        this.tvPlatfrom = tvPlatfrom;
    }

    public boolean isAppletPlatfrom() {
        return appletPlatfrom;
    }

    public void setAppletPlatfrom(boolean appletPlatfrom) {
        this.appletPlatfrom = appletPlatfrom;
    }

    public boolean isPosPlatfrom() {
        return posPlatfrom;
    }

    public void setPosPlatfrom(boolean posPlatfrom) {
        this.posPlatfrom = posPlatfrom;
    }

    public boolean isWxAppletPlatfrom() {
        return wxAppletPlatfrom;
    }

    public void setWxAppletPlatfrom(boolean wxAppletPlatfrom) {
        this.wxAppletPlatfrom = wxAppletPlatfrom;
    }

    /**
     * Returns the stored Long, which may be null. Unboxing it to long while it is unset throws a
     * NullPointerException.
     */
    public Long getWebImageHeight() {
        return webImageHeight;
    }

    /**
     * Accepts any value, including null, zero or negative. No range or unit check is done here or
     * in the other limit setters.
     */
    public void setWebImageHeight(Long webImageHeight) {
        this.webImageHeight = webImageHeight;
    }

    public Long getWebImageWidth() {
        return webImageWidth;
    }

    public void setWebImageWidth(Long webImageWidth) {
        this.webImageWidth = webImageWidth;
    }

    public Long getWebImageSize() {
        return webImageSize;
    }

    public void setWebImageSize(Long webImageSize) {
        this.webImageSize = webImageSize;
    }

    /**
     * This class keeps one source limit per platform, unlike the single sourceSizeLimit of
     * AdCodeWriteDTO. Nothing in this class derives one from the other.
     */
    public Long getWebSourceSizeLimit() {
        return webSourceSizeLimit;
    }

    public void setWebSourceSizeLimit(Long webSourceSizeLimit) {
        this.webSourceSizeLimit = webSourceSizeLimit;
    }

    /**
     * File image size and file size are limits separate from the image size. Nothing here relates
     * them or requires one not to exceed another.
     */
    public Long getWebFileImageSize() {
        return webFileImageSize;
    }

    public void setWebFileImageSize(Long webFileImageSize) {
        this.webFileImageSize = webFileImageSize;
    }

    public Long getWebFileSize() {
        return webFileSize;
    }

    public void setWebFileSize(Long webFileSize) {
        this.webFileSize = webFileSize;
    }

    public Long getH5ImageHeight() {
        return h5ImageHeight;
    }

    public void setH5ImageHeight(Long h5ImageHeight) {
        this.h5ImageHeight = h5ImageHeight;
    }

    public Long getH5ImageWidth() {
        return h5ImageWidth;
    }

    public void setH5ImageWidth(Long h5ImageWidth) {
        this.h5ImageWidth = h5ImageWidth;
    }

    public Long getH5ImageSize() {
        return h5ImageSize;
    }

    public void setH5ImageSize(Long h5ImageSize) {
        this.h5ImageSize = h5ImageSize;
    }

    public Long getH5FileImageSize() {
        return h5FileImageSize;
    }

    public void setH5FileImageSize(Long h5FileImageSize) {
        this.h5FileImageSize = h5FileImageSize;
    }

    public Long getH5FileSize() {
        return h5FileSize;
    }

    public void setH5FileSize(Long h5FileSize) {
        this.h5FileSize = h5FileSize;
    }

    /**
     * Getter of the H5 source limit. Its field sits last in the H5 block, which changes nothing in
     * how it is read or written.
     */
    public Long getH5SourceSizeLimit() {
        return h5SourceSizeLimit;
    }

    public void setH5SourceSizeLimit(Long h5SourceSizeLimit) {
        this.h5SourceSizeLimit = h5SourceSizeLimit;
    }

    public Long getAppImageHeight() {
        return appImageHeight;
    }

    public void setAppImageHeight(Long appImageHeight) {
        this.appImageHeight = appImageHeight;
    }

    public Long getAppImageWidth() {
        return appImageWidth;
    }

    public void setAppImageWidth(Long appImageWidth) {
        this.appImageWidth = appImageWidth;
    }

    public Long getAppImageSize() {
        return appImageSize;
    }

    public void setAppImageSize(Long appImageSize) {
        this.appImageSize = appImageSize;
    }

    public Long getAppSourceSizeLimit() {
        return appSourceSizeLimit;
    }

    public void setAppSourceSizeLimit(Long appSourceSizeLimit) {
        this.appSourceSizeLimit = appSourceSizeLimit;
    }

    public Long getAppFileImageSize() {
        return appFileImageSize;
    }

    public void setAppFileImageSize(Long appFileImageSize) {
        this.appFileImageSize = appFileImageSize;
    }

    public Long getAppFileSize() {
        return appFileSize;
    }

    public void setAppFileSize(Long appFileSize) {
        this.appFileSize = appFileSize;
    }

    public Long getTvImageHeight() {
        return tvImageHeight;
    }

    public void setTvImageHeight(Long tvImageHeight) {
        this.tvImageHeight = tvImageHeight;
    }

    public Long getTvImageWidth() {
        return tvImageWidth;
    }

    public void setTvImageWidth(Long tvImageWidth) {
        this.tvImageWidth = tvImageWidth;
    }

    public Long getTvImageSize() {
        return tvImageSize;
    }

    public void setTvImageSize(Long tvImageSize) {
        this.tvImageSize = tvImageSize;
    }

    public Long getTvSourceSizeLimit() {
        return tvSourceSizeLimit;
    }

    public void setTvSourceSizeLimit(Long tvSourceSizeLimit) {
        this.tvSourceSizeLimit = tvSourceSizeLimit;
    }

    public Long getTvFileImageSize() {
        return tvFileImageSize;
    }

    public void setTvFileImageSize(Long tvFileImageSize) {
        this.tvFileImageSize = tvFileImageSize;
    }

    public Long getTvFileSize() {
        return tvFileSize;
    }

    public void setTvFileSize(Long tvFileSize) {
        this.tvFileSize = tvFileSize;
    }

    public Long getAppletImageHeight() {
        return appletImageHeight;
    }

    public void setAppletImageHeight(Long appletImageHeight) {
        this.appletImageHeight = appletImageHeight;
    }

    public Long getAppletImageWidth() {
        return appletImageWidth;
    }

    public void setAppletImageWidth(Long appletImageWidth) {
        this.appletImageWidth = appletImageWidth;
    }

    public Long getAppletImageSize() {
        return appletImageSize;
    }

    public void setAppletImageSize(Long appletImageSize) {
        this.appletImageSize = appletImageSize;
    }

    public Long getAppletSourceSizeLimit() {
        return appletSourceSizeLimit;
    }

    public void setAppletSourceSizeLimit(Long appletSourceSizeLimit) {
        this.appletSourceSizeLimit = appletSourceSizeLimit;
    }

    public Long getAppletFileImageSize() {
        return appletFileImageSize;
    }

    public void setAppletFileImageSize(Long appletFileImageSize) {
        this.appletFileImageSize = appletFileImageSize;
    }

    public Long getAppletFileSize() {
        return appletFileSize;
    }

    public void setAppletFileSize(Long appletFileSize) {
        this.appletFileSize = appletFileSize;
    }

    public Long getPosImageHeight() {
        return posImageHeight;
    }

    public void setPosImageHeight(Long posImageHeight) {
        this.posImageHeight = posImageHeight;
    }

    public Long getPosImageWidth() {
        return posImageWidth;
    }

    public void setPosImageWidth(Long posImageWidth) {
        this.posImageWidth = posImageWidth;
    }

    public Long getPosImageSize() {
        return posImageSize;
    }

    public void setPosImageSize(Long posImageSize) {
        this.posImageSize = posImageSize;
    }

    public Long getPosSourceSizeLimit() {
        return posSourceSizeLimit;
    }

    public void setPosSourceSizeLimit(Long posSourceSizeLimit) {
        this.posSourceSizeLimit = posSourceSizeLimit;
    }

    public Long getPosFileImageSize() {
        return posFileImageSize;
    }

    public void setPosFileImageSize(Long posFileImageSize) {
        this.posFileImageSize = posFileImageSize;
    }

    public Long getPosFileSize() {
        return posFileSize;
    }

    public void setPosFileSize(Long posFileSize) {
        this.posFileSize = posFileSize;
    }

    public Long getWxAppletImageHeight() {
        return wxAppletImageHeight;
    }

    public void setWxAppletImageHeight(Long wxAppletImageHeight) {
        this.wxAppletImageHeight = wxAppletImageHeight;
    }

    public Long getWxAppletImageWidth() {
        return wxAppletImageWidth;
    }

    public void setWxAppletImageWidth(Long wxAppletImageWidth) {
        this.wxAppletImageWidth = wxAppletImageWidth;
    }

    public Long getWxAppletImageSize() {
        return wxAppletImageSize;
    }

    public void setWxAppletImageSize(Long wxAppletImageSize) {
        this.wxAppletImageSize = wxAppletImageSize;
    }

    public Long getWxAppletSourceSizeLimit() {
        return wxAppletSourceSizeLimit;
    }

    public void setWxAppletSourceSizeLimit(Long wxAppletSourceSizeLimit) {
        this.wxAppletSourceSizeLimit = wxAppletSourceSizeLimit;
    }

    public Long getWxAppletFileImageSize() {
        return wxAppletFileImageSize;
    }

    public void setWxAppletFileImageSize(Long wxAppletFileImageSize) {
        this.wxAppletFileImageSize = wxAppletFileImageSize;
    }

    /**
     * The last limit getter; like the others, it returns null until setWxAppletFileSize is called.
     */
    public Long getWxAppletFileSize() {
        return wxAppletFileSize;
    }

    public void setWxAppletFileSize(Long wxAppletFileSize) {
        this.wxAppletFileSize = wxAppletFileSize;
    }

    /**
     * Returns the id text as stored. A numeric id taken from AdCodeChannelWriteDTO has to be
     * turned into text by the caller before it can be set here.
     */
    public String getAdCodeId() {
        return adCodeId;
    }

    /**
     * Stores the string as given, including null or an empty string.
     */
    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }
}
