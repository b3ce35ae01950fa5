/*
 * Serializable bean for a lighter product record than MerchantProductVO: stock count, name,
 * several Long identifiers, picture URL, sales volume text and price, with plain accessors and no
 * checks. Every field is a wrapper type or reference, so unset values read as null.
 */
package com.calvatro.ad.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductSimpleVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The field is named stockNum here and stock in MerchantProductVO, so mapping between the two
     * types needs explicit field pairing.
     */
    private Long stockNum;
    private String name;
    private Long mpId;
    private Long categoryId;
    private Long merchantId;
    private Long productId;
    private String picUrl;
    private String volume4sale;
    /**
     * Price is a BigDecimal, which keeps exact decimal values. Compare prices with compareTo
     * rather than equals, because equals also compares scale, which makes 1.0 and 1.00 unequal.
     */
    private BigDecimal price;

    public Long getStockNum() {
        return stockNum;
    }

    public void setStockNum(Long stockNum) {
        this.stockNum = stockNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
