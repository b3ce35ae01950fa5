package ody.soa.product.request;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class MerchantProductListStoreMerchantProductWithCacheRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List itemIds;

    public List getItemIds() {
        return itemIds;
    }

    public void setItemIds(List itemIds) {
        this.itemIds = itemIds;
    }
}
