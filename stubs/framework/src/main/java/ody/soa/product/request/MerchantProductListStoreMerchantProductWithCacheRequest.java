package ody.soa.product.request;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the store product request: the product ids asked for.
 */
public class MerchantProductListStoreMerchantProductWithCacheRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> itemIds;

    public List<Long> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }
}
