/*
 * Carries an ad source's details for the external interface, extending AdSourceDetailVO with
 * merchant-area entries, start and end times as strings, and several text and flag fields, all
 * reached through plain getters and setters.
 */
package com.calvatro.ad.web.vo;

import com.calvatro.ad.model.vo.AdSourceDetailVO;

import java.util.List;

/**
 * 广告源 对外接口
 *
 */
public class AdSourceDetailInfo  extends AdSourceDetailVO {
    /**
     * The setter stores the list reference as given and the getter returns that same reference,
     * with no copy or null check.
     */
    private List<AdSourceMerchantAreaInfo> adMerchantAreaList;


    /**
     * Times are kept as strings, and nothing in this class parses or validates them.
     */
    private String starttimeStr;
    private String endtimeStr;
    private String qzinfo;
    private boolean sfqy;

    private String merchantNames;

    private String refLinkInfo;



	public List<AdSourceMerchantAreaInfo> getAdMerchantAreaList() {
		return adMerchantAreaList;
	}

	public void setAdMerchantAreaList(
			List<AdSourceMerchantAreaInfo> adMerchantAreaList) {
		this.adMerchantAreaList = adMerchantAreaList;
	}

	public String getStarttimeStr() {
		return starttimeStr;
	}

	public void setStarttimeStr(String starttimeStr) {
		this.starttimeStr = starttimeStr;
	}

	public String getEndtimeStr() {
		return endtimeStr;
	}

	public void setEndtimeStr(String endtimeStr) {
		this.endtimeStr = endtimeStr;
	}

	public String getQzinfo() {
		return qzinfo;
	}

	public void setQzinfo(String qzinfo) {
		this.qzinfo = qzinfo;
	}

	public boolean isSfqy() {
		return sfqy;
	}

	public void setSfqy(boolean sfqy) {
		this.sfqy = sfqy;
	}

    public String getMerchantNames() {
        return merchantNames;
    }

    public void setMerchantNames(String merchantNames) {
        this.merchantNames = merchantNames;
    }

    public String getRefLinkInfo() {
        return refLinkInfo;
    }

    public void setRefLinkInfo(String refLinkInfo) {
        this.refLinkInfo = refLinkInfo;
    }
}
