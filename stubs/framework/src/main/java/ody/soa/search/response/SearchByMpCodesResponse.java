package ody.soa.search.response;

import com.calvatro.search.whale.api.model.MerchantProduct;
import java.io.Serializable;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class SearchByMpCodesResponse extends MerchantProduct implements Serializable {

    private static final long serialVersionUID = 1L;

}
