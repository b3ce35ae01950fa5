/*
 * Carries a profile search to the remote search service: the base search request fields plus a
 * condition, the search type and an index. The fields are plain holders with no checks, so a
 * caller must set whichever of them the service needs before sending.
 */
package com.calvatro.ad.business.remote.model;

import com.calvatro.horse.api.model.request.BaseSearchRequest;
import java.io.Serializable;

import ody.soa.search.constant.IndexEnum;

public class ProfileSearchRequest extends BaseSearchRequest implements Serializable {

    private static final long serialVersionUID = 3278429107205647732L;

    private ADProfileSearchCondition adProfileSearchCondition;

    /**
     * Chooses among the ProfileSearchType constants, such as mp, store or doctor.
     */
    private ProfileSearchType profileSearchType;

    /**
     * Index selector taken from the search library's IndexEnum; nothing here checks that it agrees
     * with profileSearchType.
     */
    private IndexEnum indexEnum;


    public ADProfileSearchCondition getAdProfileSearchCondition() {
        return adProfileSearchCondition;
    }

    public void setAdProfileSearchCondition(ADProfileSearchCondition adProfileSearchCondition) {
        this.adProfileSearchCondition = adProfileSearchCondition;
    }

    public ProfileSearchType getProfileSearchType() {
        return profileSearchType;
    }

    public void setProfileSearchType(ProfileSearchType profileSearchType) {
        this.profileSearchType = profileSearchType;
    }

    public IndexEnum getIndexEnum() {
        return indexEnum;
    }

    public void setIndexEnum(IndexEnum indexEnum) {
        this.indexEnum = indexEnum;
    }
}
