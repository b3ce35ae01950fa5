/*
 * Holds the query for one service or page configuration lookup and builds the cache key that
 * identifies it. The constructors fill page code, service name, system and platform either field
 * by field or from a CmsPageConfigEnum, and only the no-argument form takes companyId from
 * SystemContext. getCacheKey joins getPrimaryCacheKey, which reads a fixed list of properties,
 * with the param map, so fields outside that list never change the key.
 */
package com.calvatro.ad.business.client.dto;

import com.calvatro.ad.business.utils.CacheableInput;
import com.calvatro.ad.business.utils.GlobalCacheKeyUtils;
import com.calvatro.ad.model.cms.CmsPageConfigEnum;
import com.calvatro.ad.model.cms.CmsPlatformEnum;
import com.calvatro.ad.model.cms.SystemEnum;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.user.client.model.dto.DomainInfoDTO;

import java.io.Serializable;
import java.util.Map;

public class ConfigDTO implements Serializable, CacheableInput {
	/**
	 * 商家类型
	 *
	 */
	private Integer ownerType;
	/**
	 * 商家ID
	 *
	 */
	private Long ownerId;
	private String productType;
	/**
	 * serviceCode is left out of the cache key, while serviceName is part of it.
	 */
	private String serviceCode;
	private String serviceName;
	private String pageCode;
	private Map<String,String> param;
	/**
	 * 终端ID
	 *
	 */
	private Long platformId;
	/**
	 *系统Id
	 *
	 */
	private Long systemId;
	private Long companyId;
	/**
	 * Also left out of the cache key; its getter and setter use this capitalised field name
	 * directly.
	 */
	private String  OwnerProductType;
	// true 代表是cms自定义的service 配置在装修中
	// false 代表是非cms自定义的 配置在code_config_xx中
	private boolean checkCmsPage = true;


	/**
	 * domainInfo, channelName and channelCode appear in neither cache-key method, so requests that
	 * differ only in them get the same key.
	 */
	private DomainInfoDTO domainInfo;

	private String channelName;

	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public DomainInfoDTO getDomainInfo() {
		return domainInfo;
	}

	public void setDomainInfo(DomainInfoDTO domainInfo) {
		this.domainInfo = domainInfo;
	}

	/**
	 * Reads the company from the current SystemContext when the object is built; checkCmsPage
	 * keeps its default of true.
	 */
	public ConfigDTO(){
		this.companyId = SystemContext.getCompanyId();
	}

	/**
	 * Sets every lookup field from the arguments; the owner and product fields stay null.
	 */
	public ConfigDTO(boolean checkCmsPage,String serviceName, String pageCode, Map<String, String> param, Long platformId, Long systemId, Long companyId) {
		this.checkCmsPage=checkCmsPage;
		this.serviceName = serviceName;
		this.pageCode = pageCode;
		this.param = param;
		this.platformId = platformId;
		this.systemId = systemId;
		this.companyId = companyId;
	}

	/**
	 * Copies system, platform, page code and service name from the enum, converts the two ids with
	 * Long.valueOf, and takes checkCmsPage from the caller.
	 */
	public ConfigDTO(CmsPageConfigEnum cmsPageConfigEnum,Long companyId,Map<String,String> param,boolean checkCmsPage){
		this.systemId = Long.valueOf(cmsPageConfigEnum.getSystemId());
		this.platformId = Long.valueOf(cmsPageConfigEnum.getPlatform());
		this.pageCode = cmsPageConfigEnum.getPageCode();
		this.serviceName = cmsPageConfigEnum.getServiceName();
		this.companyId = companyId;
		this.param = param;
		this.checkCmsPage = checkCmsPage;
	}

	/**
	 * Uses the same enum source, but the platform comes from the argument and checkCmsPage is
	 * forced to false; platformId is unboxed to widen it to long, so a null argument throws
	 * NullPointerException.
	 */
	public ConfigDTO(CmsPageConfigEnum cmsPageConfigEnum,Integer platformId,Long companyId,Map<String,String> param){
		this.systemId = Long.valueOf(cmsPageConfigEnum.getSystemId());
		this.platformId = Long.valueOf(platformId);
		this.pageCode = cmsPageConfigEnum.getPageCode();
		this.serviceName = cmsPageConfigEnum.getServiceName();
		this.companyId = companyId;
		this.param = param;
		this.checkCmsPage = false;
	}


	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getPageCode() {
		return pageCode;
	}

	public void setPageCode(String pageCode) {
		this.pageCode = pageCode;
	}

	public Map<String, String> getParam() {
		return param;
	}

	public void setParam(Map<String, String> param) {
		this.param = param;
	}

	public Long getPlatformId() {
		return platformId;
	}

	@Deprecated
	public void setPlatformId(Long platformId) {
		this.platformId = platformId;
	}

	/**
	 * Enum-based alternative to the deprecated setPlatformId; converts the enum's platform value
	 * with Long.valueOf.
	 */
	public void setPlatform(CmsPlatformEnum platform){
		this.platformId = Long.valueOf(platform.getPlatform());
	}

	public Long getSystemId() {
		return systemId;
	}

	@Deprecated
	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}

	/**
	 * Enum-based alternative to the deprecated setSystemId; stores the enum's id as returned.
	 */
	public void setSystem(SystemEnum systemEnum){
		this.systemId = systemEnum.getSystemId();
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}


	public boolean isCheckCmsPage() {
		return checkCmsPage;
	}

	public void setCheckCmsPage(boolean checkCmsPage) {
		this.checkCmsPage = checkCmsPage;
	}

	@Override
	public String toString() {
		return "ConfigDTO{" +
				"ownerType=" + ownerType +
				", ownerId=" + ownerId +
				", productType='" + productType + '\'' +
				", serviceCode='" + serviceCode + '\'' +
				", serviceName='" + serviceName + '\'' +
				", pageCode='" + pageCode + '\'' +
				", param=" + param +
				", platformId=" + platformId +
				", systemId=" + systemId +
				", companyId=" + companyId +
				", OwnerProductType='" + OwnerProductType + '\'' +
				", checkCmsPage=" + checkCmsPage +
				", domainInfo=" + domainInfo +
				", channelName='" + channelName + '\'' +
				", channelCode='" + channelCode + '\'' +
				'}';
	}

	/**
	 * Two requests that match on every primary field are told apart only by what appendProperty
	 * produces for their param maps.
	 */
	@Override
	public String getCacheKey() {
		StringBuilder builder = new StringBuilder(getPrimaryCacheKey());
		builder.append(GlobalCacheKeyUtils.appendProperty(param));
		return builder.toString();
	}
	public String getOwnerProductType() {
		return OwnerProductType;
	}

	public void setOwnerProductType(String ownerProductType) {
		OwnerProductType = ownerProductType;
	}

	/**
	 * Builds the key from exactly nine named properties, checkCmsPage included, so the key also
	 * depends on whether the cms-page check is on.
	 */
	public String getPrimaryCacheKey(){
		return GlobalCacheKeyUtils.appendProperties(this,"ownerType",
				"ownerId",
				"productType",
				"serviceName",
				"pageCode",
				"platformId",
				"systemId",
				"companyId", "checkCmsPage").toString();
	}

	public Integer getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(Integer ownerType) {
		this.ownerType = ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
}
