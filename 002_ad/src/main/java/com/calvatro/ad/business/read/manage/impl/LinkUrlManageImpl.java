/*
 * Fills in linkUrl on advertising sources by turning each source's reference type into a CMS URL
 * key plus parameters. generateLinkUlr makes one configReadService.getUrl call per source and
 * writes the returned URL straight back. batchGenerateLinkUlr adds a sourceId to each request,
 * sends all requests in one batchGetUrl call, and matches the returned sourceId-to-URL maps back
 * to the sources. getLink builds a link locally: it prefixes the key with the platform's domain
 * type, reads the template from the cms page-info pool, fills ${name} placeholders, strips
 * unfilled ones and can prepend the access domain.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.client.ConfigReadService;
import com.calvatro.ad.business.client.dto.CmsUrlDTO;
import com.calvatro.ad.business.read.manage.DomainFacade;
import com.calvatro.ad.business.read.manage.LinkUrlManage;
import com.calvatro.ad.business.read.manage.PageInfoManage;
import com.calvatro.ad.business.utils.AdSourceKey;
import com.calvatro.ad.business.utils.URLUtils;
import com.calvatro.ad.model.constant.CmsPagePlatformEnum;
import com.calvatro.ad.model.constant.DomainTypeEnum;
import com.calvatro.ad.model.dto.PageInfoDTO;
import com.calvatro.ad.model.vo.AdSourceVO;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.caddy.SystemContextThreadFactory;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.search.whale.api.model.MerchantProduct;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 输入adSource对象 推广id，跳转对象id
 * 输出带有LinkUrl的adSource对象
 */
@Component
public class LinkUrlManageImpl implements LinkUrlManage {
    static Logger log = LoggerFactory.getLogger(LinkUrlManageImpl.class);
    /**
     * Names of entries in the CmsUrlDTO params map. In getLink each param key is substituted into
     * a matching ${key} placeholder, except itemId, which fills ${mpId}.
     */
    static String LINKURL="url";
    static String MERCHANTID="merchantId";
    static String PAGEID="pageId";
    static String PRODUCTID="mpId";
    static String ITEMID="itemId";
    static String KEYWORD="keyword";
    static String PRODUCTCODE="productCode";

    static String SUCCESS = "success";

    @Resource
    ConfigReadService configReadService;

    @Resource
    private DomainFacade domainFacade;

    @Resource
    private PageInfoManage pageInfoManage;

