package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.model.dto.CmsDTO;
import com.calvatro.ad.model.vo.ValidationVO;

/**
 * Validation for CMS requests that yields url and domain data.
 */
public interface CMSManage {

	/**
	 * 获取url和域名
	 * @param cmsDto
	 * @return
	 * @throws Exception
	 */
	ValidationVO cmsValidate(CmsDTO cmsDto) throws Exception ;

}
