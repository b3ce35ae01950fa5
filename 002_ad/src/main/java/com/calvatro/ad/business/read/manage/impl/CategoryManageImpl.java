/*
 * Resolves a navigation category tree with a cache-aside lookup. It finds the tree id for the
 * company and page type, builds a cache key from the tree id, parent, level and level limit, and
 * returns a cached CategoryVO if one is present. Otherwise it calls getNavCategory and stores any
 * non-null result with the NAV_CATEGORY_DB_KEY expiry.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.manage.CategoryManage;
import com.calvatro.ad.business.utils.CacheUtil;
import com.calvatro.ad.business.utils.CategoryCacheKey;
import com.calvatro.ad.model.vo.CategoryVO;
import com.calvatro.cache.CacheProxy;
import com.calvatro.exception.factory.OdyExceptionFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CategoryManageImpl implements CategoryManage {

	private Logger log = LoggerFactory.getLogger(CategoryManageImpl.class);
	@Override
	public CategoryVO getCategoryInfo(Long companyId, Long pageType, long parentId, int level, int levelLimit) throws Exception {
		CategoryVO resultCategoryVO = null;
		Long categoryTreeId = getCategoryTreeId(companyId, pageType);
		String key = getNavCategoryCacheKey(categoryTreeId, parentId, level, levelLimit);
		CacheProxy proxy = CacheUtil.getCache();
		Object obj = proxy.get(key);
		// A cached value of any other type is treated as a miss and gets overwritten by a fresh
		// load.
		if (obj != null && (obj instanceof CategoryVO)) {
			resultCategoryVO = (CategoryVO)obj;
		} else {
			resultCategoryVO = getNavCategory(categoryTreeId, parentId, level, levelLimit);
			// Null results are not cached, so every call for a missing category goes back to
			// getNavCategory.
			if (resultCategoryVO != null) {
				proxy.put(key, resultCategoryVO, CategoryCacheKey.NAV_CATEGORY_DB_KEY.getExpireMins());
			}            
		}
		return resultCategoryVO;
	}

	private String getNavCategoryCacheKey(long categoryTreeId, long parentId, int level, int levelLimit) {
		// The key arguments are ordered parentId, level, levelLimit, categoryTreeId, not in the
		// method's parameter order; any other code that builds this key must use the same order.
		return CategoryCacheKey.NAV_CATEGORY_DB_KEY.getKey(parentId, level, levelLimit, categoryTreeId);
	}

	public CategoryVO getNavCategory(long categoryTreeId, long parentId, int level, int levelLimit) throws Exception {
		CategoryVO result = null;	
		return result;
	}

	public Long getCategoryTreeId(long companyId, Long pageType) throws Exception {
		Long resultCategoryTreeId = null;
		// If no tree id is found, it logs the company and page type and throws business error
		// 190016, which stops getCategoryInfo before the cache is touched.
		if (resultCategoryTreeId == null) {
			log.error("未找到类目树, companyId:{}, pageType:{}", companyId, pageType);
			throw OdyExceptionFactory.businessException("190016");
		}
		return resultCategoryTreeId;
	}
}
