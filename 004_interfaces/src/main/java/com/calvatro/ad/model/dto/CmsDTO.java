/*
 * Holds a CMS id, a merchant id, and a start and end date as a serializable bean. The dates are
 * mutable java.util.Date objects stored by reference, and nothing checks that the start falls
 * before the end.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.Date;

public class CmsDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long cmsId;
    private Long merchantId;
    private Date startDate;
    private Date endDate;

    public Long getCmsId() {
        return cmsId;
    }

    public void setCmsId(Long cmsId) {
        this.cmsId = cmsId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
