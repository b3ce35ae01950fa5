/*
 * Holds the shared limits of an ad code: id, app code, code, height and width, a source size
 * limit, maximum sizes for images, videos, files and file images, and video image dimensions.
 * AdCodePO extends it, so it inherits these fields and accessors. Because this class is itself
 * Serializable, serializing a subclass instance writes these fields too. The accessors only store
 * and return values.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class AdBaseCodePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String appCode;
    /**
     * All limits are boxed Integers. Null means not set, and no accessor rejects negative or zero
     * values.
     */
    private Integer sourceSizeLimit;
    private String code;
    /**
     * Height and width are independent fields, and nothing relates them to the video image
     * dimensions below.
     */
    private Integer height;
    private Integer width;
    /**
     * This class fixes no unit for the size limits and stores each value exactly as given.
     */
    private Integer imageMaxSize;
    private Integer videoImageWidth;
    private Integer videoImageHeight;
    private Integer videoMaxSize;
    private Integer fileMaxSize;
    private Integer fileImageMaxSize;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Integer getSourceSizeLimit() {
        return sourceSizeLimit;
    }

    public void setSourceSizeLimit(Integer sourceSizeLimit) {
        this.sourceSizeLimit = sourceSizeLimit;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getImageMaxSize() {
        return imageMaxSize;
    }

    public void setImageMaxSize(Integer imageMaxSize) {
        this.imageMaxSize = imageMaxSize;
    }

    public Integer getVideoImageWidth() {
        return videoImageWidth;
    }

    public void setVideoImageWidth(Integer videoImageWidth) {
        this.videoImageWidth = videoImageWidth;
    }

    public Integer getVideoImageHeight() {
        return videoImageHeight;
    }

    public void setVideoImageHeight(Integer videoImageHeight) {
        this.videoImageHeight = videoImageHeight;
    }

    public Integer getVideoMaxSize() {
        return videoMaxSize;
    }

    public void setVideoMaxSize(Integer videoMaxSize) {
        this.videoMaxSize = videoMaxSize;
    }

    public Integer getFileMaxSize() {
        return fileMaxSize;
    }

    public void setFileMaxSize(Integer fileMaxSize) {
        this.fileMaxSize = fileMaxSize;
    }

    public Integer getFileImageMaxSize() {
        return fileImageMaxSize;
    }

    public void setFileImageMaxSize(Integer fileImageMaxSize) {
        this.fileImageMaxSize = fileImageMaxSize;
    }
}
