/*
 * Saves, updates and deletes ad sources, together with their channel rows and their targeting rows
 * (merchant, store and area). When saving, the time strings are parsed into dates, the DTO is
 * copied into an AdSourcePO and one of three row builders is chosen from isMerchant and method.
 * Generated ids are then assigned and the source, channel and targeting rows are inserted in that
 * order. Updating deletes the old targeting rows, rebuilds them and reconciles channels by upsert
 * plus removal of leftovers. Area targeting can be widened by walking AreaReadManage.getChildrens
 * down from a country, province or city, and the preset and sort methods pass straight through to
 * AdSourceMapper.
 */
package com.calvatro.ad.business.write.manage.impl;

import com.calvatro.ad.business.read.dao.ad.AdPresetMapper;
import com.calvatro.ad.business.read.dao.ad.AdSourceMapper;
import com.calvatro.ad.business.read.manage.AdBaseReadManage;
import com.calvatro.ad.business.read.manage.AreaReadManage;
import com.calvatro.ad.business.read.manage.MerchantManage;
import com.calvatro.ad.business.utils.UUIDUtil;
import com.calvatro.ad.business.write.manage.AdSourceWriteManage;
import com.calvatro.ad.model.constant.AdReferenceTypeEnum;
import com.calvatro.ad.model.constant.PlatformTypeEnum;
import com.calvatro.ad.model.dto.AdPresetDTO;
import com.calvatro.ad.model.dto.AdSourceWriteDTO;
import com.calvatro.ad.model.dto.AreaDTO;
import com.calvatro.ad.model.dto.MerchantAreaDTO;
import com.calvatro.ad.model.po.AdPresetPO;
import com.calvatro.ad.model.po.AdSourceChannelPO;
import com.calvatro.ad.model.po.AdSourceMerchantAreaPO;
import com.calvatro.ad.model.po.AdSourcePO;
import com.calvatro.ad.model.po.AreaPO;
import com.calvatro.ad.model.po.CompanyInfoPO;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AdSourceWriteManageImpl implements AdSourceWriteManage {

	static Logger log = LoggerFactory.getLogger(AdSourceWriteManageImpl.class);
	/**
	 * The start and end strings must match this pattern exactly; otherwise sdf.parse throws
	 * ParseException and nothing is written.
	 */
	static FastDateFormat sdf = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");
	
	@Autowired
	private AdSourceMapper adSourceMapper;
	
	@Autowired
	private AreaReadManage areaReadManageImpl;
	
	@Autowired
	private MerchantManage merchantManageImpl;
	
	@Autowired
	private AdPresetMapper adPresetMapper;
	
	@Autowired
	private AdBaseReadManage adBaseReadManageImpl;

	/**
	 * The times are parsed before createAdSource so that copyProperties carries the Date fields
	 * into the PO. Ids are assigned only after every row builder has run, and the same adSourceId
	 * becomes the foreign key of every channel row and targeting row.
	 */
	@Override
	public void saveAdSource(AdSourceWriteDTO adSourceDTO, boolean areaFlag, boolean merchantFlag, boolean storeFlag) throws Exception {
		String start = adSourceDTO.getStartTimeStr();
		String end = adSourceDTO.getEndTimeStr();
		adSourceDTO.setStartTime(sdf.parse(start));
		adSourceDTO.setEndTime(sdf.parse(end));
		AdSourcePO adSource = this.createAdSource(adSourceDTO);
		boolean isMerchant = adSourceDTO.isMerchant();
		List<AdSourceMerchantAreaPO> adSourceMerchantAreaPOList = null;	

		// The flags select rows only within the builder for this entry point: merchantFlag applies
		// only on the platform side and storeFlag only on the merchant side.
		if(!isMerchant){//平台后台操作入口
			adSourceMerchantAreaPOList = this.createAdSourceMerchantAreaList(adSourceDTO, areaFlag, merchantFlag);
			//平台广告的settingId固定为-1
			adSource.setSettingId(-1L);
		 }else{//商家后台操作入口
			 adSourceMerchantAreaPOList = this.createAdSourceStoreAreaList(adSourceDTO, areaFlag, storeFlag);
			// This needs a logged-in employee with at least one authorized merchant. The first
			// merchant becomes the settingId, and an empty list throws IndexOutOfBoundsException.
			List<AuthMerchantDTO> authMerchantList = EmployeeContainer.getMerchantInfo().getAuthMerchantList();
			Long merchantId = authMerchantList.get(0).getMerchantId();
			//当前登录商家的merchantId设置进settingId字段
			adSource.setSettingId(merchantId);
		 }
		//美好阅读入口
		if(Integer.valueOf(3).equals(adSourceDTO.getMethod())){
			adSourceMerchantAreaPOList = this.createAdSourceArticleAreaList(adSourceDTO);
		}  	
		
		// A freshly generated id overwrites any id that copyProperties took from the DTO, so every
		// call inserts a new ad source rather than touching an existing one.
		Long adSourceId = UUIDUtil.getUUID("ad-whale");
		adSource.setId(adSourceId);

		adSourceMapper.saveAdSource(adSource);
		// 保存广告渠道关联信息
		List<AdSourceChannelPO> adSourceChannelPOS=adSource.getAdSourceChannelPOS();
		for (AdSourceChannelPO adSourceChannelPO : adSourceChannelPOS) {
			adSourceChannelPO.setId(UUIDUtil.getUUID("ad-whale"));
			adSourceChannelPO.setAdSourceId(adSourceId.toString());
			adSourceMapper.saveAdSourceChannel(adSourceChannelPO);
		}

		if (CollectionUtils.isNotEmpty(adSourceMerchantAreaPOList)) {
			for (AdSourceMerchantAreaPO adSourceMerchantAreaPO : adSourceMerchantAreaPOList) {
				// Each targeting row is stamped here with its id, source and company config. The
				// builders leave these unset so that one builder output can serve both save and
				// update.
				adSourceMerchantAreaPO.setId(UUIDUtil.getUUID("ad-whale"));
				adSourceMerchantAreaPO.setSourceId(adSourceId);
				adSourceMerchantAreaPO.setCompanyConfigId(adSourceDTO.getCompanyConfigId());
				adSourceMapper.associateSourceMerchantAreaConfig(adSourceMerchantAreaPO);
			}
		}
	}

	/**
	 * 创建美好阅读广告配置关系
	 * @param adSourceDTO
	 * @return
	 */
	private List<AdSourceMerchantAreaPO> createAdSourceArticleAreaList(AdSourceWriteDTO adSourceDTO){
		List<AdSourceMerchantAreaPO> adSourceMerchantAreaPOList=new ArrayList<>();
		AdSourceMerchantAreaPO sourceMerchantAreaPO=new AdSourceMerchantAreaPO();
		//因为后续在插入数据的时候已经对id进行赋值了，所以这里不需要设置id
		sourceMerchantAreaPO.setStoreId(-1L);//店铺id
		sourceMerchantAreaPO.setAreaCode(0L);//地区code
		sourceMerchantAreaPO.setCountryId(-1L);//国家id
		sourceMerchantAreaPO.setIsEnabled(true);//是否启用
		sourceMerchantAreaPO.setIsDeleted(false);//是否删除
		sourceMerchantAreaPO.setCreateBy(0L);
		sourceMerchantAreaPO.setCreateTime(new Date());
		sourceMerchantAreaPO.setCompanyId(adSourceDTO.getCompanyId());
		sourceMerchantAreaPO.setStartTime(adSourceDTO.getStartTime());
		sourceMerchantAreaPO.setEndTime(adSourceDTO.getEndTime());
		sourceMerchantAreaPO.setSort(adSourceDTO.getSort());
		adSourceMerchantAreaPOList.add(sourceMerchantAreaPO);
		return adSourceMerchantAreaPOList;
	}
	
	/**
	 * 创建广告与商家店铺地区配置关系信息
	 * @param adSourceDTO
	 * @return
	 * @throws Exception 
	 */
	private List<AdSourceMerchantAreaPO> createAdSourceMerchantAreaList(AdSourceWriteDTO adSourceDTO, boolean areaFlag, boolean merchantFlag) throws Exception{
		List<AdSourceMerchantAreaPO> list = new ArrayList<AdSourceMerchantAreaPO>();
		List<MerchantAreaDTO> merchantAreaDTOList =  adSourceDTO.getMerchantAreaList();
		AdSourceMerchantAreaPO adSourceMerchantAreaPO =  null;
		//取出公司id
		CompanyInfoPO companyInfo = new CompanyInfoPO();
		companyInfo.setCompanyId(adSourceDTO.getCompanyId());
		adBaseReadManageImpl.getCompanyInfo(companyInfo);
		if(CollectionUtils.isNotEmpty(merchantAreaDTOList)){
			log.info("merchantAreaDTOList size " + merchantAreaDTOList.size());
			for(MerchantAreaDTO merchantAreaDTO : merchantAreaDTOList){
				Long merchantId = merchantAreaDTO.getMerchantId();//商家id
				List<AreaDTO> areaDTOList = merchantAreaDTO.getAreaList();//地区
				// Example: two merchants with merchantFlag only give two rows, each with store -1,
				// area code 0 and country -1.
				if(merchantFlag && !areaFlag){//只选择商家列表
					//只勾了商家列表，生成一条数据
					adSourceMerchantAreaPO =  new AdSourceMerchantAreaPO();
					BeanUtils.copyProperties(adSourceDTO, adSourceMerchantAreaPO);
					adSourceMerchantAreaPO.setMerchantId(merchantId);//商家id
					adSourceMerchantAreaPO.setStoreId(-1L);//店铺id
					adSourceMerchantAreaPO.setAreaCode(0L);//地区code
					adSourceMerchantAreaPO.setCountryId(-1L);//国家id
					list.add(adSourceMerchantAreaPO);
				}
				// Areas are stored exactly as sent, with one row per area per merchant and no
				// expansion. An entry with no areas produces no rows.
				if(areaFlag && !merchantFlag && areaDTOList != null && areaDTOList.size() > 0){//只选择地区列表
					for(AreaDTO areaDTO : areaDTOList){
						adSourceMerchantAreaPO =  new AdSourceMerchantAreaPO();
						BeanUtils.copyProperties(adSourceDTO, adSourceMerchantAreaPO);
						adSourceMerchantAreaPO.setAreaCode(areaDTO.getAreaCode());
						adSourceMerchantAreaPO.setCountryId(areaDTO.getCountryId());
						adSourceMerchantAreaPO.setStoreId(-1L);//店铺id
						adSourceMerchantAreaPO.setMerchantId(merchantId);
						list.add(adSourceMerchantAreaPO);
					}
				}
				if(areaFlag && merchantFlag && CollectionUtils.isNotEmpty(areaDTOList)){//都选择
					// The expanded areas are appended to the same list the next loop walks, so the
					// loop sees the submitted entries plus every generated child. A nationwide entry
					// stops the expansion and is not appended again.
					areaDTOList.addAll(generateAllArea(areaDTOList));//AreaDTO包含了countryId, provinceId, cityId, areaId所有的id步长，当前一个对象代表一条记录
					// For a non-nationwide entry, the area code is the deepest id that is set and
					// not -1, checked in the order country, province, city, area. Example: country
					// 1, province 11, city 1101 and area -1 give area code 1101.
					for(AreaDTO areaDTO : areaDTOList){
						adSourceMerchantAreaPO =  new AdSourceMerchantAreaPO();
						BeanUtils.copyProperties(adSourceDTO, adSourceMerchantAreaPO);
						adSourceMerchantAreaPO.setCountryId(areaDTO.getCountryId());
						// A null area code makes this unboxing throw NullPointerException. A code
						// of -1 stores a nationwide row that carries only the country and the -1
						// code.
						if(areaDTO.getAreaCode() == -1){//全国
							adSourceMerchantAreaPO.setAreaCode(areaDTO.getAreaCode());
							list.add(adSourceMerchantAreaPO);
						}else{//非全国
							Long areaCode = 0L;
							Long countryId = areaDTO.getCountryId();
							adSourceMerchantAreaPO.setCountryId(countryId);
							if(countryId != null && countryId != -1){
								areaCode = countryId;
							}
							Long provinceId = areaDTO.getProvinceId();
							adSourceMerchantAreaPO.setProvinceId(provinceId);
							if(provinceId != null && provinceId != -1){
								areaCode = provinceId;
							}
							Long cityId = areaDTO.getCityId();
							adSourceMerchantAreaPO.setCityId(cityId);
							if(cityId != null && cityId != -1){
								areaCode = cityId;
							}
							Long areaId = areaDTO.getAreaId();
							adSourceMerchantAreaPO.setAreaId(areaId);
							if(areaId != null && areaId != -1){
								areaCode = areaId;
							}
							adSourceMerchantAreaPO.setAreaCode(areaCode);
							list.add(adSourceMerchantAreaPO);
						}
					}
				}
			}
		}
		return list;
	}
	
	
	/**
	 * 创建广告与商家店铺地区配置关系信息
	 * @param adSourceDTO
	 * @return
	 * @throws Exception 
	 */
	private List<AdSourceMerchantAreaPO> createAdSourceStoreAreaList(AdSourceWriteDTO adSourceDTO,boolean areaFlag, boolean storeFlag) throws Exception{
		List<AdSourceMerchantAreaPO> list = new ArrayList<AdSourceMerchantAreaPO>();
		List<MerchantAreaDTO> merchantAreaDTOList =  adSourceDTO.getMerchantAreaList();//前端传进来的所有商家和店铺和地区
		AdSourceMerchantAreaPO adSourceMerchantAreaPO =  null;
		CompanyInfoPO companyInfo = new CompanyInfoPO();
		companyInfo.setCompanyId(adSourceDTO.getCompanyId());
		if(CollectionUtils.isNotEmpty(merchantAreaDTOList)){
			log.info("merchantAreaDTOList size " + merchantAreaDTOList.size());
			for(MerchantAreaDTO merchantAreaDTO : merchantAreaDTOList){
				Long merchantId = merchantAreaDTO.getMerchantId();//商家id
				Long storeId = merchantAreaDTO.getStoreId();//店铺id
				List<AreaDTO> areaDTOList = merchantAreaDTO.getAreaList();//地区
				if(storeFlag && !areaFlag){//只选择店铺列表，生成一条数据
					adSourceMerchantAreaPO =  new AdSourceMerchantAreaPO();
					BeanUtils.copyProperties(adSourceDTO, adSourceMerchantAreaPO);
					adSourceMerchantAreaPO.setMerchantId(merchantId);//商家id
					adSourceMerchantAreaPO.setStoreId(storeId);//店铺id
					adSourceMerchantAreaPO.setAreaCode(0L);//地区code,
					adSourceMerchantAreaPO.setCountryId(-1L);//国家id
					list.add(adSourceMerchantAreaPO);
				}
				if(areaFlag && storeFlag && areaDTOList != null && areaDTOList.size() > 0){//店铺区域列表都选择
					for(AreaDTO areaDTO : areaDTOList){
						adSourceMerchantAreaPO =  new AdSourceMerchantAreaPO();
						BeanUtils.copyProperties(adSourceDTO, adSourceMerchantAreaPO);
						adSourceMerchantAreaPO.setAreaCode(areaDTO.getAreaCode());
						adSourceMerchantAreaPO.setCountryId(areaDTO.getCountryId());
						adSourceMerchantAreaPO.setMerchantId(merchantId);//商家id
						adSourceMerchantAreaPO.setStoreId(-1L);//店铺id,区域列表都选了，就不在统计店铺信息了
						list.add(adSourceMerchantAreaPO);
					}
				}
			}
		}
		return list;
	}
		
	/**
	 * 生成所有地区
	 * @param areaList
	 * @return
	 */
	private List<AreaDTO> generateAllArea(List<AreaDTO> areaList){
		// Only the newly generated children are returned, never the inputs. An entry with a
		// concrete areaId, meaning a district was already picked, contributes nothing. A null
		// areaId or areaCode throws NullPointerException on unboxing.
		List<AreaDTO> tempAreaList = new ArrayList<AreaDTO>();
		for(AreaDTO areaDTO : areaList){
			// The first nationwide entry stops the expansion; it is already in the caller's list, so
			// nothing more is added for it. Entries listed before it that were expanded are kept.
			if(areaDTO.getAreaCode() == -1){//全国
				break;//有一个是全国,肯定就是全国,其他都失效，直接break
			}else if(areaDTO.getAreaId() == -1){
				tempAreaList.addAll(this.generateAllArea(areaDTO));//一个areaDTO就是一个记录
			}
		}
		return tempAreaList;
	}
	
	/**
	 * 生成所有地区,AreaDTO包含了countryId, provinceId, cityId, areaId所有的id步长，当前一个对象代表一条记录
	 * @param areaDTO
	 * @return
	 */
	private List<AreaDTO> generateAllArea(AreaDTO areaDTO){
		List<AreaDTO> tempAreaList = new ArrayList<AreaDTO>();
		Long provinceId = areaDTO.getProvinceId();
		if(provinceId == -1){//未指定省份，取国家下所有子地区
			tempAreaList.addAll(this.generateCountryKids(areaDTO, areaDTO.getCountryId()));
		}else if(areaDTO.getCityId() == -1){//未指定城市，取省份下所有子地区
			tempAreaList.addAll(this.generateProviceKids(areaDTO, provinceId));
		}else{//未指定区县，取城市下所有子地区
			tempAreaList.addAll(this.generateCityKids(areaDTO, areaDTO.getCityId()));
		}
		return tempAreaList;
	}
	
	/**
	 * 生成子地区，取得一个全地区列表,包含了countryId, provinceId, cityId, areaId所有的id步长，当前一个对象代表一条记录
	 * @param areaDTO
	 * @return
	 */
	private List<AreaDTO> generateAllKids(AreaDTO areaDTO, Long areaId, int level){
		List<AreaDTO> tempAreaList = new ArrayList<AreaDTO>();
		List<AreaPO> list = areaReadManageImpl.getChildrens(areaId);
		if(CollectionUtils.isNotEmpty(list)){
			for(AreaPO area : list){
				AreaDTO tempArea = new AreaDTO();
				BeanUtils.copyProperties(areaDTO, tempArea);
				switch(level){
					case 0://省
						tempArea.setProvinceId(area.getCode());
						break;
					case 1://市
						tempArea.setCityId(area.getCode());
						break;
					case 2://县
						tempArea.setAreaId(area.getCode());
						break;
				}
				tempAreaList.add(tempArea);
			}
		}
		if(tempAreaList.size() > 0){
			for(AreaDTO area : new ArrayList<AreaDTO>(tempAreaList)){
				switch(level){
					case 0://省
						tempAreaList.addAll(this.generateAllKids(area, area.getProvinceId(), level + 1));
						break;
					case 1://市
						tempAreaList.addAll(this.generateAllKids(area, area.getCityId(), level + 1));
						break;
				}
			}
		}
		return tempAreaList;
	}
	
	/**
	 * 生成子地区
	 * @param areaDTO
	 * @return
	 */
	private List<AreaDTO> generateCountryKids(AreaDTO areaDTO, Long countryId){
		// Each child copies the parent's fields, so city and area ids stay as they were sent,
		// normally -1, until the deeper calls fill them in.
		List<AreaDTO> tempAreaList = new ArrayList<AreaDTO>();
		List<AreaPO> list = areaReadManageImpl.getChildrens(countryId);
		if(CollectionUtils.isNotEmpty(list)){
			for(AreaPO area : list){
				AreaDTO tempArea = new AreaDTO();
				BeanUtils.copyProperties(areaDTO, tempArea);
				tempArea.setProvinceId(area.getCode());
				tempAreaList.add(tempArea);
			}
		}
		if(tempAreaList.size() > 0){
			// The walk iterates over a snapshot because tempAreaList grows inside the loop;
			// iterating the live list would throw ConcurrentModificationException.
			for(AreaDTO area : new ArrayList<AreaDTO>(tempAreaList)){
				tempAreaList.addAll(this.generateProviceKids(area, area.getProvinceId()));
			}
		}
		return tempAreaList;
	}
	
	/**
	 * 生成子地区
	 * @param areaDTO
	 * @return
	 */
	private List<AreaDTO> generateProviceKids(AreaDTO areaDTO, Long provinceId){
		// The cities are returned first, followed by the districts of each city, so the result
		// mixes city-level and district-level entries. Each city costs one extra getArea lookup.
		List<AreaDTO> tempAreaList = new ArrayList<AreaDTO>();
		List<AreaPO> list = areaReadManageImpl.getChildrens(provinceId);
		if(CollectionUtils.isNotEmpty(list)){
			for(AreaPO area : list){
				AreaDTO tempArea = new AreaDTO();
				BeanUtils.copyProperties(areaDTO, tempArea);
				tempArea.setCityId(area.getCode());
				tempAreaList.add(tempArea);
			}
		}
		if(tempAreaList.size() > 0){
			for(AreaDTO area : new ArrayList<AreaDTO>(tempAreaList)){
				AreaPO areaPO = areaReadManageImpl.getArea(area.getCityId());
				// A city whose AreaPO level is 3 gets no district entries. If getArea returns
				// null, the city is still expanded.
				if(areaPO != null && areaPO.getLevel() == 3){//已经到最下级
					continue;
				}
				tempAreaList.addAll(this.generateCityKids(area, area.getCityId()));
			}
		}
		return tempAreaList;
	}
	
	/**
	 * 生成子地区
	 * @param areaDTO
	 * @return
	 */
	private List<AreaDTO> generateCityKids(AreaDTO areaDTO, Long cityId){
		// This is the deepest step of the walk: children become entries with areaId set and are
		// not walked further. Children at level 4 are left out. A null or empty child list gives
		// an empty result.
		List<AreaDTO> tempAreaList = new ArrayList<AreaDTO>();
		List<AreaPO> list = areaReadManageImpl.getChildrens(cityId);
		if(CollectionUtils.isNotEmpty(list)){
			for(AreaPO area : list){
				if(area.getLevel() == 4){//已经到最下级
					continue;
				}
				AreaDTO tempArea = new AreaDTO();
				BeanUtils.copyProperties(areaDTO, tempArea);
				tempArea.setAreaId(area.getCode());
				tempAreaList.add(tempArea);
			}
		}
		return tempAreaList;
	}
	
	
	/**
	 * 创建广告对象
	 * @param adSourceDTO
	 * @return
	 */
	private AdSourcePO createAdSource(AdSourceWriteDTO adSourceDTO){
		// A failed copy is logged and swallowed, so the caller receives a PO with whatever fields
		// were copied and goes on to save it.
		AdSourcePO adSource = new AdSourcePO();
		try {
			BeanUtils.copyProperties(adSourceDTO, adSource);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("error copy propterties from adSourceDTO to adSourcePO");
		}
		return adSource;
	}
	
	private void generateUrl(AdSourcePO adSource, AdSourceWriteDTO adSourceDTO){
		if(PlatformTypeEnum.PC.getCode().equals(adSourceDTO.getPlatform())){
			if(AdReferenceTypeEnum.NATIVE_CMS.getCode().equals(adSourceDTO.getRefType()) ||
					AdReferenceTypeEnum.H5_CMS.getCode().equals(adSourceDTO.getRefType())){
				adSource.setLinkUrl("");
			}else if(AdReferenceTypeEnum.PRODUCT.getCode().equals(adSourceDTO.getRefType())){
				//PC商品链接
				adSource.setLinkUrl("");
			}
		}else if(PlatformTypeEnum.APP.getCode().equals(adSourceDTO.getPlatform())){
			if(AdReferenceTypeEnum.NATIVE_CMS.getCode().equals(adSourceDTO.getRefType())){
				adSource.setLinkUrl("项目名称（blbl）://h5?body={\"url\":\"http://xxx.xx/\"}");
			}else if(AdReferenceTypeEnum.PRODUCT.getCode().equals(adSourceDTO.getRefType())){
				adSource.setLinkUrl("");
			}
		}else if(PlatformTypeEnum.H5.getCode().equals(adSourceDTO.getPlatform())){
			if(AdReferenceTypeEnum.H5_CMS.getCode().equals(adSourceDTO.getRefType())){//H5文章直接定义成对应的域名下
				adSource.setLinkUrl("http://域名！！！/view/h5/"+adSourceDTO.getRefId()+".html");
			}else if(AdReferenceTypeEnum.PRODUCT.getCode().equals(adSourceDTO.getRefType())){
				adSource.setLinkUrl("");
			}
		}
		
	}
	
	/**
	 * 更新广告及其关联信息
	 * @param adSourceDTO
	 */
	@Override
	public void updateAdSource(AdSourceWriteDTO adSourceDTO, boolean areaFlag, boolean merchantFlag, boolean storeFlag) throws Exception{
		// The order of steps matters. The source row is updated first, then deleteAdSource removes
		// every targeting row of this source, then the rows are rebuilt just as in save. This
		// requires adSourceDTO.getId() or an explicit id list, or deleteAdSource throws. Unlike
		// save, settingId is not reassigned here, and the id is kept from the DTO.
		String start = adSourceDTO.getStartTimeStr();
		String end = adSourceDTO.getEndTimeStr();
		adSourceDTO.setStartTime(sdf.parse(start));
		adSourceDTO.setEndTime(sdf.parse(end));
		AdSourcePO adSource = this.createAdSource(adSourceDTO);
		adSourceMapper.updateAdSource(adSource);
		// deleteAdSource also writes the merged id list back into adSourceDTO, so the DTO is
		// modified on return.
		this.deleteAdSource(adSourceDTO);
		boolean isMerchant = adSourceDTO.isMerchant();
		List<AdSourceMerchantAreaPO> adSourceMerchantAreaPOList = null;
		if(!isMerchant){//平台后台操作入口
			adSourceMerchantAreaPOList = this.createAdSourceMerchantAreaList(adSourceDTO, areaFlag, merchantFlag);
		 }else{//商家后台操作入口
			 adSourceMerchantAreaPOList = this.createAdSourceStoreAreaList(adSourceDTO, areaFlag, storeFlag);
		 }
		//美好阅读入口
		if(Integer.valueOf(3).equals(adSourceDTO.getMethod())){
			adSourceMerchantAreaPOList = this.createAdSourceArticleAreaList(adSourceDTO);
		}  
		if(CollectionUtils.isNotEmpty(adSourceMerchantAreaPOList)){
			for(AdSourceMerchantAreaPO adSourceMerchantAreaPO : adSourceMerchantAreaPOList){
				adSourceMerchantAreaPO.setId(UUIDUtil.getUUID("ad-whale"));
				adSourceMerchantAreaPO.setSourceId(adSource.getId());
				adSourceMerchantAreaPO.setCompanyConfigId(adSourceDTO.getCompanyConfigId());
				adSourceMapper.associateSourceMerchantAreaConfig(adSourceMerchantAreaPO);
			}
		}
		/// 渠道跟广告进行关联
		List<AdSourceChannelPO> newAdSourceChannelList = adSourceDTO.getAdSourceChannelPOS();
		// The old channels are read before any upsert, so channels inserted below cannot appear in
		// the leftover list and be deleted straight away.
		List<AdSourceChannelPO> oldAdSourceChannelList = adSourceMapper.getAdSourceChannelList(adSourceDTO.getId());
		AdSourceChannelPO adSourceChannelOld = null;
		//已存在的数据直接进行修改,否则添加新的
		for (AdSourceChannelPO adSourceChannelNew : newAdSourceChannelList) {
			// Upsert: a match that has an id is updated under that existing id, and anything else
			// is inserted with a new generated id.
			adSourceChannelOld = adSourceMapper.queryAdSourceChannelByAdSourceIdAndChannelCodeAndPlatformCode(adSourceChannelNew);
			if (adSourceChannelOld != null && adSourceChannelOld.getId() != null) {//已存在的做修改
				adSourceChannelNew.setId(adSourceChannelOld.getId());
				adSourceMapper.updateAdSourceChannel(adSourceChannelNew);
			} else {// 否则新加
				adSourceChannelNew.setId(UUIDUtil.getUUID("ad-whale"));
				adSourceMapper.saveAdSourceChannel(adSourceChannelNew);
			}
		}
		//删除多余的数据
		List<AdSourceChannelPO> excessAdSourceChannelList = this.getExcessAdSourceChannelPOs(newAdSourceChannelList, oldAdSourceChannelList);
		if (!CollectionUtil.isBlank(excessAdSourceChannelList)) {
			for (AdSourceChannelPO adSourceChannelPO : excessAdSourceChannelList) {
				adSourceMapper.deleteAdSourceChannel(adSourceChannelPO);
			}
		}

	}

	/**
	 * 获取多余的数据
	 * 取新的旧的map,遍历旧的判断,(新)map.get(旧) == null 则多余
	 * @param newAdSourceChannelList
	 * @param oldAdSourceChannelList
	 * @return
	 */
	private List<AdSourceChannelPO> getExcessAdSourceChannelPOs(List<AdSourceChannelPO> newAdSourceChannelList,
																List<AdSourceChannelPO> oldAdSourceChannelList) {
		// Example: old keys 7_a_1 and 7_b_1 with new key 7_a_1 return only the 7_b_1 row. A null
		// part becomes the text null inside the key, and duplicate new keys collapse into one.
		List<AdSourceChannelPO> excessAdSourceChannelList = new ArrayList<>();
		HashMap<String, AdSourceChannelPO> newMap = new HashMap<>();
		for (AdSourceChannelPO adSourceChannelPONew : newAdSourceChannelList) {
			String key = adSourceChannelPONew.getAdSourceId() + "_"
					+ adSourceChannelPONew.getChannelCode() + "_"
					+ adSourceChannelPONew.getPlatform();
			newMap.put(key, adSourceChannelPONew);
		}
		for (AdSourceChannelPO adSourceChannelPOOld : oldAdSourceChannelList) {
			String key = adSourceChannelPOOld.getAdSourceId() + "_"
					+ adSourceChannelPOOld.getChannelCode() + "_"
					+ adSourceChannelPOOld.getPlatform();
			AdSourceChannelPO po = newMap.get(key);
			if (po == null) {
				excessAdSourceChannelList.add(adSourceChannelPOOld);
			}
		}
		return excessAdSourceChannelList;
	}

	private AdSourceMerchantAreaPO createAdSourceMerchantArea(AdSourceWriteDTO adSourceDTO){
		if(adSourceDTO == null){
			return null;
		}
		AdSourceMerchantAreaPO adSourceMerchantAreaPO  = new AdSourceMerchantAreaPO();
		BeanUtils.copyProperties(adSourceDTO, adSourceMerchantAreaPO);
		adSourceMerchantAreaPO.setId(adSourceDTO.getAdSourceMerchantAreaId());
		return adSourceMerchantAreaPO;
	}

	/**
	 * Either a source id or explicit targeting-row ids are required, otherwise a business
	 * exception is thrown. With an id, every targeting row of the source is merged into the list.
	 * A non-empty list passed in is extended in place, so duplicates are possible. The mapper runs
	 * only when the final list is non-empty, so a source with no rows deletes nothing. The ad
	 * source row itself is not removed here.
	 */
	@Override
	public void deleteAdSource(AdSourceWriteDTO adSourceDTO) throws Exception {
		Long adSourceId = adSourceDTO.getId();
		if(CollectionUtils.isEmpty(adSourceDTO.getAdSourceMerchantAreaIdList()) && adSourceId == null){
			throw OdyExceptionFactory.businessException("190031");
		}
		if(adSourceId != null){//获取ad_source表关联ad_source_merchant_area的所有ad_source_merchant_area表的id
			List<Long> tempList = adSourceMapper.getSourceMerchantAreaIdList(adSourceId);
			List<Long> list = adSourceDTO.getAdSourceMerchantAreaIdList();
			if(CollectionUtils.isNotEmpty(list)){//前端传进的
				list.addAll(tempList);
			}else{
				list = tempList;
			}
			adSourceDTO.setAdSourceMerchantAreaIdList(list);
		}
		if(CollectionUtils.isNotEmpty(adSourceDTO.getAdSourceMerchantAreaIdList())){
			adSourceMapper.deleteAdSource(adSourceDTO);
		}
	}

	@Override
	public void enableAdSource(AdSourceWriteDTO adSourceDTO) throws Exception {
		// Both the target ids and the new enabled value are required, otherwise a business
		// exception is thrown before any write.
		if(CollectionUtils.isEmpty(adSourceDTO.getAdSourceMerchantAreaIdList()) || adSourceDTO.getIsEnabled() == null){
			throw OdyExceptionFactory.businessException("190032");
		}
		adSourceMapper.enableAdSource(adSourceDTO);
	}

	/**
	 * Targeting rows are deleted before the base row, inside one transaction, so a failing second
	 * delete rolls back the first when the exception is one Spring rolls back on.
	 */
	@Override
	@Transactional
	public void deleteAdSourceAndMerArea(AdSourceWriteDTO adSource) throws Exception {
		this.deleteAdSource(adSource);//关联删除
		adSourceMapper.deleteAdSourceInfo(adSource);//删除ad_source基本信息
	}

	@Override
	public void exchangeAdSourceSort(Map<String, Object> param)throws Exception {
		// The sorts are swapped with two separate updates. Example: adSourceId1 with sort1 5 and
		// adSourceId2 with sort2 9 leave the first at 9 and the second at 5. The map is cleared
		// and reused between the two calls.
		Map<String,Object> ret = new HashedMap();
		ret.put("id", param.get("adSourceId1"));
		ret.put("sort", param.get("sort2"));
		adSourceMapper.updateAdSourceSort(ret);
		ret.clear();
		ret.put("id", param.get("adSourceId2"));
		ret.put("sort", param.get("sort1"));
		adSourceMapper.updateAdSourceSort(ret);
		
	}

	@Override
	public void updateAdSourceSort(Map<String, Object> param)throws Exception {
		adSourceMapper.updateAdSourceSort(param);
	}

	/**
	 * The inner calls run in this method's transaction. By Spring's default rules, a runtime
	 * exception in any save rolls back the delete as well, while a checked exception such as
	 * ParseException does not. The replacements are saved as new sources with new ids.
	 */
	@Override
	@Transactional
	public void deleteAndSaveAdSource(AdSourceWriteDTO adSource, List<AdSourceWriteDTO> adSourceDTOList, 
		boolean areaFlag, boolean merchantFlag, boolean storeFlag)throws Exception {
		this.deleteAdSourceAndMerArea(adSource);
		this.saveAdSource(adSourceDTOList, areaFlag, merchantFlag, storeFlag);
	}

	@Override
	public void updateWriteBack(Long id) throws Exception {
		adSourceMapper.updateWriteBack(id);
	}

	@Override
	public void saveAdSource(List<AdSourceWriteDTO> adSourceDTOList, boolean areaFlag, boolean merchantFlag, boolean storeFlag) throws Exception {
		if(CollectionUtils.isNotEmpty(adSourceDTOList)){
			for(AdSourceWriteDTO adSourceDTO : adSourceDTOList){
				this.saveAdSource(adSourceDTO, areaFlag, merchantFlag, storeFlag);
			}
		}
	}
	
	@Override
	public void deleteAdPreset(AdPresetPO presetPO)throws Exception {
		adSourceMapper.deletePreset(presetPO);
	}

	@Override
	public void savePreset(AdPresetPO presetPO)throws Exception {
		adSourceMapper.savePreset(presetPO);
	}

	@Override
	public AdPresetPO queryPresetById(Long presetId)throws Exception {
		return adSourceMapper.queryOne(presetId);
	}

	@Override
	public void updatePresetById(AdPresetPO adPresetPO)throws Exception {
		adSourceMapper.updatePreset(adPresetPO);
	}

	@Override
	public void synchroPastPreset(AdPresetDTO adPresetDTO)throws Exception {
		AdPresetPO adPresetPO = adSourceMapper.queryPastPreset(adPresetDTO);
		if (null != adPresetPO) {
			adPresetPO.setUpdateBy(0L);
			adPresetPO.setUpdateTime(new Date());
			adPresetPO.setEndTime(adPresetDTO.getNowDate());
			adSourceMapper.updatePresetEndTime(adPresetPO);
		}
		AdPresetPO adPresetPOLast = adSourceMapper.queryNextPreset(adPresetDTO);
		AdPresetPO adPreset = new AdPresetPO();
		adPreset.setId(adPresetDTO.getId());
		adPreset.setUpdateBy(0L);
		adPreset.setUpdateTime(new Date());
		adPreset.setEndTime(adPresetPOLast == null?null:adPresetPOLast.getTimePoint());
		adSourceMapper.updatePresetEndTime(adPreset);
	}

	@Override
	public void updateAdSourceSortByAreaCodes(Map<String, Object> param) throws Exception {
		adSourceMapper.updateAdSourceSortByAreaCodes(param);

	}
	
}
