/*
 * Keeps an in-memory read cache of merchants, the area codes each merchant covers, and the leaf
 * merchants under each merchant-tree node, which tryReload rebuilds and the lookup methods read.
 * The area pass fills merchantAreaMap and areaMerMap. The merchant pass fills merchantMap, links
 * merchants into parent-child lists by tree node, then fills treeMerchantsMap. Each map is
 * replaced only when its new copy is non-empty, so an empty load, or one that throws before the
 * swap, keeps the previous contents. The remaining methods query MerchantMapper directly.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.dao.merchant.MerchantMapper;
import com.calvatro.ad.business.read.manage.AbstractDBService;
import com.calvatro.ad.business.read.manage.AreaReadManage;
import com.calvatro.ad.business.read.manage.MerchantManage;
import com.calvatro.ad.model.dto.MerchantReadDTO;
import com.calvatro.ad.model.dto.StoreReadDTO;
import com.calvatro.ad.model.po.AreaPO;
import com.calvatro.ad.model.po.MerchantAreaPO;
import com.calvatro.ad.model.po.MerchantPO;
import com.calvatro.ad.model.po.MerchantTreeNodePO;
import com.calvatro.ad.model.po.StorePO;
import com.calvatro.user.client.api.DomainContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>Description: 商家业务类<／p>
 */
@Component
public class MerchantManageImpl extends AbstractDBService implements MerchantManage {

	static Logger log = LoggerFactory.getLogger(MerchantManageImpl.class);
	@Autowired
	MerchantMapper merchantMapper;
	@Autowired
	AreaReadManage areaReadManageImpl;
	// 商户id 和商户的对象值
	private Map<Long, MerchantPO> merchantMap = new HashMap<Long, MerchantPO>();
	// 商户ID和商户拥有地区的KEY
	private Map<Long, Set<Long>> merchantAreaMap = new HashMap<Long, Set<Long>>();
	// 地区编号和商户Id的value
	private Map<Long, Set<Long>> areaMerMap = new HashMap<Long, Set<Long>>();
	//树节点和商户的对象值
	private Map<Long,Set<MerchantPO>> treeMerchantsMap = new HashMap<Long,Set<MerchantPO>>();

	/**
	 * Runs the area pass before the merchant pass; neither reads the other's maps, but if the area
	 * pass throws, the merchant pass is skipped.
	 */
	@Override
	protected void tryReload() throws Exception {
		// 初始化商户覆盖区域
		reloadMerchantAreaData();
		// 初始化商户信息
		reloadMerchantData();
	}

	/**
	 * Uses the company id from DomainContainer. It indexes merchants by id and by tree node id,
	 * then links children through tree node parent ids. Leaf sets are computed only after every
	 * link exists, so each recursion sees its complete subtree.
	 */
	@SuppressWarnings("unchecked")
	private void reloadMerchantData() throws Exception {
		//初始化树结构
		merchantMapper.getAllMerchantTree();
		MerchantReadDTO merchantReadDTO = new MerchantReadDTO();
		Long companyId = DomainContainer.getCompanyId();
		merchantReadDTO.setCompanyId(companyId);
		List<MerchantPO> merchantList = merchantMapper.getMerchants(merchantReadDTO);
		Map<Long, MerchantPO> tempMerchantMap = new HashMap<>();
		Map<Long, MerchantPO> treeNode2MerchantMap = new HashMap<>();
		if (CollectionUtils.isNotEmpty(merchantList)) {
			for (MerchantPO merchant : merchantList) {
				tempMerchantMap.put(merchant.getId(), merchant);
				// If two merchants share a tree node id, the later one in the list wins in this
				// index.
				treeNode2MerchantMap.put(merchant.getMerchantTreeNodeId(),merchant);
			}
			if (tempMerchantMap.size() > 0) {
				this.merchantMap = tempMerchantMap;
				log.info("MerchantMap : " + tempMerchantMap.size());
			}
		}
		//树节点的原始数据
		List<MerchantTreeNodePO> merchantTreeNodeList = merchantMapper.getAllMerchantTreeNode();
		//把商家放入树节点
		Map<Long, MerchantTreeNodePO> tempMerchantTreeNodeMap = new HashMap<>();
		// Linking is skipped, and the old treeMerchantsMap kept, when there are no tree nodes or
		// no merchant sits on any node.
		if(CollectionUtils.isNotEmpty(merchantTreeNodeList)&&treeNode2MerchantMap.size()>0){
			for (MerchantTreeNodePO merchantTreeNode : merchantTreeNodeList) {
				tempMerchantTreeNodeMap.put(merchantTreeNode.getId(), merchantTreeNode);
				Long parentId = merchantTreeNode.getParentId();
				Long id = merchantTreeNode.getId();
				Integer level = merchantTreeNode.getLevel();
				MerchantPO merchant = treeNode2MerchantMap.get(id);
				MerchantPO parentMerchant = treeNode2MerchantMap.get(parentId);
				// A link needs a merchant on both this node and its parent node; otherwise the
				// merchant gets no parent id or level here.
				if(parentMerchant!=null&&merchant!=null){
					merchant.setParentId(parentMerchant.getId());
					merchant.setLevel(level);
					List<MerchantPO> kids = parentMerchant.getChildren(); 
					if(kids==null){
						kids = new ArrayList<MerchantPO>();
						parentMerchant.setChildren(kids);
					}
					kids.add(merchant); 
				}
			}
			Map<Long, Set<MerchantPO>> tmpTreeMerchantsMap = new HashMap<Long,Set<MerchantPO>>();
			for (MerchantTreeNodePO merchantTreeNode : merchantTreeNodeList) {
				MerchantPO merchant = treeNode2MerchantMap.get(merchantTreeNode.getId());
				if(merchant!=null){
					// Example: A has children B and C, and C has child D; A maps to {B, D}, C to
					// {D}, and leaf B to {B}.
					Set<MerchantPO> merchantPOs = recursionFn(merchant);
					tmpTreeMerchantsMap.put(merchantTreeNode.getId(), merchantPOs);
 				}
			}
			if(tmpTreeMerchantsMap.size()>0){
				this.treeMerchantsMap = tmpTreeMerchantsMap;
				log.info("treeMerchantsMap : " + tmpTreeMerchantsMap.size());
			}
		}
	}
	// 收集节点下所有叶子商家
	private Set<MerchantPO> recursionFn(MerchantPO node)  
	{
	    Set<MerchantPO> returnList = new HashSet<>();  
	    List<MerchantPO> childList = node.getChildren();  
	    // A null or empty child list marks a leaf, which returns itself; inner merchants never
	    // appear in the result.
	    if (childList != null && childList.size()>0) {  
	    	Iterator<MerchantPO> it = childList.iterator();
	    	while(it.hasNext()){
	    		MerchantPO n = it.next();
	    		returnList.addAll(recursionFn(n));
	    	}
	    }else{
	    	returnList.add(node);
	    }  
	    return returnList;  
	}

