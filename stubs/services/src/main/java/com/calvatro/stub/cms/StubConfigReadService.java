package com.calvatro.stub.cms;

import com.calvatro.ad.business.client.ConfigReadService;
import com.calvatro.ad.business.client.dto.CmsUrlDTO;
import com.calvatro.ad.business.client.dto.ConfigDTO;
import com.calvatro.ad.business.read.manage.DomainFacade;
import com.calvatro.ad.business.utils.URLUtils;
import com.calvatro.ad.model.constant.CmsPagePlatformEnum;
import com.calvatro.ad.model.constant.DomainTypeEnum;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import ody.soa.StubData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the CMS config service: link URLs from the templates of the stand-in data file
 * ("cmsUrls", keyed by the platform's domain type and the url key), their ${...} placeholders
 * filled from the request's params, the channel's domain put first when asked for.
 */
@Service("configReadService")
public class StubConfigReadService implements ConfigReadService {

    @Autowired
    private DomainFacade domainFacade;

    @Override
    public OutputDTO<String> getServiceConfig(InputDTO<ConfigDTO> input) {
        ConfigDTO config = input.getData();
        return SoaUtil.resultSucess(URLUtils.transLateUrl(config.getParam(), template(config.getPageCode())));
    }

    @Override
    public OutputDTO<String> getUrl(InputDTO<CmsUrlDTO> input) {
        CmsUrlDTO data = input.getData();
        DomainTypeEnum domainType = DomainTypeEnum.getByType(CmsPagePlatformEnum.getPlatformByCode(data.getPlatform()));
        String link = domainType == null ? null : URLUtils.transLateUrl(data.getParams(), template(domainType.getKey() + "_" + data.getKey()));
        if (link != null && Boolean.TRUE.equals(data.getRequireDomain())) {
            link = URLUtils.ensureUrl(domainFacade.getAccessDomain(data.getChannelCode(), domainType) + link);
        }
        return SoaUtil.resultSucess(link);
    }

    @Override
    public OutputDTO<List<Map<Long, String>>> batchGetUrl(InputDTO<List<InputDTO<CmsUrlDTO>>> input) {
        List<Map<Long, String>> result = new ArrayList<>();
        for (InputDTO<CmsUrlDTO> one : input.getData()) {
            String url = getUrl(one).getData();
            if (url != null) {
                result.add(Collections.singletonMap(Long.valueOf(one.getData().getParams().get("sourceId")), url));
            }
        }
        return SoaUtil.resultSucess(result);
    }

    private static String template(String key) {
        return StubData.get().find("cmsUrls", row -> key != null && key.equals(StubData.text(row, "key")))
                .stream().map(row -> StubData.text(row, "url")).findFirst().orElse(null);
    }
}
