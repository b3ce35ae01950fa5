/*
 * Turns search-service products into MerchantProductVO objects and checks which merchants carry a
 * product code. getProductByCode runs a keyword search through SoaSdk and collects the merchant
 * ids of the hits. It expands a lone -1 merchant id into the company's merchants through
 * MerchantManage, then answers SUCCESS with merchant-to-product ids or ERROR with the merchants
 * lacking the product. getProductListByCode sends product codes to a by-codes search and converts
 * each reply through DeepCopier and convertMerchantProductVO.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.manage.MerchantManage;
import com.calvatro.ad.business.read.manage.ProductManage;
import com.calvatro.ad.model.constant.AdConstants;
import com.calvatro.ad.model.dto.MerchantReadDTO;
import com.calvatro.ad.model.po.MerchantPO;
import com.calvatro.ad.model.vo.MerchantProductVO;
import com.calvatro.search.whale.api.model.MerchantProduct;
import com.calvatro.search.whale.api.model.SearchResponse;
import com.calvatro.search.whale.api.model.req.SearchRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.search.request.SearchByMpCodesRequest;
import ody.soa.search.request.SearchSearchRequest;
import ody.soa.search.response.SearchByMpCodesResponse;
import ody.soa.util.DeepCopier;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>Description: 商品业务类 <／p>
 */
@Component
public class ProductManageImpl implements ProductManage {
	
	private Logger log = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private MerchantManage merchantManage;
	
	@SuppressWarnings("unchecked")
	@Override
	public List<MerchantProductVO> getProductList(List<Long> mpIds, Long companyId) throws Exception {
		List<MerchantProductVO> result = new ArrayList<MerchantProductVO>();
		// Null or empty ids return an empty list after a warning.
		if (CollectionUtils.isEmpty(mpIds)) {
			log.warn("{}.getProductList param is empty", this.getClass().getName());
			return result;
		}
		Map<Long, MerchantProduct> merchantproductMap = null;
		if (merchantproductMap == null || merchantproductMap.size() == 0) {
			log.warn("search return  null " + mpIds);
			return result;
		}
		for (MerchantProduct merchantProduct : merchantproductMap.values()) {
			MerchantProductVO merchantProductVO = convertMerchantProductVO(merchantProduct);
			if (null != merchantProductVO) {
				result.add(merchantProductVO);
			}
		}
		return result;
	}

	/**
	 * 转换MerchantProduct为MerchantProductVO
	 * @param merchantProduct
	 * @return
	 * @throws Exception 
	 */
	private MerchantProductVO convertMerchantProductVO(MerchantProduct merchantProduct) throws Exception {
		// Copies fields one by one. sale_type becomes saleType, code becomes productCode, and
		// price becomes a double only when present; otherwise the VO price is left unset.
		MerchantProductVO merchantProductVO = new MerchantProductVO();
		merchantProductVO.setId(merchantProduct.getId());
		merchantProductVO.setCategoryId(merchantProduct.getCategoryId());
		merchantProductVO.setCompanyId(merchantProduct.getCompanyId());
		merchantProductVO.setMerchantId(merchantProduct.getMerchantId());
		merchantProductVO.setMerchantSeriesId(merchantProduct.getMerchantSeriesId());
		merchantProductVO.setPicUrl(merchantProduct.getPicUrl());
		if (merchantProduct.getPrice() != null) {
			merchantProductVO.setPrice(merchantProduct.getPrice().doubleValue());
		}
		merchantProductVO.setProductId(merchantProduct.getProductId());
		merchantProductVO.setProductName(merchantProduct.getProductName());
		merchantProductVO.setStock(merchantProduct.getStock());
		merchantProductVO.setType(merchantProduct.getType());
		merchantProductVO.setTax(merchantProduct.getTax());
		merchantProductVO.setStandard(merchantProduct.getStandard());
		merchantProductVO.setSaleType(merchantProduct.getSale_type());
		merchantProductVO.setProductCode(merchantProduct.getCode());

		merchantProductVO.setVolume4sale(merchantProduct.getVolume4sale());
		merchantProductVO.setRealVolume4sale(merchantProduct.getRealVolume4sale());
		
		merchantProductVO.setRate(merchantProduct.getRate());
		merchantProductVO.setRatingCount(merchantProduct.getRatingCount());
		merchantProductVO.setPositiveRate(merchantProduct.getPositiveRate());
		return merchantProductVO;
	}
	
