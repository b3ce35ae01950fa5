/*
 * Declares data access for page-type records: lookup by code, filtered listing, insert, delete by
 * id, update, and two queries keyed by a PageTypeWriteDTO.
 */
package com.calvatro.ad.business.read.dao.ad;

import com.calvatro.ad.model.dto.PageTypeWriteDTO;
import com.calvatro.ad.model.po.PageTypePO;

import java.sql.SQLException;
import java.util.List;

public interface PageTypeMapper {

	/**
	 * Declares only SQLException, while the listing and write methods declare Exception and the
	 * last two methods declare no checked exception.
	 */
	PageTypePO selectByCode(String pageCode) throws SQLException;

	List<PageTypePO> getPageTypes(PageTypePO pageInfo) throws Exception;

	void savePageType(PageTypePO pageTypePO) throws Exception;

	void deletePageType(Long pageId) throws Exception;

	void updatePageType(PageTypePO pageInfo) throws Exception;

	/**
	 * Returns an Integer rather than a boolean, so the caller must turn the number into a yes or
	 * no; AdBaseReadManage declares a boolean checkSrcNameUnique that takes the same DTO type.
	 */
	Integer checkSrcNameUnique(PageTypeWriteDTO pageTypeWriteDTO);

	List<PageTypePO> selectPageSrc(PageTypeWriteDTO pageTypeWriteDTO);
}
