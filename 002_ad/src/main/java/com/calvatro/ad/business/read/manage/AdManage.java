package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.vo.AdSourceVO;

import java.util.List;
import java.util.Map;

/**
 * Builds ad lists grouped by a string key for one read request.
 */
public interface AdManage {

	Map<String, List<AdSourceVO>> getAdList4Ad(AdReadDTO adRead) throws Exception;

}
