package ody.soa.product.response;

import java.io.Serializable;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class MerchantProductListStoreMerchantProductWithCacheResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String channelCode;
    private String mainPictureUrl;
    private String chineseName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public void setMainPictureUrl(String mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }
}
