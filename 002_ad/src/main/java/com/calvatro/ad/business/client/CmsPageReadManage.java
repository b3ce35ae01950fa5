/*
 * Declares a remote client with one call that sends a page query wrapped in InputDTO and gets a
 * wrapped page result back; the annotation binds it to an interface on cms-service.
 */
package com.calvatro.ad.business.client;

import com.calvatro.ad.business.client.dto.CmsPageManageDTO;
import com.calvatro.ad.business.client.vo.CmsPageManageVO;
import com.calvatro.ad.business.client.vo.CmsPageResult;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;

/**
 * 获取页面返回结构
 */
@SoaServiceClient(name = "cms-service", interfaceName = "com.calvatro.back.cms.interfaces.read.CmsPageReadService")
public interface CmsPageReadManage {
    OutputDTO<CmsPageResult<CmsPageManageVO>> getCmsPageManageV1(InputDTO<CmsPageManageDTO> paramater);
}
