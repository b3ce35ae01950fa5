/*
 * Declares a remote client, bound by its annotation to an interface on cms-web, for reading
 * service configuration and page URLs; every call wraps its argument in InputDTO and its result in
 * OutputDTO.
 */
package com.calvatro.ad.business.client;

import com.calvatro.ad.business.client.dto.CmsUrlDTO;
import com.calvatro.ad.business.client.dto.ConfigDTO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;

import java.util.List;
import java.util.Map;

/**
 * 获取服务配置
 */
@SoaServiceClient(name = "cms-web", interfaceName = "com.calvatro.cms.business.soa.service.ICmsConfigService")
public interface ConfigReadService {
    /**
     * Takes a ConfigDTO and returns the configuration as one plain String.
     */
    OutputDTO<String> getServiceConfig(InputDTO<ConfigDTO> input);
    
    /**
     * 根据页面code，配置名和映射
     * @param input 
     * @return java.lang.String
     */
    OutputDTO<String> getUrl(InputDTO<CmsUrlDTO> input);
    
    /**
     * 批量根据页面code，配置名和映射
     * @param input
     */
    OutputDTO<List<Map<Long, String>>> batchGetUrl(InputDTO<List<InputDTO<CmsUrlDTO>>> input);
}
