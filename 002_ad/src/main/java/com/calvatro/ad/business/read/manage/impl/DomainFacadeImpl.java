/*
 * Supplies each company's domain list from Redis, falling back to the SOA domain-info service on a
 * cache miss, and picks an access domain URL for a channel and domain type from that list. The
 * company id comes from SystemContext, so the calling thread must have it set both for the cache
 * key and for the remote request. getAccessDomain builds on getDomainList, so each lookup may
 * trigger the remote fetch.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.manage.DomainFacade;
import com.calvatro.ad.model.constant.DomainTypeEnum;
import com.calvatro.ad.model.dto.DomainInfoOutDTO;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.RedisCacheProxy;

import java.util.List;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.ouser.request.DomainGetDomainInfoListRequest;
import ody.soa.ouser.response.DomainGetDomainInfoListResponse;
import ody.soa.util.DeepCopier;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class DomainFacadeImpl implements DomainFacade {

    private static final String DOMAIN_CACHE_KEY = "CMS_DomainFacadeImpl_getDomainList";
    @Resource
    private RedisCacheProxy redisCacheProxy;

    @Override
    public List<DomainInfoOutDTO> getDomainList() {
        // The key carries the company, so each company gets its own list.
        List<DomainInfoOutDTO> channelList = (List) this.redisCacheProxy.get(DOMAIN_CACHE_KEY + "_" + SystemContext.getCompanyId());
        // An empty cached list counts as a miss. Because empty service results are never stored
        // below, a company with no domains calls the remote service on every request.
        if (CollectionUtils.isEmpty(channelList)) {
            DomainGetDomainInfoListRequest request = new DomainGetDomainInfoListRequest();
            request.setValue(SystemContext.getCompanyId());
            List<DomainGetDomainInfoListResponse> invoke = (List) SoaSdk.invoke(request);
            // Copies the service responses into DomainInfoOutDTO objects, so the cache holds this
            // module's DTO type rather than the SOA response type.
            channelList = DeepCopier.copy(invoke, DomainInfoOutDTO.class);
            if (CollectionUtils.isNotEmpty(channelList)) {
                this.redisCacheProxy.put(DOMAIN_CACHE_KEY + "_" + SystemContext.getCompanyId(), channelList);
            }
        }
        return channelList;
    }

    @Override
    public String getAccessDomain(String channelCode, DomainTypeEnum domainTypeEnum) {
        List<DomainInfoOutDTO> domainList = getDomainList();
        if (CollectionUtils.isNotEmpty(domainList)) {
            for (DomainInfoOutDTO domain : domainList) {
                // The first entry whose channel code and label both match wins, and the label is
                // compared with the enum's key.
                if (channelCode.equals(domain.getBusinessChannelCode())
                        && domainTypeEnum.getKey().equals(domain.getLable())) {
                    return domain.getAccessDomainUrl();
                }
            }
        }
        // An empty string instead of null lets callers prepend the domain without a null check;
        // the link simply stays relative.
        return "";
    }
}
