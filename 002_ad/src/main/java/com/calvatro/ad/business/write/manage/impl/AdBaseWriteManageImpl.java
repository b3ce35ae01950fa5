/*
 * Writes the ad configuration data: page types, ad codes with their per-company config, ad-code
 * channel rows that hold size limits per platform, and floors with their channel and page links.
 * Incoming DTOs are turned into persistence objects field by field or with Spring's BeanUtils, new
 * ids come from UUIDUtil.getUUID, and each write goes to one of two injected mappers. The update
 * paths reconcile sets of rows: they read the stored rows, insert or update the submitted ones,
 * then delete or soft-delete stored rows that were not submitted, matching rows on composite
 * string keys. A channel DTO carries one flag and one set of image and file sizes per platform;
 * createAdCodeChannelPO splits it into one row per flagged platform, coded 1 to 7, and
 * createAdCodeChannelWriteDTO joins rows back into that shape. The component keeps no state
 * between calls apart from its mappers.
 */
package com.calvatro.ad.business.write.manage.impl;

import com.calvatro.ad.business.read.dao.ad.AdCodeMapper;
import com.calvatro.ad.business.read.dao.ad.PageTypeMapper;
import com.calvatro.ad.business.utils.UUIDUtil;
import com.calvatro.ad.business.write.manage.AdBaseWriteManage;
import com.calvatro.ad.model.constant.AdChannelEnum;
import com.calvatro.ad.model.dto.AdCodeChannelDTO;
import com.calvatro.ad.model.dto.AdCodeChannelWriteDTO;
import com.calvatro.ad.model.dto.AdCodeWriteDTO;
import com.calvatro.ad.model.dto.FloorChannelDTO;
import com.calvatro.ad.model.dto.FloorChannelWriteDTO;
import com.calvatro.ad.model.dto.FloorWriteDTO;
import com.calvatro.ad.model.dto.PageFloorDTO;
import com.calvatro.ad.model.dto.PageTypeWriteDTO;
import com.calvatro.ad.model.dto.PlatformChannelDTO;
import com.calvatro.ad.model.po.AdCodeChannelPO;
import com.calvatro.ad.model.po.AdCodePO;
import com.calvatro.ad.model.po.AdCompanyConfigPO;
import com.calvatro.ad.model.po.FloorChannelPO;
import com.calvatro.ad.model.po.FloorPO;
import com.calvatro.ad.model.po.PageTypePO;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring singleton behind AdBaseWriteManage; since it holds only the two mappers, concurrent calls
 * share nothing else here.
 */
@Component
public class AdBaseWriteManageImpl implements AdBaseWriteManage {

	static Logger log = LoggerFactory.getLogger(AdBaseWriteManageImpl.class);

	/**
	 * Handles ad codes, company configs, ad-code channels, floors, floor channels and page floors;
	 * every write except the three page-type ones goes through it.
	 */
	@Autowired
	private AdCodeMapper adCodeMapper;

	/**
	 * Used only by savePageType, deletePageType and updatePageType.
	 */
	@Autowired
	private PageTypeMapper pageTypeMapper;

	/**
	 * Copies the DTO into a new PageTypePO, renaming pageCode to code and pageName to name; a null
	 * DTO fails at its first getter.
	 */
	@Override
	public void savePageType(PageTypeWriteDTO pageTypeWriteDTO) throws Exception{
		PageTypePO pageType=new PageTypePO();
		pageType.setCompanyId(pageTypeWriteDTO.getCompanyId());
		pageType.setMerchantId(pageTypeWriteDTO.getMerchantId());
		pageType.setSrcCode(pageTypeWriteDTO.getSrcCode());
		pageType.setSrcName(pageTypeWriteDTO.getSrcName());
		pageType.setCode(pageTypeWriteDTO.getPageCode());
		pageType.setName(pageTypeWriteDTO.getPageName());
		pageType.setPlatform(pageTypeWriteDTO.getPlatform());
		pageType.setCreateBy(pageTypeWriteDTO.getCreateBy());
		// A new page type records its creator as its first updater too, so updateBy is never left
		// empty on insert.
		pageType.setUpdateBy(pageTypeWriteDTO.getCreateBy());
		pageTypeMapper.savePageType(pageType);
	}

	/**
	 * Deletes by primary key only; the DTO overload further down removes a company config row
	 * instead.
	 */
	@Override
	public void deleteAdCode(Long id) throws Exception {
		adCodeMapper.deleteAdCode(id);

	}

	@Override
	public void deletePageType(Long id) throws Exception {
		pageTypeMapper.deletePageType(id);

	}

	/**
	 * Passes the caller's PO straight through, so every field the mapper writes must already be
	 * set by the caller.
	 */
	@Override
	public void updatePageType(PageTypePO pageType) throws Exception {
		pageTypeMapper.updatePageType(pageType);

	}

	/**
	 * Inserts an ad code and the company config that links it, giving each a fresh generated id.
	 * Only null input is rejected up front, with business code "190027".
	 */
	@Override
	public void saveAdCode(AdCodeWriteDTO adCodeDTO) throws Exception{
		if(adCodeDTO == null){
			throw OdyExceptionFactory.businessException("190027");
		}
		AdCodePO adCode = createAdCodePO(adCodeDTO);
		AdCompanyConfigPO adCompanyConfig = createAdCompanyConfigPO(adCodeDTO);
		// The config points at the ad code by its code string, copied from the DTO by BeanUtils,
		// and by the id set a few lines below.
		adCompanyConfig.setAdCode(adCode.getCode());
		// A new id always replaces the adCodeId that createAdCodePO copied from the DTO, so a
		// caller cannot choose the id of a new ad code.
		Long adCodeId = UUIDUtil.getUUID("ad-whale");
		adCode.setId(adCodeId);
		// A missing merchant is stored as -1 rather than null; saveAdCodeChannel and
		// updateAdCodeChannel use the same default.
		if(null == adCode.getMerchantId()){
			adCode.setMerchantId(-1L);
		}
		adCompanyConfig.setAdCodeId(adCodeId);
		adCompanyConfig.setId(UUIDUtil.getUUID("ad-whale"));
		// The ad code is written before its company config, which carries adCodeId. The two
		// inserts are not wrapped in a transaction.
		adCodeMapper.saveAdCode(adCode);
		adCodeMapper.associateCompanyConfig(adCompanyConfig);
	}

