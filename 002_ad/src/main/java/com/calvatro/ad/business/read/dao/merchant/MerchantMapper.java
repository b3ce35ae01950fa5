/*
 * Declares read queries over merchants and stores: filtered and whole-table merchant lists, tree,
 * tree-node and area rows, paged merchant and store lists, and a store-to-merchant id lookup.
 */
package com.calvatro.ad.business.read.dao.merchant;

import com.calvatro.ad.model.dto.MerchantReadDTO;
import com.calvatro.ad.model.dto.StoreReadDTO;
import com.calvatro.ad.model.po.MerchantAreaPO;
import com.calvatro.ad.model.po.MerchantPO;
import com.calvatro.ad.model.po.MerchantTreeNodePO;
import com.calvatro.ad.model.po.MerchantTreePO;
import com.calvatro.ad.model.po.StorePO;

import java.sql.SQLException;
import java.util.List;

public interface MerchantMapper {

	List<MerchantPO> getMerchant(MerchantReadDTO merchant) throws Exception;

	List<MerchantTreePO> getAllMerchantTree() throws Exception;

	List<MerchantPO> getAllMerchant() throws Exception;

	List<MerchantTreeNodePO> getAllMerchantTreeNode() throws Exception;

	List<MerchantAreaPO> getAllMerchantArea() throws Exception;


	/**
	 * getMerchants and countMerchants take the same MerchantReadDTO, so a page of rows and its
	 * total can be built from one filter object.
	 */
	List<MerchantPO> getMerchants(MerchantReadDTO merchantReadDTO) throws SQLException;

	Long countMerchants(MerchantReadDTO merchantReadDTO) throws SQLException;

	/**
	 * getStores and countStores declare no checked exception, unlike the merchant queries above.
	 */
	List<StorePO> getStores(StoreReadDTO storeReadDTO);

	Long countStores(StoreReadDTO storeReadDTO);

	/**
	 * The boxed Long return type allows null, so callers should check it before unboxing.
	 */
	Long getMerchantIdByStoreId(Long storeId);
}
