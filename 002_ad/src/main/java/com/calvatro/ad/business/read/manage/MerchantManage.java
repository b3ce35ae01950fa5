/*
 * Declares merchant and store reads: area code lists, one merchant by id, merchants by tree node,
 * filtered merchant and store lists, and a store-to-merchant id lookup.
 */
package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.model.dto.MerchantReadDTO;
import com.calvatro.ad.model.dto.StoreReadDTO;
import com.calvatro.ad.model.po.MerchantPO;
import com.calvatro.ad.model.po.StorePO;

import java.util.List;

public interface MerchantManage {


    List<Long> getMerchantCoveredAreaCodeList(Long areaCode) throws Exception;

    MerchantPO getMerchant(Long merchantId) throws Exception;

    List<Long> getMerchantByAreaList(Long merchantId) throws Exception;

    List<MerchantPO> getMersByTreeNode(Long treeNodeId) throws Exception;

    List<MerchantPO> getMerchants(MerchantReadDTO reqDto) throws Exception;

    /**
     * Takes the same MerchantReadDTO as getMerchants, so a page of rows and its total share one
     * filter.
     */
    Long countMerchants(MerchantReadDTO reqDto) throws Exception;

    /**
     * The store methods and getMerchantIdByStoreId declare no checked exception, unlike the
     * merchant methods.
     */
    List<StorePO> getStores(StoreReadDTO reqDto);

    Long countStores(StoreReadDTO reqDto);

    Long getMerchantIdByStoreId(Long storeId);

}
