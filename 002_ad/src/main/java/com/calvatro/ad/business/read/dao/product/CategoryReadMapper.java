/*
 * Declares category reads that are each scoped by a company id: rows for a list of ids, tree nodes
 * under a parent id, and the child ids under a parent id.
 */
package com.calvatro.ad.business.read.dao.product;

import com.calvatro.ad.model.po.CategoryPO;
import com.calvatro.ad.model.po.CategoryTreeNodePO;

import java.util.List;

public interface CategoryReadMapper {

	List<CategoryPO> queryCategorys(List<Long> categoryIds, Long companyId)
			throws Exception;
	
	List<CategoryTreeNodePO> queryCategoryTree(Long searchParentCategoryId, Long companyId)
			throws Exception;
	
	List<Long> queryChildrenCategoryIds(Long searchParentCategoryId, Long companyId)
			throws Exception;
}
