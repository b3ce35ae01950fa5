/*
 * Declares the read-side service for ad sources: grouped lists for display, raw rows, detail and
 * count queries, preset schedules, cache clearing, and page-floor and channel lookups. The two
 * getAdSourceList overloads differ by argument type. The AdReadDTO form gives a String-keyed map
 * of AdSourceVO lists, and the AdSourceReadDTO form gives flat AdSourcePO rows. The past and next
 * preset queries each pair with a count method taking the same AdPresetVO, which supports paging.
 */
package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.dto.AdSourceReadDTO;
import com.calvatro.ad.model.dto.FloorChannelDTO;
import com.calvatro.ad.model.po.AdCodePO;
import com.calvatro.ad.model.po.AdPresetPO;
import com.calvatro.ad.model.po.AdSourceChannelPO;
import com.calvatro.ad.model.po.AdSourceMerchantAreaPO;
import com.calvatro.ad.model.po.AdSourcePO;
import com.calvatro.ad.model.po.AreaPO;
import com.calvatro.ad.model.po.MailReadPo;
import com.calvatro.ad.model.vo.AdPresetVO;
import com.calvatro.ad.model.vo.AdSourceDetailVO;
import com.calvatro.ad.model.vo.AdSourceVO;
import com.calvatro.ad.model.vo.FloorVO;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AdSourceReadManage {

	/**
	 * 获取广告设置列表
	 * 
	 * @param entity
	 * @return
	 * @throws Exception
	 */
	Map<String, List<AdSourceVO>> getAdSourceList(AdReadDTO entity) throws Exception ;

	/**
	 * Returns the same String-keyed map shape as getAdSourceList(AdReadDTO) and
	 * getPresetAdSourceList, so callers can handle all three results the same way.
	 */
	Map<String, List<AdSourceVO>> getAdSourceListByAdCode(AdReadDTO entity) throws Exception ;

	/**
	 * The Integer flag is boxed, so a null value can be passed here.
	 */
	List<AdCodePO> selectByPageAndCode(String pageCode, String platformCode,Integer isAdOrderType) throws Exception ;

	/**
	 * Takes a raw String cache key, while clearAdSourceCache and clearAdBaseCache take a Long ad
	 * code id.
	 */
	void cleanCache(String cacheKey) throws Exception ;

	List<AdSourcePO> getAdSourceList(AdSourceReadDTO adSourceReadDTO) throws Exception ;

	/**
	 * Looks up merchant-area config using both a merchant id and a company id.
	 */
	List<AdSourceMerchantAreaPO> getSourceMerchantAreaConfig(Long merchantId, Long companyId) throws Exception ;

	AdSourceDetailVO getAdSourceDetail(AdSourceReadDTO entity) throws Exception ;

	/**
	 * 统计广告数量
	 * @param adSourceRead
	 * @return
	 * @throws Exception
	 */
	Integer count(AdSourceReadDTO adSourceRead) throws Exception ;

	List<MailReadPo> getExpiredAdSource() throws Exception ;

	/**
	 * Clears the cached sources of one ad code; clearAdBaseCache reloads the ad code itself first.
	 */
	void clearAdSourceCache(Long adCodeId) throws Exception ;

	/**
	 * Takes the same Long ad code id as clearAdSourceCache.
	 */
	void clearAdBaseCache(Long adCodeId) throws Exception ;

	List<AdPresetPO> getAdPresetByAdCodeId(AdPresetVO adPresetVO) throws Exception ;

	List<AdPresetPO> queryPresetList(AdPresetVO adPresetVO) throws Exception ;

	List<AreaPO> initAreaCodeList(AdSourceReadDTO adSourceReadDTO) throws Exception ;

	/**
	 * Groups presets under Date keys; two Date keys are equal only when their millisecond values
	 * match.
	 */
	Map<Date, List<AdPresetPO>> getAdPresetMapByNow() throws Exception ;

	/**
	 * Acts on a single preset by its Long id and returns nothing.
	 */
	void reSetPresetById(Long presetId) throws Exception ;

	List<AdSourcePO> queryPresetSource(AdSourceReadDTO presetSearchDto) throws Exception ;

	Map<String, List<AdSourceVO>> getPresetAdSourceList(AdReadDTO adReadDTO) throws Exception ;

	List<AdPresetPO> queryPastPresets(AdPresetVO adPresetVO) throws Exception ;

	List<AdPresetPO> queryNextPresets(AdPresetVO adPresetVO) throws Exception ;

	/**
	 * countPastPresets and countNextPresets declare only SQLException, while their matching list
	 * queries declare Exception.
	 */
	Long countPastPresets(AdPresetVO adPresetVO) throws SQLException ;

	Long countNextPresets(AdPresetVO adPresetVO) throws SQLException ;

	//获取AD设置列表
	List<AdSourcePO> getAdSourceListByParam(AdReadDTO adReadDTO) throws Exception;

	/**
	 * queryPageFloor and queryAdSourceChannelByAdCodeId declare no checked exception, unlike the
	 * rest of this interface.
	 */
	List<FloorVO> queryPageFloor(FloorChannelDTO queryAdCode);

	List<AdSourceChannelPO> queryAdSourceChannelByAdCodeId(Long adCodeId);

}