	/**
	 * Copies every property whose name and type match from the DTO into a new config. A copy
	 * failure is only logged, and the object is still returned with whatever was copied before the
	 * failure.
	 */
	private AdCompanyConfigPO createAdCompanyConfigPO(AdCodeWriteDTO adCodeDTO) {
		AdCompanyConfigPO adCompanyConfig = new AdCompanyConfigPO();
		try {
			BeanUtils.copyProperties(adCodeDTO, adCompanyConfig);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("error copy propterties from AdSourcePO to AdSourceVO");
		}
		return adCompanyConfig;
	}

	/**
	 * Copies matching properties, then sets id from adCodeId, whose name does not match the PO's
	 * id property. Like createAdCompanyConfigPO, a failure is logged and a partly filled PO is
	 * returned.
	 */
	private AdCodePO createAdCodePO(AdCodeWriteDTO adCodeDTO) {
		AdCodePO adCode = new AdCodePO();
		try {
			BeanUtils.copyProperties(adCodeDTO, adCode);
			adCode.setId(adCodeDTO.getAdCodeId());
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("error copy propterties from AdSourcePO to AdSourceVO");
		}
		return adCode;
	}

	/**
	 * Updates an ad code, pushes its source size limit onto its channel rows, then updates its
	 * company config. The config row is chosen by companyConfigId, which must be present in the
	 * DTO.
	 */
	@Override
	public void updateAdCode(AdCodeWriteDTO adCodeDTO) throws Exception {
		Long adCodeId = adCodeDTO.getAdCodeId();
		// Rejects a null or zero id with business code "190028"; a Long id of 0 unboxes and equals
		// 0L, so it fails here too.
		if(adCodeId == null || adCodeId == 0l ){
			throw OdyExceptionFactory.businessException("190028");
		}
		AdCodePO adCode = createAdCodePO(adCodeDTO);
		AdCompanyConfigPO adCompanyConfig = createAdCompanyConfigPO(adCodeDTO);
		// Unlike saveAdCode, the config keeps an existing id taken from the DTO instead of getting
		// a new one.
		adCompanyConfig.setId(adCodeDTO.getCompanyConfigId());
		adCodeMapper.updateAdCode(adCode);
		//同步修改 ad_code_channel表
		AdCodeChannelPO adCodeChannelPO = new AdCodeChannelPO();
		// Only the ad code id and source size limit are set on this PO, so the mapper receives no
		// channel or platform to narrow on beyond the ad code id.
		adCodeChannelPO.setAdCodeId(adCode.getId().toString());
		adCodeChannelPO.setSourceSizeLimit(Long.valueOf(adCode.getSourceSizeLimit()));
		adCodeMapper.updateAdCodeChannelByADcodeId(adCodeChannelPO);

		adCodeMapper.updateAdCodeCompanyConfig(adCompanyConfig);

	}


	/**
	 * Deletes the company config that matches the ad code, company and system ids; the ad code row
	 * itself is left in place.
	 */
	@Override
	public void deleteAdCode(AdCodeWriteDTO adCodeDTO) throws Exception {
		// The map keys are snake_case names, which the mapper statement reads by name, so renaming
		// a key breaks the delete.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("ad_code_id", adCodeDTO.getAdCodeId());
		param.put("company_id", adCodeDTO.getCompanyId());
		param.put("system_id", adCodeDTO.getSystemId());
		adCodeMapper.deleteCompanyConfig(param);

	}

