/*
 * Declares product reads scoped by company id: products for a list of ids, products for a list of
 * code strings within one merchant, a code lookup for one product, and a code search limited to a
 * list of covered merchant codes.
 */
package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.model.vo.MerchantProductVO;

import java.util.List;
import java.util.Map;

public interface ProductManage {

	List<MerchantProductVO> getProductList(List<Long> productIds, Long companyId) throws Exception;
	/**
	 * 产品编码搜索商品
	 * @param code
	 * @param companyId
	 * @return
	 */
	Map<String,Map<Long,Long>> getProductByCode(String code, Long companyId, List<Long> coveredMerchantCodeList) throws Exception;
	/**
	 * 根据productId获取产品编码
	 * @param productId
	 * @return
	 */
	String getProductCode(Long productId,Integer type) throws Exception;

	/**
	 * Takes code strings plus a single merchant id, while getProductList takes product ids and no
	 * merchant.
	 */
	List<MerchantProductVO> getProductListByCode(List<String> sourceCodeList, Long companyId, Long merchantId) throws Exception;

}
