/*
 * Declares data-access operations for ad codes, their company config links and per-channel rows,
 * and for page floors with their channel rows. Each method is only a signature: callers pass a
 * DTO, PO, id or raw Map as the criteria and get back POs, counts or id lists. Reads, counts and
 * uniqueness checks sit beside the save, update and delete calls.
 */
package com.calvatro.ad.business.read.dao.ad;

import com.calvatro.ad.model.dto.AdCodeReadDTO;
import com.calvatro.ad.model.dto.AdCodeWriteDTO;
import com.calvatro.ad.model.dto.AdSourceReadDTO;
import com.calvatro.ad.model.dto.FloorChannelDTO;
import com.calvatro.ad.model.dto.FloorReadDTO;
import com.calvatro.ad.model.dto.FloorWriteDTO;
import com.calvatro.ad.model.dto.PageFloorDTO;
import com.calvatro.ad.model.dto.PageTypeWriteDTO;
import com.calvatro.ad.model.po.AdCodeChannelPO;
import com.calvatro.ad.model.po.AdCodePO;
import com.calvatro.ad.model.po.AdCompanyConfigPO;
import com.calvatro.ad.model.po.FloorChannelPO;
import com.calvatro.ad.model.po.FloorPO;
import com.calvatro.ad.model.vo.FloorVO;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface AdCodeMapper {
	/**
	 * 公司选择广告码
	 */
	List<AdCodePO> selectAdCode(Long companyId, List<String> listParam, Integer limit) throws SQLException;

	List<AdCodePO> getAdCodeList(AdCodeReadDTO adCodeReadDTO) throws Exception;

	List<Long> getAdCompanyConfigIdList(AdCodeReadDTO adCodeReadDTO) throws Exception;

	/**
	 * Takes a raw Map, so the key names it reads are not checked at compile time.
	 */
	List<AdCodePO> selectByExample2(Map params) throws Exception;

	AdCodePO getAdCode(AdSourceReadDTO adSourceReadDTO) throws Exception;

	/**
	 * Counts and checks here return a boxed Integer, so a null result would throw when a caller
	 * unboxes it in a comparison.
	 */
	Integer count(AdCodeReadDTO adCodeReadDTO) throws Exception;

	/**
	 * Uniqueness checks return a count rather than a boolean; the caller decides which count means
	 * a clash.
	 */
	Integer checkUnique(AdCodeWriteDTO adCodeWriteDTO) throws Exception;

	Integer checkNameUnique(AdCodeWriteDTO adCodeWriteDTO) throws Exception;

	Integer checkPageUnique(PageTypeWriteDTO pageTypeWriteDTO) throws Exception;

	Integer checkPageNameUnique(PageTypeWriteDTO pageTypeWriteDTO) throws Exception;

	AdCodePO selectEmailSetting(Map params) throws Exception;

	void saveAdCode(AdCodePO adCodePO) throws Exception;

	void associateCompanyConfig(AdCompanyConfigPO adCompanyConfigPO) throws Exception;

	void deleteAdCode(Long id) throws Exception;

	void updateAdCode(AdCodePO adCodePO) throws Exception;

	void updateAdCodeCompanyConfig(AdCompanyConfigPO adCompanyConfigPO) throws Exception;

	/**
	 * Takes a String-to-Object map, unlike the raw Map parameters above.
	 */
	void deleteCompanyConfig(Map<String,Object> params) throws Exception;

	void enableCompanyConfig(Map<String,Object> params) throws Exception;

	void updateEmailSetting(AdCodeWriteDTO adCodeWriteDTO) throws Exception;

	void saveAdCodeChannel(AdCodeChannelPO adCodeChannelPO) throws Exception;

	/**
	 * Takes the ad code id as a String, while deleteAdCode takes a Long id.
	 */
	List<AdCodeChannelPO> queryAdCodeChannelByAdCodeId(String adCodeId) throws SQLException;

	AdCodeChannelPO queryAdCodeChannelByAdCodeIdAndChannelCodeAndPlatformCode(AdCodeChannelPO po) throws SQLException;

	void updateAdCodeChannel(AdCodeChannelPO po) throws SQLException;

	void updateAdCodeChannelByADcodeId(AdCodeChannelPO po)throws SQLException;

	void deleteAdCodeChannel(AdCodeChannelPO po)throws SQLException;
	
	/**
	 * Takes no arguments and returns source DTOs; the public modifier has no effect on an
	 * interface method.
	 */
	public List<AdSourceReadDTO> isAdCodeExist()throws SQLException;
	
	public List<AdCodeChannelPO> queryAdCodeChannelByAdCodeIdAndPlatformCode(AdCodeChannelPO adCodeChannelPO);


	/**
	 * None of the floor methods from here to the end declares a checked exception, so callers need
	 * no try block for them.
	 */
	List<FloorPO> queryFloorList(FloorReadDTO param);


	List<FloorPO> pageFloor(FloorReadDTO param);

	List<Integer> queryPlatformCodes(Long companyId);

	/**
	 * Takes the same FloorReadDTO type as pageFloor but returns a single Integer count.
	 */
	Integer pageFloorCount(FloorReadDTO param);

	List<FloorPO> queryPageFloorByPageType(Long pageTypeId);

	void saveChannelPageFloor(FloorChannelDTO param);

	Integer queryFloorCount(FloorReadDTO param);

	List<FloorPO> queryFloorIdByPageType(Long companyId);

	List<FloorChannelPO> queryFloorChannelByFloorIds(FloorReadDTO param);

	void saveFloor(FloorPO floorPO);

	Integer checkFloorCodeUnique(FloorWriteDTO param);

	Integer checkFloorNameUnique(FloorWriteDTO param);

	void saveFloorChannel(FloorChannelPO param);

	void updateFloorChannel(FloorChannelPO param);

	void updateFloor(FloorPO param);

	FloorPO selectFloorById(Long floorId);

	void updateFloorChannelByPlateform(FloorChannelPO param);

	void deleteFloorChannelByPageType(Long floorId);

	List<FloorChannelPO> selectFloorChannels(Long floorId);

	List<FloorVO> queryPageFloor(FloorChannelPO param);

	Integer checkFloorSortNoUnique(FloorChannelDTO param);


	/**
	 * Takes the same FloorChannelDTO type as checkFloorSortNoUnique, and both return Integer
	 * counts.
	 */
	Integer checkFloorSortNoExistInOtherFloor(FloorChannelDTO param);


	List<FloorPO> queryFloorCodeList();

	List<FloorPO> queryFloorNameList(FloorReadDTO param);


	FloorChannelPO selectFloorChannel(FloorChannelDTO param);

    Integer checkFloorChannelByPlatform(FloorChannelDTO param);

	List<FloorChannelPO> selectOldFloorChannels(Long floorId);

	void pageFloorAdd(PageFloorDTO param);

	void updatePageFloorById(FloorChannelDTO param);
}