	/**
	 * Sets is_enabled on the config matched by the same three ids as the delete above; the flag is
	 * passed through unchecked.
	 */
	@Override
	public void enableAdCode(AdCodeWriteDTO adCodeDTO) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("ad_code_id", adCodeDTO.getAdCodeId());
		param.put("company_id", adCodeDTO.getCompanyId());
		param.put("system_id", adCodeDTO.getSystemId());
		param.put("is_enabled", adCodeDTO.getIsEnabled());
		adCodeMapper.enableCompanyConfig(param);
	}

	/**
	 * Hands the whole DTO to the mapper and returns 0 whatever the mapper reports.
	 */
	@Override
	public int updateEmailSetting(AdCodeWriteDTO adCodeWriteDTO) throws Exception {

		adCodeMapper.updateEmailSetting(adCodeWriteDTO);
		return 0;
	}

	/**
	 * Inserts one row per flagged platform per channel. Each row gets its own generated id, and no
	 * stored row is read or removed first.
	 */
	@Override
	public void saveAdCodeChannel(AdCodeChannelWriteDTO adCodeChannelWriteDTO) throws Exception {
		if(adCodeChannelWriteDTO == null){
			throw OdyExceptionFactory.businessException("190029");
		}
		List<AdCodeChannelPO> adCodeChannelPOs = createAdCodeChannelPO(adCodeChannelWriteDTO);
		for (AdCodeChannelPO adCodeChannelPO : adCodeChannelPOs) {
			Long adCodeChannelId = UUIDUtil.getUUID("ad-whale");
			adCodeChannelPO.setId(adCodeChannelId);
			if(null == adCodeChannelPO.getMerchantId()){
				adCodeChannelPO.setMerchantId(-1L);
			}
			adCodeMapper.saveAdCodeChannel(adCodeChannelPO);
		}
	}

	/**
	 * Makes the stored channel rows of an ad code match the submitted ones. Existing matches are
	 * updated in place, new ones are inserted with fresh ids, and stored rows that are no longer
	 * submitted are deleted.
	 */
	@Override
	public void updateAdCodeChannel(AdCodeChannelWriteDTO adCodeChannelWriteDTO) throws Exception {
		if(adCodeChannelWriteDTO == null){
			throw OdyExceptionFactory.businessException("190029");
		}
		// The stored rows are read before any write, so rows inserted by the loop below are not in
		// this list and cannot be picked up as excess.
		List<AdCodeChannelPO> adCodeChannelPOsOld = adCodeMapper.queryAdCodeChannelByAdCodeId(adCodeChannelWriteDTO.getAdCodeId()
				.toString());
		List<AdCodeChannelPO> adCodeChannelPOsNew = createAdCodeChannelPO(adCodeChannelWriteDTO);
		for (AdCodeChannelPO adCodeChannelPO : adCodeChannelPOsNew) {
			// Looks up a stored row using the new row; when one comes back with an id, that id is
			// reused so the mapper updates it instead of inserting a duplicate.
			AdCodeChannelPO adCodeChannelOld = adCodeMapper.queryAdCodeChannelByAdCodeIdAndChannelCodeAndPlatformCode(adCodeChannelPO);
			if (adCodeChannelOld != null && adCodeChannelOld.getId() != null) {
				adCodeChannelPO.setId(adCodeChannelOld.getId());
				if(null == adCodeChannelPO.getMerchantId()){
					adCodeChannelPO.setMerchantId(-1L);
				}
				adCodeMapper.updateAdCodeChannel(adCodeChannelPO);
			} else {
				Long adCodeChannelId = UUIDUtil.getUUID("ad-whale");
				adCodeChannelPO.setId(adCodeChannelId);
				if(null == adCodeChannelPO.getMerchantId()){
					adCodeChannelPO.setMerchantId(-1L);
				}
				adCodeMapper.saveAdCodeChannel(adCodeChannelPO);
			}
		}
		// Example: the stored rows are B2C on platforms 1 and 2, and only B2C on platform 1 is
		// submitted. The platform 2 row is excess and gets deleted.
		List<AdCodeChannelPO> adCodeChannelPOsExcess = getExcessAdCodeChannelPOs(adCodeChannelPOsOld,adCodeChannelPOsNew);
		if(!CollectionUtil.isBlank(adCodeChannelPOsExcess)){
			for (AdCodeChannelPO codeChannelPOsExcess : adCodeChannelPOsExcess) {
				adCodeMapper.deleteAdCodeChannel(codeChannelPOsExcess);
			}
		}
	}

	/**
	 * Returns the old rows whose adCodeId_channelCode_platformCode key does not appear among the
	 * new rows. Building the map first keeps this one pass over each list; an empty old list gives
	 * an empty result.
	 */
	private List<AdCodeChannelPO> getExcessAdCodeChannelPOs(List<AdCodeChannelPO> adCodeChannelPOsOld,
			List<AdCodeChannelPO> adCodeChannelPOsNew) {
		ArrayList<AdCodeChannelPO> excessAdCodeChannelPOS = new ArrayList<>();
		HashMap<String, AdCodeChannelPO> newMap = new HashMap<>();
		for (AdCodeChannelPO adCodeChannelPONew:adCodeChannelPOsNew){
			// String concatenation turns a null part into the text "null", so two rows that are
			// both null in the same field still produce the same key.
			String key = adCodeChannelPONew.getAdCodeId()+"_"+adCodeChannelPONew.getChannelCode()+"_"+adCodeChannelPONew.getPlatformCode();
			newMap.put(key,adCodeChannelPONew);
		}
		for (AdCodeChannelPO adCodeChannelPOOld:adCodeChannelPOsOld){
			String key = adCodeChannelPOOld.getAdCodeId()+"_"+adCodeChannelPOOld.getChannelCode()+"_"+adCodeChannelPOOld.getPlatformCode();
			AdCodeChannelPO po = newMap.get(key);
			if (po==null){
				excessAdCodeChannelPOS.add(adCodeChannelPOOld);
			}
		}
		return excessAdCodeChannelPOS;
	}


	/**
	 * String forms of the channel enum codes. Nothing references them.
	 */
	final String B2C=AdChannelEnum.B2C.getCode().toString();

	final String B2B=AdChannelEnum.B2B.getCode().toString();

	final String O2O=AdChannelEnum.O2O.getCode().toString();

	/**
	 * Reads every channel row of an ad code and regroups them into the per-channel form that
	 * createAdCodeChannelPO accepts. Only channelArr is filled; ad code, company and merchant ids
	 * are left unset on the result.
	 */
	@Override
	public AdCodeChannelWriteDTO queryAdCodeChannelWriteDTOAdCodeId(Long adCodeId) throws SQLException{
		List<AdCodeChannelPO> adCodeChannelPOS = adCodeMapper.queryAdCodeChannelByAdCodeId(adCodeId.toString());
		AdCodeChannelWriteDTO adCodeChannelWriteDTO = createAdCodeChannelWriteDTO(adCodeChannelPOS);
		return adCodeChannelWriteDTO;
	}



	/**
	 * Groups rows by channel code and builds one AdCodeChannelDTO per channel. Each row's sizes go
	 * into the fields of its platform code, so a channel stored on platforms 1 and 3 comes back
	 * with the web and app flags set.
	 */
	private AdCodeChannelWriteDTO createAdCodeChannelWriteDTO(List<AdCodeChannelPO> adCodeChannelPOS) {
		AdCodeChannelWriteDTO adCodeChannelWriteDTO = new AdCodeChannelWriteDTO();
		List<AdCodeChannelDTO> channelArr = new ArrayList<>();
		HashMap<String, List<AdCodeChannelPO>> adCodeChannelPOMap = new HashMap<>();
		// Collecting the distinct channel codes first means each channel yields exactly one DTO,
		// however many platform rows it has.
		HashSet<String> channelCodes = new HashSet<>();
		for (AdCodeChannelPO adCodeChannelPO : adCodeChannelPOS) {
			String channelCode = adCodeChannelPO.getChannelCode();
			channelCodes.add(channelCode);
		}
		// Rescans the full row list once per distinct code, so the work is rows times channels;
		// rows keep their original order within each group.
		for (String channelCodeNotRepeat : channelCodes) {
			List<AdCodeChannelPO> sameChannelCodesPO = new ArrayList<>();
			for (AdCodeChannelPO adCodeChannelPO : adCodeChannelPOS) {
				String channelCode = adCodeChannelPO.getChannelCode();
				if(channelCodeNotRepeat.equals(channelCode)){
					sameChannelCodesPO.add(adCodeChannelPO);
				}
			}
			adCodeChannelPOMap.put(channelCodeNotRepeat, sameChannelCodesPO);
		}
		// Iterates a HashMap, so the order of channelArr is not tied to the order of the stored
		// rows.
		for (String channelCode : adCodeChannelPOMap.keySet()) {
			List<AdCodeChannelPO> adCodeChannelPOs = adCodeChannelPOMap.get(channelCode);
			AdCodeChannelDTO adCodeChannelDTO = new AdCodeChannelDTO();
			adCodeChannelDTO.setChannelCode(channelCode);
			// Every group holds at least one row, so get(0) is always there. If rows of one
			// channel differ in name, the first row's name is used.
			adCodeChannelDTO.setChannelName(adCodeChannelPOs.get(0).getChannelName());
			for (AdCodeChannelPO adCodeChannelPo : adCodeChannelPOs) {
				//platformCode PC 1,H5 2,APP 3,TV 4,小程序 5,pos机 6,微信小程序 7
				if(1L == adCodeChannelPo.getPlatformCode()){
					//web
					adCodeChannelDTO.setWebPlatfrom(true);
					adCodeChannelDTO.setWebImageHeight(adCodeChannelPo.getImageHeight());
					adCodeChannelDTO.setWebImageWidth(adCodeChannelPo.getImageWidth());
					adCodeChannelDTO.setWebImageSize(adCodeChannelPo.getImageSize());
					adCodeChannelDTO.setWebSourceSizeLimit(adCodeChannelPo.getSourceSizeLimit());
					adCodeChannelDTO.setWebFileImageSize(adCodeChannelPo.getFileImageSize());
					adCodeChannelDTO.setWebFileSize(adCodeChannelPo.getFileSize());
				} else if(2L == adCodeChannelPo.getPlatformCode()){
					//h5
					adCodeChannelDTO.setH5Platfrom(true);
					adCodeChannelDTO.setH5ImageHeight(adCodeChannelPo.getImageHeight());
					adCodeChannelDTO.setH5ImageWidth(adCodeChannelPo.getImageWidth());
					adCodeChannelDTO.setH5ImageSize(adCodeChannelPo.getImageSize());
					adCodeChannelDTO.setH5SourceSizeLimit(adCodeChannelPo.getSourceSizeLimit());
					adCodeChannelDTO.setH5FileImageSize(adCodeChannelPo.getFileImageSize());
					adCodeChannelDTO.setH5FileSize(adCodeChannelPo.getFileSize());
				} else if(3L == adCodeChannelPo.getPlatformCode()){
					//APP
					adCodeChannelDTO.setAppPlatfrom(true);
					adCodeChannelDTO.setAppImageHeight(adCodeChannelPo.getImageHeight());
					adCodeChannelDTO.setAppImageWidth(adCodeChannelPo.getImageWidth());
					adCodeChannelDTO.setAppImageSize(adCodeChannelPo.getImageSize());
					adCodeChannelDTO.setAppSourceSizeLimit(adCodeChannelPo.getSourceSizeLimit());
					adCodeChannelDTO.setAppFileImageSize(adCodeChannelPo.getFileImageSize());
					adCodeChannelDTO.setAppFileSize(adCodeChannelPo.getFileSize());
				} else if(4L == adCodeChannelPo.getPlatformCode()){
					//TV
					adCodeChannelDTO.setTvPlatfrom(true);
					adCodeChannelDTO.setTvImageHeight(adCodeChannelPo.getImageHeight());
					adCodeChannelDTO.setTvImageWidth(adCodeChannelPo.getImageWidth());
					adCodeChannelDTO.setTvImageSize(adCodeChannelPo.getImageSize());
					adCodeChannelDTO.setTvSourceSizeLimit(adCodeChannelPo.getSourceSizeLimit());
					adCodeChannelDTO.setTvFileImageSize(adCodeChannelPo.getFileImageSize());
					adCodeChannelDTO.setTvFileSize(adCodeChannelPo.getFileSize());
				} else if(5L == adCodeChannelPo.getPlatformCode()){
					//小程序
					adCodeChannelDTO.setAppletPlatfrom(true);
					adCodeChannelDTO.setAppletImageHeight(adCodeChannelPo.getImageHeight());
					adCodeChannelDTO.setAppletImageWidth(adCodeChannelPo.getImageWidth());
					adCodeChannelDTO.setAppletImageSize(adCodeChannelPo.getImageSize());
					adCodeChannelDTO.setAppletSourceSizeLimit(adCodeChannelPo.getSourceSizeLimit());
					adCodeChannelDTO.setAppletFileImageSize(adCodeChannelPo.getFileImageSize());
					adCodeChannelDTO.setAppletFileSize(adCodeChannelPo.getFileSize());
				} else if(6L == adCodeChannelPo.getPlatformCode()){
					//POS机
					adCodeChannelDTO.setPosPlatfrom(true);
					adCodeChannelDTO.setPosImageHeight(adCodeChannelPo.getImageHeight());
					adCodeChannelDTO.setPosImageWidth(adCodeChannelPo.getImageWidth());
					adCodeChannelDTO.setPosImageSize(adCodeChannelPo.getImageSize());
					adCodeChannelDTO.setPosSourceSizeLimit(adCodeChannelPo.getSourceSizeLimit());
					adCodeChannelDTO.setPosFileImageSize(adCodeChannelPo.getFileImageSize());
					adCodeChannelDTO.setPosFileSize(adCodeChannelPo.getFileSize());
				} else if(7L == adCodeChannelPo.getPlatformCode()){
					//微信小程序
					adCodeChannelDTO.setWxAppletPlatfrom(true);
					adCodeChannelDTO.setWxAppletImageHeight(adCodeChannelPo.getImageHeight());
					adCodeChannelDTO.setWxAppletImageWidth(adCodeChannelPo.getImageWidth());
					adCodeChannelDTO.setWxAppletImageSize(adCodeChannelPo.getImageSize());
					adCodeChannelDTO.setWxAppletSourceSizeLimit(adCodeChannelPo.getSourceSizeLimit());
					adCodeChannelDTO.setWxAppletFileImageSize(adCodeChannelPo.getFileImageSize());
					adCodeChannelDTO.setWxAppletFileSize(adCodeChannelPo.getFileSize());
				}
			}
			channelArr.add(adCodeChannelDTO);
		}
		adCodeChannelWriteDTO.setChannelArr(channelArr);
		return adCodeChannelWriteDTO;
	}

	@Override
	public List<AdCodeChannelPO> queryAdCodeChannelByAdCodeId(Long adCodeId) throws SQLException{
		return adCodeMapper.queryAdCodeChannelByAdCodeId(adCodeId.toString());
	}

	/**
	 * Turns each channel entry into rows, one per platform flag that is true, in the fixed order
	 * web, H5, app, TV, applet, POS, WeChat applet. Example: one channel flagged for web and app
	 * gives two rows, with platform codes 1 and 3, each carrying that platform's sizes. Ad code,
	 * company and merchant ids come from the outer DTO, and the name and code come from the
	 * channel entry.
	 */
	private List<AdCodeChannelPO> createAdCodeChannelPO(AdCodeChannelWriteDTO adCodeChannelWriteDTO) {
		List<AdCodeChannelPO> adCodeChannelPOs = new ArrayList<>();
		try {
			List<AdCodeChannelDTO> channelArr = adCodeChannelWriteDTO.getChannelArr();
			for (AdCodeChannelDTO adCodeChannelDTO : channelArr) {
				// A channel with no flags set adds no rows; in updateAdCodeChannel its stored rows
				// then count as excess and are deleted.
				if(adCodeChannelDTO.isWebPlatfrom()){
					AdCodeChannelPO adCodeChannelPO=new AdCodeChannelPO();
					adCodeChannelPO.setAdCodeId(adCodeChannelWriteDTO.getAdCodeId().toString());
					adCodeChannelPO.setCompanyId(adCodeChannelWriteDTO.getCompanyId());
					adCodeChannelPO.setMerchantId(adCodeChannelWriteDTO.getMerchantId());
					adCodeChannelPO.setChannelName(adCodeChannelDTO.getChannelName());
					adCodeChannelPO.setChannelCode(adCodeChannelDTO.getChannelCode());
					adCodeChannelPO.setPlatformCode(1l);
					adCodeChannelPO.setImageHeight(adCodeChannelDTO.getWebImageHeight());
					adCodeChannelPO.setImageWidth(adCodeChannelDTO.getWebImageWidth());
					adCodeChannelPO.setImageSize(adCodeChannelDTO.getWebImageSize());
					adCodeChannelPO.setSourceSizeLimit(adCodeChannelDTO.getWebSourceSizeLimit());
					adCodeChannelPO.setFileImageSize(adCodeChannelDTO.getWebFileImageSize());
					adCodeChannelPO.setFileSize(adCodeChannelDTO.getWebFileSize());
					adCodeChannelPOs.add(adCodeChannelPO);
				}
				if(adCodeChannelDTO.isH5Platfrom()){
					AdCodeChannelPO adCodeChannelPO=new AdCodeChannelPO();
					adCodeChannelPO.setAdCodeId(adCodeChannelWriteDTO.getAdCodeId().toString());
					adCodeChannelPO.setCompanyId(adCodeChannelWriteDTO.getCompanyId());
					adCodeChannelPO.setMerchantId(adCodeChannelWriteDTO.getMerchantId());
					adCodeChannelPO.setChannelName(adCodeChannelDTO.getChannelName());
					adCodeChannelPO.setChannelCode(adCodeChannelDTO.getChannelCode());
					adCodeChannelPO.setPlatformCode(2l);
					adCodeChannelPO.setImageHeight(adCodeChannelDTO.getH5ImageHeight());
					adCodeChannelPO.setImageWidth(adCodeChannelDTO.getH5ImageWidth());
					adCodeChannelPO.setImageSize(adCodeChannelDTO.getH5ImageSize());
					adCodeChannelPO.setFileImageSize(adCodeChannelDTO.getH5FileImageSize());
					adCodeChannelPO.setFileSize(adCodeChannelDTO.getH5FileSize());
					adCodeChannelPO.setSourceSizeLimit(adCodeChannelDTO.getH5SourceSizeLimit());
					adCodeChannelPOs.add(adCodeChannelPO);
				}
				if(adCodeChannelDTO.isAppPlatfrom()){
					AdCodeChannelPO adCodeChannelPO=new AdCodeChannelPO();
					adCodeChannelPO.setAdCodeId(adCodeChannelWriteDTO.getAdCodeId().toString());
					adCodeChannelPO.setCompanyId(adCodeChannelWriteDTO.getCompanyId());
					adCodeChannelPO.setMerchantId(adCodeChannelWriteDTO.getMerchantId());
					adCodeChannelPO.setChannelName(adCodeChannelDTO.getChannelName());
					adCodeChannelPO.setChannelCode(adCodeChannelDTO.getChannelCode());
					adCodeChannelPO.setPlatformCode(3l);
					adCodeChannelPO.setImageHeight(adCodeChannelDTO.getAppImageHeight());
					adCodeChannelPO.setImageWidth(adCodeChannelDTO.getAppImageWidth());
					adCodeChannelPO.setImageSize(adCodeChannelDTO.getAppImageSize());
					adCodeChannelPO.setSourceSizeLimit(adCodeChannelDTO.getAppSourceSizeLimit());
					adCodeChannelPO.setFileImageSize(adCodeChannelDTO.getAppFileImageSize());
					adCodeChannelPO.setFileSize(adCodeChannelDTO.getAppFileSize());
					adCodeChannelPOs.add(adCodeChannelPO);
				}
				if(adCodeChannelDTO.isTvPlatfrom()){
					AdCodeChannelPO adCodeChannelPO=new AdCodeChannelPO();
					adCodeChannelPO.setAdCodeId(adCodeChannelWriteDTO.getAdCodeId().toString());
					adCodeChannelPO.setCompanyId(adCodeChannelWriteDTO.getCompanyId());
					adCodeChannelPO.setMerchantId(adCodeChannelWriteDTO.getMerchantId());
					adCodeChannelPO.setChannelName(adCodeChannelDTO.getChannelName());
					adCodeChannelPO.setChannelCode(adCodeChannelDTO.getChannelCode());
					adCodeChannelPO.setPlatformCode(4l);
					adCodeChannelPO.setImageHeight(adCodeChannelDTO.getTvImageHeight());
					adCodeChannelPO.setImageWidth(adCodeChannelDTO.getTvImageWidth());
					adCodeChannelPO.setImageSize(adCodeChannelDTO.getTvImageSize());
					adCodeChannelPO.setSourceSizeLimit(adCodeChannelDTO.getTvSourceSizeLimit());
					adCodeChannelPO.setFileImageSize(adCodeChannelDTO.getTvFileImageSize());
					adCodeChannelPO.setFileSize(adCodeChannelDTO.getTvFileSize());
					adCodeChannelPOs.add(adCodeChannelPO);
				}
				if(adCodeChannelDTO.isAppletPlatfrom()){
					AdCodeChannelPO adCodeChannelPO=new AdCodeChannelPO();
					adCodeChannelPO.setAdCodeId(adCodeChannelWriteDTO.getAdCodeId().toString());
					adCodeChannelPO.setCompanyId(adCodeChannelWriteDTO.getCompanyId());
					adCodeChannelPO.setMerchantId(adCodeChannelWriteDTO.getMerchantId());
					adCodeChannelPO.setChannelName(adCodeChannelDTO.getChannelName());
					adCodeChannelPO.setChannelCode(adCodeChannelDTO.getChannelCode());
					adCodeChannelPO.setPlatformCode(5l);
					adCodeChannelPO.setImageHeight(adCodeChannelDTO.getAppletImageHeight());
					adCodeChannelPO.setImageWidth(adCodeChannelDTO.getAppletImageWidth());
					adCodeChannelPO.setImageSize(adCodeChannelDTO.getAppletImageSize());
					adCodeChannelPO.setSourceSizeLimit(adCodeChannelDTO.getAppletSourceSizeLimit());
					adCodeChannelPO.setFileImageSize(adCodeChannelDTO.getAppletFileImageSize());
					adCodeChannelPO.setFileSize(adCodeChannelDTO.getAppletFileSize());
					adCodeChannelPOs.add(adCodeChannelPO);
				}
				if(adCodeChannelDTO.isPosPlatfrom()){
					AdCodeChannelPO adCodeChannelPO=new AdCodeChannelPO();
					adCodeChannelPO.setAdCodeId(adCodeChannelWriteDTO.getAdCodeId().toString());
					adCodeChannelPO.setCompanyId(adCodeChannelWriteDTO.getCompanyId());
					adCodeChannelPO.setMerchantId(adCodeChannelWriteDTO.getMerchantId());
					adCodeChannelPO.setChannelName(adCodeChannelDTO.getChannelName());
					adCodeChannelPO.setChannelCode(adCodeChannelDTO.getChannelCode());
					adCodeChannelPO.setPlatformCode(6l);
					adCodeChannelPO.setImageHeight(adCodeChannelDTO.getPosImageHeight());
					adCodeChannelPO.setImageWidth(adCodeChannelDTO.getPosImageWidth());
					adCodeChannelPO.setImageSize(adCodeChannelDTO.getPosImageSize());
					adCodeChannelPO.setSourceSizeLimit(adCodeChannelDTO.getPosSourceSizeLimit());
					adCodeChannelPO.setFileImageSize(adCodeChannelDTO.getPosFileImageSize());
					adCodeChannelPO.setFileSize(adCodeChannelDTO.getPosFileSize());
					adCodeChannelPOs.add(adCodeChannelPO);
				}
				if(adCodeChannelDTO.isWxAppletPlatfrom()){
					AdCodeChannelPO adCodeChannelPO=new AdCodeChannelPO();
					adCodeChannelPO.setAdCodeId(adCodeChannelWriteDTO.getAdCodeId().toString());
					adCodeChannelPO.setCompanyId(adCodeChannelWriteDTO.getCompanyId());
					adCodeChannelPO.setMerchantId(adCodeChannelWriteDTO.getMerchantId());
					adCodeChannelPO.setChannelName(adCodeChannelDTO.getChannelName());
					adCodeChannelPO.setChannelCode(adCodeChannelDTO.getChannelCode());
					adCodeChannelPO.setPlatformCode(7l);
					adCodeChannelPO.setImageHeight(adCodeChannelDTO.getWxAppletImageHeight());
					adCodeChannelPO.setImageWidth(adCodeChannelDTO.getWxAppletImageWidth());
					adCodeChannelPO.setImageSize(adCodeChannelDTO.getWxAppletImageSize());
					adCodeChannelPO.setSourceSizeLimit(adCodeChannelDTO.getWxAppletSourceSizeLimit());
					adCodeChannelPO.setFileImageSize(adCodeChannelDTO.getWxAppletFileImageSize());
					adCodeChannelPO.setFileSize(adCodeChannelDTO.getWxAppletFileSize());
					adCodeChannelPOs.add(adCodeChannelPO);
				}
			}
		} catch (Exception e) {
			// Unlike the ad code copy helpers, a failure here is rethrown as business code
			// "190029". A null channel list or a null adCodeId therefore stops the save before any
			// row is written.
			OdyExceptionFactory.log(e);
			log.error("error copy propterties from AdCodeChannelWriteDTO to AdCodeChannelPO");
			throw OdyExceptionFactory.businessException(e, "190029");
		}
		return adCodeChannelPOs;
	}

	/**
	 * Inserts a floor with its code, name and audit fields; a null DTO is rejected with business
	 * code "190039".
	 */
	@Override
	public void saveFloor(FloorWriteDTO floorDTO) {
		if(floorDTO == null){
			throw OdyExceptionFactory.businessException("190039");
		}
		FloorPO floorPO = new FloorPO();
		floorPO.setFloorCode(floorDTO.getFloorCode());
		floorPO.setFloorName(floorDTO.getFloorName());
		floorPO.setCreateBy(floorDTO.getCreateBy());
		floorPO.setCreateUsername(floorDTO.getCreateUsername());
		floorPO.setUpdateBy(floorDTO.getUpdateBy());
		floorPO.setUpdateUsername(floorDTO.getUpdateUsername());
		adCodeMapper.saveFloor(floorPO);
	}

	/**
	 * Creates or updates the floor channel for one platform and one channel. A missing list at
	 * either level makes the method return without writing, while a list with any size other than
	 * one throws a business exception.
	 */
	@Override
	public void saveSingleFloorChannel(FloorChannelWriteDTO floorChannelDTO) {
		List<PlatformChannelDTO> platformChannels = floorChannelDTO.getPlaformChannels();
		// The null and size checks are split so that a null list falls through both ifs and is
		// accepted, while an empty list is refused like a list of two.
		if( platformChannels!=null && platformChannels.size()!=1){
			throw OdyExceptionFactory.businessException("传入平台不唯一");
		}
		if (platformChannels!=null && platformChannels.size()==1) {
			PlatformChannelDTO platformChannel = platformChannels.get(0);
			List<FloorChannelDTO> channels = platformChannel.getChannels();
			if(channels!=null && channels.size()!=1){
				throw OdyExceptionFactory.businessException("传入渠道不唯一");
			}
			if (channels!=null && channels.size()==1) {
				FloorChannelDTO dto = channels.get(0);
				// The floor id and platform code are written into the caller's channel DTO so it
				// can serve as the lookup key for selectFloorChannel.
				dto.setFloorId(floorChannelDTO.getFloorId());
				dto.setPlatformCode(platformChannel.getPlatformCode());
				FloorChannelPO po = adCodeMapper.selectFloorChannel(dto);
				// A stored row is revived by setting isDeleted to 0, and its sort number is
				// replaced only when a new one is given.
				if (po!=null) {
					if(dto.getSortNo()!=null){
						po.setSortNo(dto.getSortNo());
					}
					po.setIsDeleted(0);
					po.setUpdateBy(floorChannelDTO.getUpdateBy());
					po.setUpdateUsername(floorChannelDTO.getUpdateUsername());
					adCodeMapper.updateFloorChannel(po);
				}else {
					// A new row takes the creator as its updater and its deleted flag from the
					// DTO; the floor id string must parse as a long, or Long.valueOf throws.
					FloorChannelPO channelPO = new FloorChannelPO();
					channelPO.setCreateBy(floorChannelDTO.getCreateBy());
					channelPO.setCreateUsername(floorChannelDTO.getCreateUsername());
					channelPO.setFloorId(Long.valueOf(floorChannelDTO.getFloorId()));
					channelPO.setUpdateBy(floorChannelDTO.getCreateBy());
					channelPO.setUpdateUsername(floorChannelDTO.getCreateUsername());
					channelPO.setPlatformCode(dto.getPlatformCode());
					channelPO.setIsDeleted(dto.getIsDeleted());
					if(dto.getSortNo()!=null){
						channelPO.setSortNo(dto.getSortNo());
					}
					adCodeMapper.saveFloorChannel(channelPO);
				}
			}
		}
	}

	/**
	 * Makes the floor's channels match the submitted list, one row per platform. Example: stored
	 * platforms are 1 and 2 and the list holds 2 and 3, so 3 is inserted, 2 is updated and
	 * revived, and 1 is soft-deleted with isDeleted set to 1. With no stored rows, every submitted
	 * channel is inserted.
	 */
	@Override
	public void saveFloorChannel(FloorChannelWriteDTO floorChannelDTO) {
		List<FloorChannelDTO> floorChannels = floorChannelDTO.getFloorChannels();
		List<FloorChannelPO> oldFloorChannels = adCodeMapper.selectOldFloorChannels(Long.valueOf(floorChannelDTO.getFloorId()));
		if(oldFloorChannels!=null && oldFloorChannels.size()>0){
			Map<String,FloorChannelPO> oldMap = new HashMap<>();
			Map<String,FloorChannelDTO> newMap = new HashMap<>();
			for( FloorChannelPO oldPO: oldFloorChannels ){
				// The key is floorId_platformCode; the stored floor id is a Long and the submitted
				// one a String, and both concatenate to the same digits, so a floor id of 7 on
				// platform 1 gives "7_1" on each side.
				oldMap.put(oldPO.getFloorId()+"_"+oldPO.getPlatformCode(),oldPO);
			}
			for( FloorChannelDTO channelDTO : floorChannels ){
				channelDTO.setPlatformCode(channelDTO.getPlatformCode());
				// If two submitted channels share a platform code, the later one replaces the
				// earlier in newMap, so only one row is written for that platform.
				newMap.put(floorChannelDTO.getFloorId()+"_"+channelDTO.getPlatformCode(),channelDTO);
			}
			// Submitted keys with no stored row are inserted; the others update the stored row.
			for (String newKey: newMap.keySet()){
				//不存在
				if(!oldMap.keySet().contains(newKey)){
					FloorChannelPO channelPO = new FloorChannelPO();
					FloorChannelDTO channelDTO = newMap.get(newKey);
					channelPO.setCreateBy(floorChannelDTO.getCreateBy());
					channelPO.setCreateUsername(floorChannelDTO.getCreateUsername());
					channelPO.setFloorId(Long.valueOf(floorChannelDTO.getFloorId()));
					channelPO.setUpdateBy(floorChannelDTO.getCreateBy());
					channelPO.setUpdateUsername(floorChannelDTO.getCreateUsername());
					channelPO.setPlatformCode(channelDTO.getPlatformCode());
					channelPO.setIsDeleted(channelDTO.getIsDeleted());
					if(channelDTO.getSortNo()!=null){
						channelPO.setSortNo(channelDTO.getSortNo());
					}
					if(channelDTO.getAdCode()!=null ){
						channelPO.setAdCode(channelDTO.getAdCode());
					}
					if(channelDTO.getAdName()!=null){
						channelPO.setAdName(channelDTO.getAdName());
					}


					adCodeMapper.saveFloorChannel(channelPO);
				}else { //存在
					// Only the sort number, the deleted flag and the updater change on a stored
					// row; ad code and name are set only when a row is first inserted.
					FloorChannelPO po = oldMap.get(newKey);
					if(newMap.get(newKey).getSortNo()!=null){
						po.setSortNo(newMap.get(newKey).getSortNo());
					}
					po.setIsDeleted(0);
					po.setUpdateBy(floorChannelDTO.getUpdateBy());
					po.setUpdateUsername(floorChannelDTO.getUpdateUsername());
					adCodeMapper.updateFloorChannel(po);
				}
			}
			// Rows missing from the submission are soft-deleted by setting isDeleted to 1, so a
			// later save of the same platform revives them instead of inserting another row.
			for (String oldKey :oldMap.keySet()){
				if(!newMap.keySet().contains(oldKey)){
					FloorChannelPO po = oldMap.get(oldKey);
					po.setIsDeleted(1);
					adCodeMapper.updateFloorChannel(po);
				}
			}
		}else { //oldFloorChannels==null || oldFloorChannels.size()==0
			// A null or empty list here writes nothing.
			List<FloorChannelDTO> channels = floorChannelDTO.getFloorChannels();
			if(channels!=null && channels.size()>0){
				for( FloorChannelDTO channelDTO : channels ){
					FloorChannelPO channelPO = new FloorChannelPO();
					channelPO.setCreateBy(floorChannelDTO.getCreateBy());
					channelPO.setCreateUsername(floorChannelDTO.getCreateUsername());
					channelPO.setFloorId(Long.valueOf(floorChannelDTO.getFloorId()));
					channelPO.setUpdateBy(floorChannelDTO.getCreateBy());
					channelPO.setUpdateUsername(floorChannelDTO.getCreateUsername());
					channelPO.setPlatformCode(channelDTO.getPlatformCode());
					channelPO.setIsDeleted(channelDTO.getIsDeleted());
					if(channelDTO.getSortNo()!=null){
						channelPO.setSortNo(channelDTO.getSortNo());
					}
					if(channelDTO.getAdCode()!=null ){
						channelPO.setAdCode(channelDTO.getAdCode());
					}
					if(channelDTO.getAdName()!=null){
						channelPO.setAdName(channelDTO.getAdName());
					}
					adCodeMapper.saveFloorChannel(channelPO);
				}
			}
		}
	}

	/**
	 * Inserts a page floor, then one channel page floor row per listed platform, each with the
	 * page type, component type and audit fields of the request.
	 */
	@Override
	public void pageFloorAdd(PageFloorDTO dto) {
		adCodeMapper.pageFloorAdd(dto);
		// floorId is read from the DTO after the insert, so it has to be set on the DTO by then,
		// either by the caller or by the pageFloorAdd call.
		Long floorId = dto.getFloorId();
		List<String> platforms = dto.getPlateforms();
		// Platform codes come as strings and are parsed with Integer.valueOf, so a non-numeric
		// entry throws after the page floor is already inserted.
		for( String platform : platforms ){
			FloorChannelDTO floorChannelDTO = new FloorChannelDTO();
			floorChannelDTO.setFloorId(String.valueOf(floorId));
			floorChannelDTO.setPlatformCode(Integer.valueOf(platform));
			floorChannelDTO.setCreateBy(dto.getCreateBy());
			floorChannelDTO.setCreateUsername(dto.getCreateUsername());
			floorChannelDTO.setUpdateBy(dto.getUpdateBy());
			floorChannelDTO.setUpdateUsername(dto.getUpdateUsername());
			floorChannelDTO.setPageType(dto.getPageType());
			floorChannelDTO.setComponentType(dto.getComponentType());
			adCodeMapper.saveChannelPageFloor(floorChannelDTO);
		}
	}

	/**
	 * Replaces every channel page floor of a page type: deletes them first, then inserts one row
	 * per floor for each platform. Example: two floors and platforms "1" and "3" give four
	 * inserts.
	 */
	@Override
	public void pageFloorSave(FloorChannelWriteDTO floorChannelDTO) {
		// Deleting first means anything left out of this request is gone afterwards; an empty
		// floor list leaves the page type with no rows.
		adCodeMapper.deleteFloorChannelByPageType(floorChannelDTO.getPageType());
		List<FloorChannelDTO> floorChannels = floorChannelDTO.getFloorChannels();
		for( FloorChannelDTO dto : floorChannels ){
			for( String platformCode : floorChannelDTO.getPlateforms() ){
				// The same DTO is changed and saved once per platform, so each insert takes
				// whatever platform code is set at the moment of the call.
				dto.setPlatformCode(Integer.valueOf(platformCode));
				dto.setCreateBy(floorChannelDTO.getCreateBy());
				dto.setCreateUsername(floorChannelDTO.getCreateUsername());
				dto.setUpdateBy(floorChannelDTO.getUpdateBy());
				dto.setUpdateUsername(floorChannelDTO.getUpdateUsername());
				dto.setPageType(floorChannelDTO.getPageType());
				adCodeMapper.saveChannelPageFloor(dto);
			}
		}
	}

	/**
	 * Checks that the floor exists, then calls updateFloorChannelByPlateform once per listed
	 * platform, passing only the floor id and the platform code.
	 */
	@Override
	public void updateFloorChannelByPlateform(FloorChannelWriteDTO floorChannelDTO) {
		String floorId = floorChannelDTO.getFloorId();
		FloorPO po = adCodeMapper.selectFloorById(Long.valueOf(floorId));
		if(po==null){
			// A missing floor gives business code "190028", the same code updateAdCode uses for a
			// missing ad code id.
			throw OdyExceptionFactory.businessException("190028");
		}
		List<String> plateforms = floorChannelDTO.getPlateforms();
		for( String plateform : plateforms ){
			FloorChannelPO channelPO = new FloorChannelPO();
			// Each platform string must parse as an integer; a bad entry throws after earlier
			// platforms have already been updated.
			channelPO.setPlatformCode(Integer.valueOf(plateform));
			channelPO.setFloorId(Long.valueOf(floorId));
			adCodeMapper.updateFloorChannelByPlateform(channelPO);

		}
	}
}