	/**
	 * 根据productCode获取商品的merchantProductId
	 * @param List<Long> merchantIdList商家合集
	 * @param String productCode
	 * @param Long companyId
	 * @return Map<String,Map<Long,Long>>
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String,Map<Long, Long>> getProductByCode(String code, Long companyId,
			List<Long> merchantIdList) throws Exception  {
		//Map<成功否/错误信息,Map<商家id,商品id>>
		Map<String,Map<Long,Long>> map = new HashMap<String,Map<Long,Long>>();
		// Under SUCCESS this holds merchant id to product id; under ERROR it holds a running index
		// to a missing merchant id, or nothing.
		Map<Long,Long> resultMap = new HashMap<Long,Long>(); 
		SearchRequest searchRequest = new SearchRequest();
		// 去查询商品属性 根据code 作为sku
		searchRequest.setKeyword(code.toLowerCase());
		// Copies the request into the SOA search call and copies the reply into SearchResponse.
		SearchResponse resp = SoaSdk.invoke(new SearchSearchRequest().copyFrom(searchRequest)).copyTo(SearchResponse.class);
		
		List<MerchantProduct> mpList = resp.getMerchantProductResult();
		List<Long> coveredMerchantList = new ArrayList<Long>();
		//判断是否针对所有商家还是特定商家
		if (CollectionUtils.isNotEmpty(mpList)) {
			for(MerchantProduct merchantProduct:mpList){
				coveredMerchantList.add(merchantProduct.getMerchantId());
			}
		}
		// A list of exactly one -1 means all merchants: for example, [-1] with company 9 becomes
		// the id of every merchant getMerchants returns for company 9.
		if(!merchantIdList.isEmpty() && merchantIdList.size()==1 && merchantIdList.get(0)==-1){
			List<Long> allMerchantIdList = new ArrayList<Long>();
			MerchantReadDTO merchantRead = new MerchantReadDTO();
			merchantRead.setCompanyId(companyId);
			// Per the inline note, company 4 limits the expansion to self-operated merchants, with
			// belong_scope set to 1.
			if(companyId.longValue()==4){
				merchantRead.setBelong_scope(1);//只查询自营商家
			}
			List<MerchantPO> merchantList = merchantManage.getMerchants(merchantRead);
			for (MerchantPO merchantPO : merchantList) {
				allMerchantIdList.add(merchantPO.getId());
			}
			merchantIdList = allMerchantIdList;
		}
		if(CollectionUtils.isNotEmpty(coveredMerchantList)){
			// Succeeds only when every requested merchant appears among the hits. containsAll is
			// true for an empty request list, so an empty list succeeds with all hits.
			if(coveredMerchantList.containsAll(merchantIdList)){
				if (CollectionUtils.isNotEmpty(mpList)) {
					for(MerchantProduct merchantProduct:mpList){
						// If one merchant has several hits, the last one's id is kept.
						resultMap.put(merchantProduct.getMerchantId(), merchantProduct.getId());
					}
				}
				map.put(AdConstants.SUCCESS, resultMap);
			}else{
				// Works on a copy, leaving the caller's list as it was; ERROR then maps index to
				// each missing merchant id, e.g. {0:12, 1:15}.
				merchantIdList = new ArrayList<Long>(merchantIdList);
				merchantIdList.removeAll(coveredMerchantList);
				for (int i = 0; i < merchantIdList.size(); i++) {
					resultMap.put(new Long(i), merchantIdList.get(i));//key总没什么用处
				}
				map.put(AdConstants.ERROR, resultMap);
			}
		}else{
			// No hits at all gives ERROR with an empty map, unlike the missing-merchant case,
			// which always lists at least one id.
			map.put(AdConstants.ERROR, resultMap);
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	@Override
	public String getProductCode(Long refId, Integer companyId) throws Exception {
		String productCode = "";
		List<Long> mpIds = new ArrayList<Long>();
		mpIds.add(refId);
		Map<Long,MerchantProduct> map = null;
		if(map != null&&map.size()>0){
			MerchantProduct mp = map.get(refId);
			productCode = mp.getCode();
		}
		return productCode;
	}

	/**
	 * 根据商品code获取商品对象列表
	 * @param productCodes
	 * @return
	 * @throws Exception
	 */
	@Override
	public List<MerchantProductVO> getProductListByCode(List<String> productCodes, Long merchantId, Long companyId) throws Exception{
		List<MerchantProductVO> resultList = new ArrayList<MerchantProductVO>();
		// Null or empty codes return an empty list without calling search.
		if(CollectionUtils.isEmpty(productCodes)){
			return resultList;
		}
		SearchByMpCodesRequest searchByMpCodesRequest = new SearchByMpCodesRequest();
		searchByMpCodesRequest.setMpCodes(productCodes);
		searchByMpCodesRequest.setCompanyId(companyId);
		// Response keys are ignored; each value is deep-copied into a MerchantProduct and
		// converted, in map iteration order.
		Map<String, SearchByMpCodesResponse> responseMap = SoaSdk.invoke(searchByMpCodesRequest);
		if(responseMap!=null && responseMap.size()>0){
			for(Map.Entry<String, SearchByMpCodesResponse> responseEntry : responseMap.entrySet()){
				MerchantProductVO merchantProductVO = convertMerchantProductVO(DeepCopier.copy(responseEntry.getValue(), MerchantProduct.class));
				if (null != merchantProductVO) {
					resultList.add(merchantProductVO);
				}
			}
		}
		return resultList;
	}

}
