/*
 * Declares data-access calls for ad sources, their merchant-area and channel rows, expired-source
 * mail data and presets. Queries take raw Maps, read DTOs or ids as criteria, and writes take POs,
 * write DTOs or lists. Its preset methods repeat AdPresetMapper's signatures one for one, so both
 * mappers offer the same preset calls.
 */
package com.calvatro.ad.business.read.dao.ad;

import com.calvatro.ad.model.dto.AdPresetDTO;
import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.dto.AdSourceReadDTO;
import com.calvatro.ad.model.dto.AdSourceWriteDTO;
import com.calvatro.ad.model.po.AdPresetPO;
import com.calvatro.ad.model.po.AdSourceChannelPO;
import com.calvatro.ad.model.po.AdSourceMerchantAreaPO;
import com.calvatro.ad.model.po.AdSourcePO;
import com.calvatro.ad.model.po.MailReadPo;
import com.calvatro.ad.model.vo.AdPresetVO;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.data.repository.query.Param;

public interface AdSourceMapper {
	/**
	 * Raw Map parameter, so its key names are not checked at compile time.
	 */
	List<AdSourcePO> selectAdList(Map params) throws SQLException;

	List<AdSourcePO> selectAdListByStartTimeAndEndTime(Map params) throws SQLException;

	List<AdSourceMerchantAreaPO> getSourceMerchantAreaConfig(Map params) throws Exception;

	List<AdSourcePO> getAdSourceList(AdSourceReadDTO adSourceReadDTO) throws Exception;

	AdSourcePO getAdSource(AdSourceReadDTO adSourceReadDTO) throws Exception;

	List<Long> getSourceMerchantAreaIdList(Long adSourceId) throws Exception;

	/**
	 * Returns a List of Long, whereas count returns one Integer.
	 */
	List<Long> countAdSource(AdSourceReadDTO adSourceReadDTO) throws Exception;

	Integer count(AdSourceReadDTO adSourceReadDTO) throws Exception;

	List<MailReadPo> getExpiredAdSource() throws Exception;

	List<Map<String, Object>> selectAdSourceWithAreaOrMer(Map params) throws Exception;

	List<Long> getAreaCodeList(AdSourceReadDTO adSourceReadDTO) throws Exception;

	List<AdPresetPO> queryPresetList(AdPresetVO adPresetVO) throws Exception;

	List<AdPresetPO> queryPresetListByNow(Date now) throws Exception;
	
	AdPresetPO getAdPresetById(Long id) throws Exception;

	List<AdSourceChannelPO> getAdSourceChannelList(Long adSourceId)throws SQLException;
	
	AdSourceChannelPO queryAdSourceChannelByAdSourceIdAndChannelCodeAndPlatformCode(AdSourceChannelPO adSourceChannelPO)throws SQLException;

	/**
	 * Takes a whole List of POs in one call, while saveAdSource takes a single AdSourcePO.
	 */
	void batchSaveAdSource(List<AdSourcePO> list) throws Exception;

	void associateSourceMerchantAreaConfig(Long adCodeId, Long companyId, List<AdSourceMerchantAreaPO> adPositionRelatePos) throws Exception;

	void updateAdSource(AdSourcePO adSourcePO) throws Exception;

	void deleteAdSource(AdSourceWriteDTO adSourceWriteDTO) throws Exception;

	void enableAdSource(AdSourceWriteDTO adSourceWriteDTO) throws Exception;

	void saveAdSource(AdSourcePO adSourcePO) throws Exception;

	/**
	 * Single-PO overload of associateSourceMerchantAreaConfig; the argument types decide which
	 * declaration a call binds to.
	 */
	void associateSourceMerchantAreaConfig(AdSourceMerchantAreaPO adSourceMerchantAreaPO) throws Exception;

	void updateAdSourceMerchantAreaConfig(AdSourceMerchantAreaPO adSourceMerchantAreaPO) throws Exception;

	void deleteAdSourceInfo(AdSourceWriteDTO adSourceWriteDTO) throws Exception;

	/**
	 * Takes a String-to-Object map, as updateAdSourceSortByAreaCodes does.
	 */
	void updateAdSourceSort(Map<String, Object> param) throws Exception;

	void updateWriteBack(Long id) throws Exception;

	void updateAdSourceSortByAreaCodes(Map<String, Object> param) throws Exception;
	
	void saveAdSourceChannel(AdSourceChannelPO adSourceChannelPO)throws SQLException;

	void updateAdSourceChannel(AdSourceChannelPO adSourceChannelPO)throws SQLException;

	void deleteAdSourceChannel(AdSourceChannelPO po)throws SQLException;

	/**
	 * From here to updatePresetEndTime the signatures match AdPresetMapper's, throws clauses
	 * included.
	 */
	List<AdPresetPO> getPresetByAdCode(AdPresetVO adPresetVO) throws SQLException;

	List<AdPresetPO> getPastPresetsByAdCode(AdPresetVO adPresetVO) throws SQLException;

    List<AdPresetPO> getNextPresetsByAdCode(AdPresetVO adPresetVO) throws SQLException;
    
    AdPresetPO queryPastPreset(AdPresetDTO adPresetDTO) throws Exception;
    
    AdPresetPO queryNextPreset(AdPresetDTO adPresetDTO) throws Exception;
    
    AdPresetPO queryPresetLimitByNow(AdPresetDTO adPresetDTO) throws Exception;
    
    Long countPastPresets(AdPresetVO adPresetVO) throws SQLException;
    
    Long countNextPresets(AdPresetVO adPresetVO) throws SQLException;
    
    void deletePreset(AdPresetPO adPresetPO) throws Exception;
    
    void savePreset(AdPresetPO adPresetPO) throws Exception;
    
    void updatePreset(AdPresetPO adPresetPO) throws Exception;
    
    AdPresetPO queryOne(Long id) throws Exception;

	void updatePresetEndTime(AdPresetPO adPresetPO) throws Exception;

	/**
	 * Takes an AdReadDTO, while getAdSourceList and getAdSource take an AdSourceReadDTO.
	 */
	List<AdSourcePO> getAdSourceListByParam(AdReadDTO adReadDTO)throws SQLException;

    List<AdSourceChannelPO> getAdSourceChannelByAdCodeId(@Param("adCodeId") Long adCodeId);
}
