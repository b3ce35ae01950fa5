/*
 * Declares the read-side service for ad configuration. It covers ad codes and their channels, page
 * types, company, platform and config lookups, and page floors with their channels. The boolean
 * uniqueness checks take write or channel DTOs (AdCodeWriteDTO, PageTypeWriteDTO, FloorWriteDTO,
 * PageFloorDTO, FloorChannelDTO) rather than bare ids. The ad-code and page-type methods declare
 * Exception, while most floor methods declare no checked exception.
 */
package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.model.dto.AdCodeReadDTO;
import com.calvatro.ad.model.dto.AdCodeWriteDTO;
import com.calvatro.ad.model.dto.FloorChannelDTO;
import com.calvatro.ad.model.dto.FloorChannelWriteDTO;
import com.calvatro.ad.model.dto.FloorDTO;
import com.calvatro.ad.model.dto.FloorReadDTO;
import com.calvatro.ad.model.dto.FloorWriteDTO;
import com.calvatro.ad.model.dto.PageFloorDTO;
import com.calvatro.ad.model.dto.PageTypeWriteDTO;
import com.calvatro.ad.model.po.AdCodeChannelPO;
import com.calvatro.ad.model.po.AdCodePO;
import com.calvatro.ad.model.po.CompanyInfoPO;
import com.calvatro.ad.model.po.FloorChannelPO;
import com.calvatro.ad.model.po.FloorPO;
import com.calvatro.ad.model.po.MailPO;
import com.calvatro.ad.model.po.PageTypePO;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface AdBaseReadManage {

	/**
	 * 获取AD编码对象(compayCode,platformCode,adCodeId or pageCode)
	 * 
	 * @param entity
	 * @return 编码对象列表
	 * @throws Exception 
	 */
	List<AdCodePO> getAdCodeList(AdCodeReadDTO entity) throws Exception;

	/**
	 * Uses a PageTypePO as the filter, the same argument type that PageTypeMapper.getPageTypes
	 * takes.
	 */
	List<PageTypePO> getPageTypes(PageTypePO entity) throws Exception;

	List<CompanyInfoPO> getCompanyInfo(CompanyInfoPO entity) throws Exception;

	/**
	 * Maps one search string to a table of String keys and String values.
	 */
	Map<String, String> getPlatFormInfos(String searchValue) throws Exception;

	/**
	 * Returns one map per company id, keyed by Long.
	 */
	Map<Long, String> getConfigInfos(Long companyId) throws Exception;

	//获取AD编码对象分页
	Integer count(AdCodeReadDTO adCodeReadDTO) throws Exception;

	CompanyInfoPO getInfoByComId(Long companyId) throws Exception;

	/**
	 * ckeckUnique and ckeckNameUnique return primitive boolean, so an implementation must resolve
	 * any missing or null query result to true or false itself.
	 */
	boolean ckeckUnique(AdCodeWriteDTO adCodeWriteDTO) throws Exception;

	boolean ckeckNameUnique(AdCodeWriteDTO adCodeWriteDTO) throws Exception;

	/**
	 * Takes the same DTO type as PageTypeMapper.checkSrcNameUnique but returns a boolean where the
	 * mapper returns an Integer.
	 */
	boolean checkSrcNameUnique(PageTypeWriteDTO pageTypeWriteDTO)throws Exception;

	boolean checkPageUnique(PageTypeWriteDTO pageTypeWriteDTO)throws Exception;

	boolean checkPageNameUnique(PageTypeWriteDTO pageTypeWriteDTO)throws Exception;

	List<PageTypePO>  selectPageSrc(PageTypeWriteDTO pageTypeWriteDTO)throws Exception;

	/**
	 * Takes the ad code id as an Integer, while getProbability takes it as a Long, so a caller
	 * holding a Long id has to narrow it here.
	 */
	MailPO loadMailPO(Integer adCodeId, Integer isAdCodeMail) throws Exception;

	/**
	 * Returns a boxed Boolean, unlike the primitive boolean checks, so a caller should handle null
	 * before unboxing.
	 */
	Boolean isAdCodeExist(Integer adCodeId, Integer adPresetId)throws Exception;

	/**
	 * Returns an array of strings for one ad code id; the array's length and order are fixed by
	 * the implementation.
	 */
	String[] getProbability(Long adCodeId)throws Exception;

	/**
	 * All filter fields travel in one AdCodeChannelPO, and the method declares only SQLException.
	 */
	List<AdCodeChannelPO> queryAdCodeChannelByAdCodeIdAndPlatformCode(AdCodeChannelPO adCodeChannelPO) throws SQLException;

	/**
	 * queryFloorList and pageFloor each map a FloorReadDTO to a single FloorDTO, while
	 * pageFloorInfos and queryFloorInfos map it to lists of PageFloorDTO.
	 */
	FloorDTO queryFloorList(FloorReadDTO floorReadDTO);

	List<PageFloorDTO> pageFloorInfos(FloorReadDTO floorReadDTO);

	List<PageFloorDTO> queryFloorInfos(FloorReadDTO floorReadDTO);

	FloorDTO pageFloor(FloorReadDTO floorReadDTO);

	boolean checkPageFloorCodeUnique(PageFloorDTO pageFloorDTO);

	boolean checkFloorCodeUnique(FloorWriteDTO floorWriteDTO);

	boolean checkFloorNameUnique(FloorWriteDTO floorWriteDTO);

	FloorChannelWriteDTO queryFloorChannels(FloorChannelDTO floorChannelDTO);

	/**
	 * checkFloorSortNoUnique and checkFloorSortNoExistInOtherFloor both read the same
	 * FloorChannelDTO, so one channel object can be tested both ways.
	 */
	boolean checkFloorSortNoUnique(FloorChannelDTO floorChannelDTO);

	boolean checkFloorSortNoExistInOtherFloor(FloorChannelDTO floorChannelDTO);

	/**
	 * The only member of this interface that takes no argument.
	 */
	List<FloorPO> queryFloorCodeList();

	List<FloorPO> queryFloorName(FloorReadDTO floorReadDTO);

	FloorChannelPO selectFloorChannelByFloorIdAndPlateformAndChannelCode(FloorChannelDTO floorChannelDTO);

	boolean checkFloorChannelByPlatform(FloorChannelDTO floorChannelDTO);
}
