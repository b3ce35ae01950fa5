package com.calvatro.ad.interfaces.read;

import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.dto.AdSourceOutDTO;
import com.calvatro.ad.model.vo.AdSourceVO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;
import java.util.Map;

/**
 * 前端广告读-接口
 */
public interface SOAAdSourceService {

    /**
     * 查询广告列表
     * @param adReadDTO
     * @return    <key-blockType value-广告数据列表>
     */
    Map<String, List<AdSourceVO>> getAdSourceList (AdReadDTO adReadDTO) throws Exception;

    /**
    * @Description: 查询页面的预览信息
    * @param adReadDTO
    * @return <key-blockType value-广告数据列表>
     */
    Map<String, List<AdSourceVO>> getPresetAdSourceList(AdReadDTO adReadDTO) throws Exception;

    /**
    * @Description: 按广告位ID清除广告位缓存
    * @param adCodeId
     */
    void clearAdSourceCache(Long adCodeId) throws Exception;

    /**
    * @Description: 按页面ID清除页面布局缓存
     * @param adCodeId
     */
    void clearAdBaseCache(Long adCodeId) throws Exception;

    /**
    * @Description: 重新设置preset
     * @param presetId
     */
    void reSetPresetById(Long presetId) throws Exception;

    /**
     * 广告服务网关模式
     * @param adReadDTOInputDTO
     */
    OutputDTO getAdSourceListByGateWay(InputDTO<AdReadDTO> adReadDTOInputDTO) throws Exception;

    /**
     * 广告服务网关模式-新增优化
     * @param adReadDTOInputDTO
     */
    OutputDTO<AdSourceOutDTO> getAdSourceListByParam(InputDTO<AdReadDTO> adReadDTOInputDTO) throws Exception;
}
