/*
 * Declares one read that builds a CategoryVO from a company id, an id, a time in milliseconds, and
 * a page number and page size.
 */
package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.model.vo.CategoryVO;

public interface CategoryManage {

    CategoryVO getCategoryInfo(Long companyId, Long ids, long currentTimeMillis, int pageNumber, int pageSize) throws Exception;

}
