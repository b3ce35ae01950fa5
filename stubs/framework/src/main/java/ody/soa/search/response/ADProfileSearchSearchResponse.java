package ody.soa.search.response;

import java.io.Serializable;
import java.util.List;
import ody.soa.SoaSdkResponse;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class ADProfileSearchSearchResponse extends SoaSdkResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> adProfileIdList;

    public List<Long> getAdProfileIdList() {
        return adProfileIdList;
    }

    public void setAdProfileIdList(List<Long> adProfileIdList) {
        this.adProfileIdList = adProfileIdList;
    }
}
