/*
 * Serializable bean for one merchant product: its names, identifiers, price, stock, sales figures
 * and rating data, each behind a plain getter and setter. Every field is a wrapper type or a
 * String, so a value never set reads as null rather than zero. Nothing is validated, derived or
 * kept consistent between fields here.
 */
package com.calvatro.ad.model.vo;

import java.io.Serializable;

public class MerchantProductVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String productName;
    /**
     * id and productId are separate fields, and nothing in this class ties one to the other, so
     * callers must fill each one themselves.
     */
    private Long id;
    /**
     * Price is a Double, so a value such as 0.1 is held as a binary approximation. ProductSimpleVO
     * holds price as a BigDecimal, so copying between the two types goes through a conversion.
     */
    private Double price;
    private Long categoryId;
    private Long merchantId;
    private Long stock;
    private Long productId;
    private String picUrl;
    /**
     * volume4sale and realVolume4sale are two independent String fields, each returned exactly as
     * set with no parsing.
     */
    private String volume4sale;
    private Long companyId;
    private Long merchantSeriesId;
    /**
     * type and saleType are Integer codes that this class stores but never interprets.
     */
    private Integer type;
    /**
     * tax, rate and positiveRate are kept as text. Any arithmetic on them needs parsing by the
     * caller, and that parsing fails on values that are not numbers.
     */
    private String tax;
    private String standard;
    private Integer saleType;
    private String productCode;
    private String realVolume4sale;
    private String rate;
    private Integer ratingCount;
    private String positiveRate;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStock() {
        return stock;
    }

    public void setStock(Long stock) {
        this.stock = stock;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVolume4sale() {
        return volume4sale;
    }

    public void setVolume4sale(String volume4sale) {
        this.volume4sale = volume4sale;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantSeriesId() {
        return merchantSeriesId;
    }

    public void setMerchantSeriesId(Long merchantSeriesId) {
        this.merchantSeriesId = merchantSeriesId;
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

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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
}
