/*
 * Declares the write operations for ad sources and ad presets. These cover saving one source or a
 * list of them, updating, deleting, enabling and reordering sources, and creating, reading and
 * updating presets. The save, update and delete-and-save methods all take the same ishot, isupdate
 * and isdelete flags.
 */
package com.calvatro.ad.business.write.manage;

import com.calvatro.ad.model.dto.AdPresetDTO;
import com.calvatro.ad.model.dto.AdSourceWriteDTO;
import com.calvatro.ad.model.po.AdPresetPO;

import java.util.List;
import java.util.Map;

public interface AdSourceWriteManage {
   
    /**
     * Takes one source together with the ishot, isupdate and isdelete flags that the list overload
     * and updateAdSource also take.
     */
    public void saveAdSource(AdSourceWriteDTO adSource,boolean ishot, boolean isupdate, boolean isdelete) throws Exception;
    
    /**
     * List form of the single save, taking the same three flags.
     */
    public void saveAdSource(List<AdSourceWriteDTO> list,boolean ishot, boolean isupdate, boolean isdelete) throws Exception;

    public void updateAdSource(AdSourceWriteDTO adSource,boolean ishot, boolean isupdate, boolean isdelete) throws Exception;

    public void deleteAdSource(AdSourceWriteDTO adSource) throws Exception;
    
    public void enableAdSource(AdSourceWriteDTO adSource) throws Exception;
     
    public void deleteAdSourceAndMerArea(AdSourceWriteDTO adSource) throws Exception;

    /**
     * 排序
     * @param params
     * @throws Exception
     */
    void  exchangeAdSourceSort(Map<String,Object> params) throws Exception;

    /**
     * 保存排序
     * @param params
     * @throws Exception
     */
    void  updateAdSourceSort(Map<String,Object> params) throws  Exception;
    
    /**
     * 删除广告源、保存广告源
     * @param adSource
     * @param saveSourceList
     * @param ishot
     * @param isupdate
     * @param isdelete
     * @throws Exception
     */
    public void deleteAndSaveAdSource(AdSourceWriteDTO adSource,List<AdSourceWriteDTO> saveSourceList,boolean ishot, boolean isupdate, boolean isdelete) throws Exception;
    
    
    /**
     * Takes only a preset id, unlike the other preset methods, which take an AdPresetPO or an
     * AdPresetDTO.
     */
    public void updateWriteBack(Long presetId)throws Exception;

    public void deleteAdPreset(AdPresetPO pre)throws Exception;
     /***
      * 创建预设
      * @param preset
      * @throws Exception
      */
    public void  savePreset(AdPresetPO preset) throws Exception;

    /**
     * Returns a preset looked up by its id as an AdPresetPO, the same type that updatePresetById
     * takes.
     */
    public AdPresetPO queryPresetById(Long id) throws Exception;
     /**
      * 更新状态
      * @param preset
      * @throws Exception
      */
    public void  updatePresetById(AdPresetPO preset) throws Exception;

    /**
     * 同步过去的数据到加速基地
     * @param presetDTO
     * @throws Exception
     */
    public void  synchroPastPreset(AdPresetDTO presetDTO) throws Exception;
     
    /**
     * 删除某些城市的某些广告源
     * @param params
     * @throws Exception
     */
    public void  updateAdSourceSortByAreaCodes(Map<String,Object> params)throws Exception;
    
}
