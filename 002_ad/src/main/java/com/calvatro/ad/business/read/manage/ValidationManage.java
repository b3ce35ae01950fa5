/*
 * Declares two checks over a list of AdSourceWriteDTO, each returning lists of ValidationVO
 * grouped under String keys.
 */
package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.model.dto.AdSourceWriteDTO;
import com.calvatro.ad.model.vo.ValidationVO;

import java.util.List;
import java.util.Map;

public interface ValidationManage {

    Map<String, List<ValidationVO>>adValidate(List<AdSourceWriteDTO> adSources) throws Exception;

    Map<String, List<ValidationVO>>adNumValidate(List<AdSourceWriteDTO> adSources) throws Exception;

}
