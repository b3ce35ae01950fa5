/*
 * Declares the same two PageInfoDTO lookups as PageInfoMapper, with identical signatures: one
 * returns a Long id and one returns a String.
 */
package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.model.dto.PageInfoDTO;

public interface PageInfoManage {

	Long getFontCategoryId(PageInfoDTO pageInfo) throws Exception;

	String getStringByKey(PageInfoDTO pageInfo) throws Exception;

}
