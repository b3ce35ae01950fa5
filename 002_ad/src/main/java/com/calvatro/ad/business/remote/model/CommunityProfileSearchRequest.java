/*
 * A search request that adds a root community condition tree and a content id to the fields
 * inherited from BaseSearchRequest. Both fields stay null until their setters are called.
 */
package com.calvatro.ad.business.remote.model;

import com.calvatro.horse.api.model.request.BaseSearchRequest;
import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel("选人中心搜索请求类")
public class CommunityProfileSearchRequest extends BaseSearchRequest implements Serializable {

    private static final long serialVersionUID = 3278429107205647732L;

    private CommunityProfileSearchCondition communityProfileSearchCondition;

    private Long contentId;

    public CommunityProfileSearchCondition getCommunityProfileSearchCondition() {
        return communityProfileSearchCondition;
    }

    public void setCommunityProfileSearchCondition(CommunityProfileSearchCondition communityProfileSearchCondition) {
        this.communityProfileSearchCondition = communityProfileSearchCondition;
    }

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }
}