	/**
	 * For a level-4 area, the parent code is also added to the merchant's set, and the reverse
	 * index files the merchant under that parent instead. For example, merchant 7 covering level-4
	 * code X with parent P gives 7 -> {X, P} and P -> {7}, but no entry for X.
	 */
	private void reloadMerchantAreaData() throws Exception {
		List<MerchantAreaPO> merchantAreaList = merchantMapper.getAllMerchantArea();
		if (CollectionUtils.isNotEmpty(merchantAreaList)) {
			Map<Long, Set<Long>> tempMap = new HashMap<>();
			Map<Long, Set<Long>> areaMap = new HashMap<>();
			for (MerchantAreaPO merchantArea : merchantAreaList) {
				Long merchantId = merchantArea.getMerchantId();
				Long areaCode = merchantArea.getAreaCode();
				Set<Long> areaCodeSet = tempMap.get(merchantId);
				if (null == areaCodeSet) {
					areaCodeSet = new HashSet<>();
					tempMap.put(merchantId, areaCodeSet);
				}
				areaCodeSet.add(areaCode);
				// 找此地区的上一级，放进去
				AreaPO area = areaReadManageImpl.getArea(areaCode);
				if (area != null && area.getLevel() == 4) {
					areaCode = area.getParentCode();
					areaCodeSet.add(areaCode);
				}
				Set<Long> merchantSet = areaMap.get(areaCode);
				if (null == merchantSet) {
					merchantSet = new HashSet<>();
					areaMap.put(areaCode, merchantSet);
				}
				merchantSet.add(merchantId);
			}
			if (tempMap.size() > 0) {
				this.merchantAreaMap = tempMap;
				log.info("MerchantAreaData : " + tempMap.size());
			}
			if (areaMap.size() > 0) {
				this.areaMerMap = areaMap;
				log.info("根据区域缓存的商家信息 : " + areaMap.size());
			}

		}
	}

	@Override
	public int getInterval() {
		return 180;
	}

	/**
	 * Returns a fresh list, empty for an unknown merchant, in HashSet order.
	 */
	@Override
	public List<Long> getMerchantCoveredAreaCodeList(Long merchantId) throws Exception {
		List<Long> merchantCoveredAreaCodeList = new ArrayList<>();
		Set<Long> areaCodeSet = merchantAreaMap.get(merchantId);
		if (CollectionUtils.isNotEmpty(areaCodeSet)) {
			merchantCoveredAreaCodeList = new ArrayList<>(areaCodeSet);
		}
		return merchantCoveredAreaCodeList;
	}

	@Override
	public MerchantPO getMerchant(Long merchantId) throws Exception {
		return merchantMap.get(merchantId);
	}

	@Override
	public List<Long> getMerchantByAreaList(Long areaId) throws Exception {
		List<Long> merchantList = new ArrayList<>();
		Set<Long> merchantSet = areaMerMap.get(areaId);
		if (CollectionUtils.isNotEmpty(merchantSet)) {
			merchantList = new ArrayList<Long>(merchantSet);
		}
		return merchantList;
	}
	@Override
	public List<MerchantPO> getMersByTreeNode(Long treenodeId) throws Exception{
		List<MerchantPO> merchantList = new ArrayList<>();
		Set<MerchantPO> merchantSet = treeMerchantsMap.get(treenodeId);
		if (CollectionUtils.isNotEmpty(merchantSet)) {
			merchantList =  new ArrayList<>(merchantSet);
		}
		return merchantList;
	}
	

	/**
	 * This and the following methods hit the database on every call, so they see changes before
	 * the next reload.
	 */
	@Override
	public List<MerchantPO> getMerchants(MerchantReadDTO merchantRead) throws Exception {
		return merchantMapper.getMerchants(merchantRead);
	}

	@Override
	public Long countMerchants(MerchantReadDTO merchantRead) throws Exception {
		return merchantMapper.countMerchants(merchantRead);
	}

	@Override
	public List<StorePO> getStores(StoreReadDTO storeRead) {
		return merchantMapper.getStores(storeRead);
	}

	@Override
	public Long countStores(StoreReadDTO storeRead) {
		return merchantMapper.countStores(storeRead);
	}

	@Override
	public Long getMerchantIdByStoreId(Long storeId) {
		return merchantMapper.getMerchantIdByStoreId(storeId);
	}


	
	

}
