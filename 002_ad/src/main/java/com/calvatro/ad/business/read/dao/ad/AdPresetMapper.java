/*
 * Declares preset data-access calls: list, count and single-row queries keyed by an AdPresetVO,
 * AdPresetDTO or id, plus save, update, delete and end-time update calls that take an AdPresetPO.
 * AdSourceMapper declares the same preset signatures.
 */
package com.calvatro.ad.business.read.dao.ad;

import com.calvatro.ad.model.dto.AdPresetDTO;
import com.calvatro.ad.model.po.AdPresetPO;
import com.calvatro.ad.model.vo.AdPresetVO;

import java.sql.SQLException;
import java.util.List;

public interface AdPresetMapper {
    
    List<AdPresetPO> getPresetByAdCode(AdPresetVO adPresetVO) throws SQLException;

    List<AdPresetPO> getPastPresetsByAdCode(AdPresetVO adPresetVO) throws SQLException;

    List<AdPresetPO> getNextPresetsByAdCode(AdPresetVO adPresetVO) throws SQLException;
    
    AdPresetPO queryPastPreset(AdPresetDTO adPresetDTO) throws Exception;
    
    AdPresetPO queryNextPreset(AdPresetDTO adPresetDTO) throws Exception;
    
    AdPresetPO queryPresetLimitByNow(AdPresetDTO adPresetDTO) throws Exception;
    
    /**
     * Counts return Long, unlike the Integer counts in the other mappers, so a null result must be
     * handled before unboxing.
     */
    Long countPastPresets(AdPresetVO adPresetVO) throws SQLException;
    
    Long countNextPresets(AdPresetVO adPresetVO) throws SQLException;
    
    void deletePreset(AdPresetPO adPresetPO) throws Exception;
    
    void savePreset(AdPresetPO adPresetPO) throws Exception;
    
    void updatePreset(AdPresetPO adPresetPO) throws Exception;
    
    AdPresetPO queryOne(Long id) throws Exception;

	void updatePresetEndTime(AdPresetPO adPresetPO) throws Exception;
}
