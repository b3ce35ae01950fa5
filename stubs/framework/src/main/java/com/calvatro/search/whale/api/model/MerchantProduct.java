package com.calvatro.search.whale.api.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class MerchantProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    private String picUrl;
    private Long id;
    private Long categoryId;
    private Long companyId;
    private Long merchantId;
    private Long merchantSeriesId;
    private BigDecimal price;
    private Long productId;
    private String productName;
    private Long stock;
    private Integer type;
    private String tax;
    private String standard;
    private Integer sale_type;
    private String code;
    private String volume4sale;
    private String realVolume4sale;
    private String rate;
    private Integer ratingCount;
    private String positiveRate;
    private Long mmpId;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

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

    public Long getMerchantSeriesId() {
        return merchantSeriesId;
    }

    public void setMerchantSeriesId(Long merchantSeriesId) {
        this.merchantSeriesId = merchantSeriesId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getStock() {
        return stock;
    }

    public void setStock(Long stock) {
        this.stock = stock;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public Integer getSale_type() {
        return sale_type;
    }

    public void setSale_type(Integer sale_type) {
        this.sale_type = sale_type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVolume4sale() {
        return volume4sale;
    }

    public void setVolume4sale(String volume4sale) {
        this.volume4sale = volume4sale;
    }

    public String getRealVolume4sale() {
        return realVolume4sale;
    }

    public void setRealVolume4sale(String realVolume4sale) {
        this.realVolume4sale = realVolume4sale;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public String getPositiveRate() {
        return positiveRate;
    }

    public void setPositiveRate(String positiveRate) {
        this.positiveRate = positiveRate;
    }

    public Long getMmpId() {
        return mmpId;
    }

    public void setMmpId(Long mmpId) {
        this.mmpId = mmpId;
    }
}