    // 并发线程池
    private static final ExecutorService es = new ThreadPoolExecutor(50, 200, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), SystemContextThreadFactory.getInstance());


    /**
     * Mutates the given list in place. Sources that succeed get their URL, and the others keep
     * their existing linkUrl.
     */
    @Override
    public void generateLinkUlr(List<AdSourceVO> adSourceList, final AdSourceKey adSourceKey) throws Exception{
        /**循环产生url*/
        for(AdSourceVO adSource : adSourceList) {
        	// Sources with no reference type, or with type 0 or 31, get no link and are left
        	// untouched.
        	if(adSource.getRefType()==null || adSource.getRefType() ==0 || adSource.getRefType()==31) {
                 continue;
            }

        	Map<String,String> param = new HashMap<>();
        	CmsUrlDTO configDTO = new CmsUrlDTO();
        	configDTO.setChannelCode(adSource.getChannelCode());
        	configDTO.setPlatform(adSource.getPlatform());
        	
        	// Type 3 maps to search_url with productCode as the keyword, 2 to detail_url, 10 to
        	// category_url with categoryId, and 40 uses productCode itself as the key with no
        	// params. Any other type sends a DTO with no key.
        	if(adSource.getRefType() == 3) {
        		//关键词推广
        		configDTO.setKey("search_url");
        		param.put(KEYWORD, adSource.getProductCode());
        	}else if(adSource.getRefType() == 2) {
        		//商品推广
        		configDTO.setKey("detail_url");
                if(adSource.getRefObject() != null) {
                    // For product links the item id is the id of the attached product (refId);
                    // without one the detail_url is requested with no item id.
                    param.put(ITEMID, adSource.getRefId().toString());
                }
        	}else if(adSource.getRefType() == 10) {
        		//分类推广
        		configDTO.setKey("category_url");
        		// refId is dereferenced, so a category source without one throws and the remaining
        		// sources in the list are not processed.
        		param.put("categoryId", adSource.getRefId().toString());

        	}else if(adSource.getRefType() == 40) {
        		//自定义推广
        		configDTO.setKey(adSource.getProductCode());
        	}
        	configDTO.setParams(param);

            InputDTO inputDTO = new InputDTO();
            inputDTO.setCompanyId(adSourceKey.getCompanyId());
            inputDTO.setData(configDTO);

            // One remote call per source, made sequentially on the calling thread.
            OutputDTO<String> out = configReadService.getUrl(inputDTO);

            // Code "0" marks success. The URL is stored even when it is blank or the text "null",
            // and in that case the problem is only logged.
            if(out != null && out.getData() != null && "0".equals(out.getCode())){
                String url = out.getData();
                adSource.setLinkUrl(url);
                if( !("null".equals(url)) && !StringUtils.isBlank(url)) {
                	continue;
                }else {
                	log.info("param:"+param.toString());
                	log.error("configDTO is "+configDTO);
                	log.error("get from cms url is null");
                }

            }else{
                // On a non-"0" code or a null response the source's linkUrl is left as it was, and
                // the loop carries on with the next source.
                log.info("generateLinkUlr error:" + "adSourceId-> " + adSource.getId());
                log.info("param map : " + param.toString());
                log.info("companyId : " + adSourceKey.getCompanyId());
                log.info("Platform: " + adSourceKey.getPlatform());
                String message = "";
                if(out != null) {
                    message += "linkUrlService return code: " + out.getCode();
                }else {
                    message += "linkUrlService  return null !!!";
                }
                log.info(message);
            	log.error("configDTO is "+configDTO);
            }
        }
    }


    /**
     * 根据key查找相应链接
     * @param inputDTO
     * @return
     */
    private OutputDTO<String> getLink(InputDTO<CmsUrlDTO> inputDTO) {
        // 参数校验
        ValidUtils.notNull(inputDTO);
        // Both data and companyId must be present before the company is put into SystemContext,
        // which getAccessDomain later reads.
        ValidUtils.fieldNotNull(inputDTO, "data");
        ValidUtils.fieldNotNull(inputDTO, "companyId");
        SystemContext.setCompanyId(inputDTO.getCompanyId());
        CmsUrlDTO data = inputDTO.getData();

        // 根据platform转换cms搜索key的前缀
        Integer platform = CmsPagePlatformEnum.getPlatformByCode(data.getPlatform());
        // The key becomes <domain type key>_<original key>, for example <domain type
        // key>_detail_url. This mutates the caller's CmsUrlDTO.
        DomainTypeEnum domainType = DomainTypeEnum.getByType(platform);
        data.setKey(domainType.getKey() + "_" + data.getKey());

        // 根据key搜索链接
        PageInfoDTO pageInfoDTO = new PageInfoDTO();
        pageInfoDTO.setCompanyId(inputDTO.getCompanyId());
        pageInfoDTO.setKey(data.getKey());
        pageInfoDTO.setPool("cms");
        String link = "";
        // A lookup failure is only logged and link stays empty, which skips placeholder
        // substitution below.
        try{
            link = pageInfoManage.getStringByKey(pageInfoDTO);
        }catch (Exception e){
            log.info("param map : " + (data.getParams().toString()));
            log.info("companyId : " + inputDTO.getCompanyId());
            log.info("Platform: " + data.getPlatform());
        }
        // 替换链接
        if(MapUtils.isNotEmpty(data.getParams()) && StringUtils.isNotBlank(link)) {
            for (Map.Entry<String, String> entry : data.getParams().entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // itemId参数映射为mpId占位符
                if("itemid".equalsIgnoreCase(key)){
                    key = "mpId";
                }
                // Blank values leave their placeholder in place so the cleanup regexes can remove
                // that query pair.
                if(StringUtils.isNotBlank(value)){
                    link = link.replace("${" + key + "}", value);
                }
            }
            // 清空未映射的参数
            link = link.replaceAll("&\\w+=\\$\\{\\w+}", "");
            link = link.replaceAll("\\?\\w+=\\$\\{\\w+}", "?");
            link = link.replaceAll("\\?&", "?");
        }
        // 获取域名
        if(data.getRequireDomain()){
            String accessDomain = domainFacade.getAccessDomain(data.getChannelCode(), domainType);
            link = accessDomain + (StringUtils.isNotBlank(link) ? link : "");
            //校验链接并补全
            link = URLUtils.ensureUrl(link);
        }
        return SoaUtil.resultSucess(link);
    }


  /**
   * Uses the same reference-type mapping as generateLinkUlr, except that the product item id comes
   * from the attached MerchantProduct's id. All requests go out in a single batch call.
   */
  @Override
  public void batchGenerateLinkUlr(List<AdSourceVO> adSourceList, final AdSourceKey adSourceKey) throws Exception{
      List<InputDTO<CmsUrlDTO>> inputDTOList = new ArrayList<>();
      /**循环产生url*/
      for(AdSourceVO adSource : adSourceList) {
        	if(adSource.getRefType()==null || adSource.getRefType() ==0 || adSource.getRefType()==31) {
                 continue;
            }
        	Map<String,String> param = new HashMap<>();
        	CmsUrlDTO configDTO = new CmsUrlDTO();
        	configDTO.setChannelCode(adSource.getChannelCode());
        	configDTO.setPlatform(adSource.getPlatform());
        	
        	if(adSource.getRefType() == 3) {
        		//关键词推广
        		configDTO.setKey("search_url");
        		param.put(KEYWORD, adSource.getProductCode());
        	}else if(adSource.getRefType() == 2) {
        		//商品推广
        		configDTO.setKey("detail_url");
        		// refObject is cast without a type check, so it must be a MerchantProduct for type
        		// 2 sources.
        		MerchantProduct product = (MerchantProduct) adSource.getRefObject();
                if(product != null) {
                    param.put(ITEMID, product.getId().toString());
                }
        	}else if(adSource.getRefType() == 10) {
        		//分类推广
        		configDTO.setKey("category_url");
        		param.put("categoryId", adSource.getRefId().toString());
        	}else if(adSource.getRefType() == 40) {
        		//自定义推广
        		configDTO.setKey(adSource.getProductCode());
        	}
            configDTO.setParams(param);
            // sourceId is added after setParams, but it goes into the same map instance, so it is
            // still sent; the batch response is keyed by it.
            param.put("sourceId",String.valueOf(adSource.getId()));
            InputDTO inputDTO = new InputDTO();
            inputDTO.setCompanyId(adSourceKey.getCompanyId());
            inputDTO.setData(configDTO);
            inputDTOList.add(inputDTO);
      }
      if(inputDTOList!=null&&inputDTOList.size()>0){
          // The outer request carries no companyId; each inner InputDTO carries its own.
          InputDTO<List<InputDTO<CmsUrlDTO>>> input = new InputDTO();
          input.setData(inputDTOList);
          OutputDTO<List<Map<Long,String>>> outputDTO = configReadService.batchGetUrl(input);
          if(outputDTO != null && outputDTO.getData() != null && "0".equals(outputDTO.getCode())) {
              List<Map<Long,String>> maps = outputDTO.getData();
              if(maps!=null&&maps.size()>0){
                  // Every returned map is scanned against every source. A source whose id never
                  // appears in the response keeps its previous linkUrl, and sources sharing an id
                  // all get the same URL.
                  for(int i=0;i<maps.size();i++){
                      Map<Long, String> map = maps.get(i);
                      for (Long sourceId : map.keySet()) {
                          for(AdSourceVO adSource : adSourceList) {
                              if(adSource.getId().equals(sourceId)){
                                  String url = map.get(sourceId);
                                  adSource.setLinkUrl(url);
                                  // Blank or "null" URLs are still stored, and only the error log
                                  // below marks them.
                                  if( !("null".equals(url)) && !StringUtils.isBlank(url)) {
                                      log.info("generateLinkUlr error:" + "adSourceId-> " + adSource.getId());
                                      log.info("companyId : " + adSourceKey.getCompanyId());
                                      log.info("Platform: " + adSourceKey.getPlatform());
                                      String message = "";
                                      log.info(message);
                                      continue;
                                  }
                                  log.error("get from cms url is null");
                              }
                          }

                      }
                 }

              }
           }

      }
  }

}
