/*
 * Declares two lookups that each take a PageInfoDTO, one returning a Long id and one returning a
 * String value.
 */
package com.calvatro.ad.business.read.dao.misc;

import com.calvatro.ad.model.dto.PageInfoDTO;

public interface PageInfoMapper {

	Long getFontCategoryId(PageInfoDTO pageInfo) throws Exception;

	String getStringByKey(PageInfoDTO pageInfo) throws Exception;
}
