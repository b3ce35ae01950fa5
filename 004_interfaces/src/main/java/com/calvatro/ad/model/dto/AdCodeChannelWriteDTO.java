/*
 * Request to write the channels of one ad code, together with the company and merchant it belongs
 * to.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.List;

public class AdCodeChannelWriteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long adCodeId;
    /**
     * Holds the very list passed to the setter, not a copy, so later changes made by the caller
     * show here. Null is allowed.
     */
    private List<AdCodeChannelDTO> channelArr;
    private Long companyId;
    private Long merchantId;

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
}
