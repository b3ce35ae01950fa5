/*
 * Serves the /adSource back-office endpoints. They list, create, update and delete ad materials
 * and presets, and upload images, videos and animation files for them. They also look up
 * merchants, stores, areas, CMS pages, brands, products and categories for the editing form. Each
 * request takes its company from DomainContainer, and isMerchantLogin decides whether the request
 * is further narrowed to the first authorised merchant. Saving runs calAreaCode, the merchant or
 * store area helper, adSourceBuild and adSourceChannelBuild in that order to assemble one write
 * DTO, then upserts the ad code's per-channel size specs, can rebuild cached lists in Redis, and
 * finally sends a clean message; initAdSourceDetail and buildAdSource2VO map stored data back into
 * the same VO for editing. Upload endpoints check a file against the ad code's limits, narrowed to
 * the smallest per-channel value, before handing it to adPicManage.
 */
package com.calvatro.ad.action.source;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.ad.business.client.CmsPageReadManage;
import com.calvatro.ad.business.client.ConfigReadService;
import com.calvatro.ad.business.client.dto.BrandInDTO;
import com.calvatro.ad.business.client.dto.BrandOutDTO;
import com.calvatro.ad.business.client.dto.CategoryInDTO;
import com.calvatro.ad.business.client.dto.CategoryOutDTO;
import com.calvatro.ad.business.client.dto.CmsPageManageDTO;
import com.calvatro.ad.business.client.dto.ConfigDTO;
import com.calvatro.ad.business.client.vo.CmsPageManageVO;
import com.calvatro.ad.business.client.vo.CmsPageResult;
import com.calvatro.ad.business.read.dao.ad.AdCodeMapper;
import com.calvatro.ad.business.read.dao.ad.AdSourceMapper;
import com.calvatro.ad.business.read.manage.AdBaseReadManage;
import com.calvatro.ad.business.read.manage.AdSourceReadManage;
import com.calvatro.ad.business.read.manage.AdvertisingLabelManage;
import com.calvatro.ad.business.read.manage.AreaReadManage;
import com.calvatro.ad.business.read.manage.MerchantManage;
import com.calvatro.ad.business.read.manage.PageInfoManage;
import com.calvatro.ad.business.utils.AdSourceCacheKey;
import com.calvatro.ad.business.utils.UUIDUtil;
import com.calvatro.ad.business.write.manage.AdPicManage;
import com.calvatro.ad.business.write.manage.AdSourceWriteManage;
import com.calvatro.ad.model.cms.CmsPageConfigEnum;
import com.calvatro.ad.model.constant.AdChannelEnum;
import com.calvatro.ad.model.constant.AdCodeTypeEnum;
import com.calvatro.ad.model.constant.AdReferenceTypeEnum;
import com.calvatro.ad.model.dto.AdCodeChannelDTO;
import com.calvatro.ad.model.dto.AdCodeReadDTO;
import com.calvatro.ad.model.dto.AdPresetDTO;
import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.dto.AdSourceReadDTO;
import com.calvatro.ad.model.dto.AdSourceWriteDTO;
import com.calvatro.ad.model.dto.AreaDTO;
import com.calvatro.ad.model.dto.MerchantAreaDTO;
import com.calvatro.ad.model.dto.MerchantReadDTO;
import com.calvatro.ad.model.dto.PageInfoDTO;
import com.calvatro.ad.model.dto.StoreReadDTO;
import com.calvatro.ad.model.po.AdCodeChannelPO;
import com.calvatro.ad.model.po.AdCodePO;
import com.calvatro.ad.model.po.AdPresetPO;
import com.calvatro.ad.model.po.AdSourceChannelPO;
import com.calvatro.ad.model.po.AdSourceMerchantAreaPO;
import com.calvatro.ad.model.po.AdSourcePO;
import com.calvatro.ad.model.po.AreaPO;
import com.calvatro.ad.model.po.CompanyInfoPO;
import com.calvatro.ad.model.po.MerchantPO;
import com.calvatro.ad.model.po.StorePO;
import com.calvatro.ad.model.vo.AdPresetVO;
import com.calvatro.ad.model.vo.AdSourceDetailVO;
import com.calvatro.ad.model.vo.AdSourceDtoVO;
import com.calvatro.ad.model.vo.AdSourceVO;
import com.calvatro.ad.model.vo.AdvertisingLabel;
import com.calvatro.ad.model.vo.AdvertisingLabelVo;
import com.calvatro.ad.web.util.BaseAction;
import com.calvatro.ad.web.util.ImageUtil;
import com.calvatro.ad.web.util.InitAreaUtil;
import com.calvatro.ad.web.util.ObjectUtil;
import com.calvatro.ad.web.util.TreeBuilder;
import com.calvatro.ad.web.vo.AdSource2VO;
import com.calvatro.ad.web.vo.AdSourceDetailInfo;
import com.calvatro.ad.web.vo.AdSourceMerchantAreaInfo;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.constant.AdSourceConstant;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.realtime.AdProducer;
import com.calvatro.search.whale.api.model.CanSale;
import com.calvatro.search.whale.api.model.MerchantProduct;
import com.calvatro.search.whale.api.model.SearchResponse;
import com.calvatro.search.whale.api.model.req.PointSearchRequest;
import com.calvatro.search.whale.api.model.req.SearchRequest;
import com.calvatro.search.whale.api.model.selectionproduct.SelectionMerchantProductSearchResponse;
import com.calvatro.search.whale.api.model.selectionproduct.SelectionProductSearchRequest;
import com.calvatro.search.whale.api.model.selectionproduct.SelectionSearchRequest;
import com.calvatro.search.whale.api.model.selectionproduct.SelectionSearchResponse;
import com.calvatro.search.whale.api.service.SearchClient;
import com.calvatro.search.whale.api.service.SearchService;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;
import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import ody.soa.SoaSdk;
import ody.soa.product.request.BrandListBrandByPageRequest;
import ody.soa.product.request.CategoryListAllCategoryRequest;
import ody.soa.search.request.SearchSearchRequest;
import ody.soa.search.request.SelectionProductSelectionSearch2Request;
import ody.soa.search.response.SearchSearchResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.fileupload.disk.DiskFileItem;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * Every endpoint wraps its answer with the inherited successReturnObject or failReturnObject, and
 * user-facing texts go through the inherited i18n lookup with a fallback string. Most handlers
 * catch their own exceptions, log them through OdyExceptionFactory and return a failure message.
 * Some handlers declare throws Exception and let a failure leave the method. The helper methods
 * further down hold no state between requests; only the injected managers, the Redis proxy and the
 * search client are shared.
 */
@Controller
@RequestMapping("/adSource")
public class AdSourceAction extends BaseAction {

    @Value("#{configProperties['internalAddress']}")
    private String internalAddress;
    @Value("#{configProperties['outAddress']}")
    private String outAddress;

    /**
     * 上传视频大小限制
     */
    @Value("#{configProperties['fileSizeLimit']}")
    private Integer fileSizeLimit = 1024 * 1024 * 50;

    /**
     * 图片超过该大小(kb)时进行压缩
     */
    @Value("#{configProperties['calFileSize']}")
    private Integer calFileSize = 200;


    /**
     * 生成图片的质量
     */
    @Value("#{configProperties['quality']}")
    private Double quality = 0.8;

    @Autowired
    private AdSourceReadManage adSourceReadManage;

    @Resource
    CmsPageReadManage cmsPageReadManage;

    @Resource
    ConfigReadService configReadService;

    @Autowired
    private AdPicManage adPicManage;

    @Autowired
    private MerchantManage merchantManage;

    @Autowired
    private AdSourceWriteManage adSourceWriteManage;

    @Autowired
    private AdBaseReadManage adBaseReadManage;

    @Autowired
    private AdvertisingLabelManage advertisingLabelManage;

    /**
     * Redis proxy used by saveAdSource and deleteAdSource. Both list every key under the ad source
     * DB prefix with a trailing wildcard, then overwrite the cached lists for one channel code in
     * place. The prefix and the expiry minutes both come from AdSourceCacheKey.AD_SOURCE_DB_KEY,
     * so the key layout parsed below has to stay in step with whatever writes those keys.
     */
    @Resource
    private RedisCacheProxy redisCache;

    @Autowired
    private AdCodeMapper adCodeMapper;

    @Autowired
    private AdSourceMapper adSourceMapper;

    @Autowired
    private AreaReadManage areaReadManage;

    /**
     * Search client created once, when the controller instance is built, and shared by every
     * request afterwards. Only getProductImgUrl uses it, to look items up by code within the
     * current company; the other product endpoints go through SoaSdk or create their own clients
     * per call.
     */
    SearchService searchService = SearchClient.getSearchService("ad-whale");

    private static Logger log = LoggerFactory.getLogger(AdSourceAction.class);

    /**
     * FastDateFormat is thread-safe, so one static instance serves all concurrent requests. It
     * renders the start and end times in adSourceBuild and buildAdSource2VO in the yyyy-MM-dd
     * HH:mm:ss pattern.
     */
    static FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

    private static String ADSOURCE = "adSource";

    /**
     * Platform id value that isMerchantLogin compares against; a session whose domain platform id
     * equals this value takes the merchant branch in every endpoint below, and any other id takes
     * the operator branch.
     */
    private final static Integer merchant = 2;

    /**
     * Reads the platform id from the current user's domain info and compares it with the merchant
     * constant through Integer.equals, which compares values, not instances. The result is
     * recomputed per call from the request context, so the controller keeps no login state of its
     * own. Callers that get true then read the first entry of the authorised merchant list as the
     * merchant to scope by.
     */
    private boolean isMerchantLogin(){
        boolean isMerchant = false;

        Integer platformId = UserContainer.getDomainInfo().getPlatformId();
        if(platformId.equals(merchant)){
            isMerchant = true;
        }

        return isMerchant;
    }

    /**
     * 获取标签
     * companyId为51时，适用范围固定传-2
     */
    @RequestMapping(value = "/getAdvertisingLabels", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object getAdvertisingLabels() {
        Long companyId = DomainContainer.getCompanyId();
        String source = "";
        if(companyId.longValue()==51L){
            source ="-2";
        }
        // Both lists start empty, so a company without any labels gets an empty list in a success
        // response rather than null.
        List<AdvertisingLabel> advertisingLabels = new ArrayList<>();
        List<AdvertisingLabelVo> labelVos = new ArrayList<>();
        try {

            advertisingLabels = advertisingLabelManage.getAdvertisingLabels(companyId,source);

            if (CollectionUtils.isNotEmpty(advertisingLabels)) {
                // Group names are collected once each, in the order they first appear. A second
                // pass then gathers, for each group, the label names whose group matches. For rows
                // (G1,a), (G2,b), (G1,c) the response is G1 with [a, c] followed by G2 with [b].
                // Both passes compare against every row, so the work grows with groups times rows.
                List<String> labelGroupName = new ArrayList();
                for (int i =0; i<advertisingLabels.size();i++){
                    if(!labelGroupName.contains(advertisingLabels.get(i).getLabelGroupName())){
                        labelGroupName.add(advertisingLabels.get(i).getLabelGroupName());
                    }
                }
                for(int i =0;i<labelGroupName.size();i++){
                    AdvertisingLabelVo vo = new AdvertisingLabelVo();
                    List<String> voList = new ArrayList<>();
                    vo.setLabelGroupName(labelGroupName.get(i));
                    for(int j = 0;j<advertisingLabels.size();j++){
                        if(labelGroupName.get(i).equals(advertisingLabels.get(j).getLabelGroupName())){
                            voList.add(advertisingLabels.get(j).getLableName());
                        }
                    }
                    vo.setLabels(voList);
                    labelVos.add(vo);
                }

            }
        } catch (Exception e) {
            // Any failure from the label manager discards the partly built groups and returns the
            // failure text instead of a partial list.
            OdyExceptionFactory.log(e);
            log.error("获取标签异常" + e.getMessage(), e);
            return failReturnObject("获取标签异常");
        }

        return successReturnObject(labelVos);
    }

    /**
     * 查询广告素材信息
     *
     * @param adSourceReadDTO
     */
    @RequestMapping(value = "/querySourceList", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object querySourceList(@RequestBody AdSourceReadDTO adSourceReadDTO) {
        Long companyId = DomainContainer.getCompanyId();
        Map<String, Object> res = new HashMap<String, Object>();
        Integer tabType = adSourceReadDTO.getTabType();
        Long merchantId = null;

        // The authorised merchant list is fetched for every caller, but only a merchant login
        // reads its first entry, so operators never depend on what that list holds.
        List<AuthMerchantDTO> authMerchantList = UserContainer.getMerchantInfo().getAuthMerchantList();
        boolean isMerchant = isMerchantLogin();
        // A merchant login scopes the listing to its own merchant id. An operator login sets no
        // merchant id, but pins store ids to [-1] and setting id to -1 before the company id is
        // added for both cases.
        if(isMerchant){
            merchantId = authMerchantList.get(0).getMerchantId();
            adSourceReadDTO.setMerchantId(merchantId);
        }else {
            adSourceReadDTO.setStoreIds(Arrays.asList(new Long[] {-1L}));
            adSourceReadDTO.setSettingId(-1L);
        }

        adSourceReadDTO.setCompanyId(companyId);
        try {
            // One timestamp is set here and reused by every tab query in this request, so all
            // lists and counts in a tab 0 response are evaluated against the same moment.
            adSourceReadDTO.setNowDate(new Date());
            // 加载所有tab
            if (tabType == 0) {
                // Tab 0 fills all three tabs in one response under list1/count1, list2/count2 and
                // list3/count3. The same DTO is mutated between the calls, so each count runs with
                // the tab its list used. Tab 1 keeps the page number the client sent, while tabs 2
                // and 3 are reset to page 1; a tab 0 request for page 4 therefore returns page 4
                // of tab 1 and page 1 of the other two.
                adSourceReadDTO.setTabType(1);
                List<AdSourcePO> listSource1 = adSourceReadManage.getAdSourceList(adSourceReadDTO);
                Integer sourceCount1 = adSourceReadManage.count(adSourceReadDTO);
                res.put("list1", listSource1);
                res.put("count1", sourceCount1);

                adSourceReadDTO.setTabType(2);
                // 切换tab时重置页码
                adSourceReadDTO.setPageNum(1);
                List<AdSourcePO> listSource2 = adSourceReadManage.getAdSourceList(adSourceReadDTO);
                Integer sourceCount2 = adSourceReadManage.count(adSourceReadDTO);
                res.put("list2", listSource2);
                res.put("count2", sourceCount2);

                adSourceReadDTO.setTabType(3);
                // 切换tab时重置页码
                adSourceReadDTO.setPageNum(1);
                List<AdSourcePO> listSource3 = adSourceReadManage.getAdSourceList(adSourceReadDTO);
                Integer sourceCount3 = adSourceReadManage.count(adSourceReadDTO);
                res.put("list3", listSource3);
                res.put("count3", sourceCount3);
            } else if(tabType == 1){
                adSourceReadDTO.setTabType(1);
                List<AdSourcePO> listSource1 = adSourceReadManage.getAdSourceList(adSourceReadDTO);
                Integer sourceCount1 = adSourceReadManage.count(adSourceReadDTO);
                res.put("list1", listSource1);
                res.put("count1", sourceCount1);
            } else if(tabType == 2){
                adSourceReadDTO.setTabType(2);
                List<AdSourcePO> listSource2 = adSourceReadManage.getAdSourceList(adSourceReadDTO);
                Integer sourceCount2 = adSourceReadManage.count(adSourceReadDTO);
                res.put("list2", listSource2);
                res.put("count2", sourceCount2);
            } else if(tabType == 3){
                adSourceReadDTO.setTabType(3);
                List<AdSourcePO> listSource3 = adSourceReadManage.getAdSourceList(adSourceReadDTO);
                Integer sourceCount3 = adSourceReadManage.count(adSourceReadDTO);
                res.put("list3", listSource3);
                res.put("count3", sourceCount3);
            }

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage());
            return failReturnObject("获取广告素材信息失败");
        }

        return successReturnObject(res);
    }

    /**
     *
     * 查询预设的素材信息
     * @param adSourceReadDTO
     *            根据预设查询
     */
    @RequestMapping(value = "/queryPresetSource", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object queryPresetSource(@RequestBody AdSourceReadDTO adSourceReadDTO) {
        Long companyId = DomainContainer.getCompanyId();
        Map<String, Object> res = new HashMap<String, Object>();

        Long merchantId = null;
        List<AuthMerchantDTO> authMerchantList = UserContainer.getMerchantInfo().getAuthMerchantList();
        // Here the first authorised merchant is read before the login type is checked, for every
        // caller; only a merchant login attaches it to the query, so operators see presets for all
        // merchants of the company.
        merchantId = authMerchantList.get(0).getMerchantId();

        boolean isMerchant = isMerchantLogin();
        if(isMerchant){
            adSourceReadDTO.setMerchantId(merchantId);
        }

        adSourceReadDTO.setCompanyId(companyId);
        try {
            // System id 1 is the same value adSourceBuild writes when a material is saved, so this
            // query matches materials saved through this controller.
            adSourceReadDTO.setSystemId(1L);
            // 预设时不能分页
            adSourceReadDTO.setTabType(1);
            // With Integer.MAX_VALUE as the page size, the single page holds every matching row.
            // That is why count is taken from the returned list's size instead of a separate count
            // query, as querySourceList does.
            adSourceReadDTO.setPageSize(Integer.MAX_VALUE);
            List<AdSourcePO> listSource = adSourceReadManage.queryPresetSource(adSourceReadDTO);
            res.put("count",listSource.size());
            res.put("list", listSource);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage());
            return failReturnObject("加载预设素材失败");
        }

        return successReturnObject(res);
    }
    /**
     * 保存广告素材信息
     *
     * @param adSource2VO
     */
    @RequestMapping(value = "/saveAdSource", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object saveAdSource(@RequestBody AdSource2VO adSource2VO) {
        // A save without area codes ties the material to ad code code -1. calAreaCode further down
        // returns early on an empty value, so the area text stays empty and areaFlag below stays
        // false.
        if(StringUtils.isEmpty(adSource2VO.getAreaCodes())){
            adSource2VO.setAdCodeCode("-1");
        }
        List<AdSourceWriteDTO> adSourceDTOList = new ArrayList<>();
        Long companyId = DomainContainer.getCompanyId();

        // The login type is stored on the VO because adSourceBuild later copies it into the write
        // DTO's merchant field.
        boolean isMerchant = isMerchantLogin();
        adSource2VO.setIsMerchant(isMerchant);

        try {
            Long merchantId = null;

            // This endpoint reads the authorised merchants from EmployeeContainer, while the
            // others use UserContainer. Only the first entry is used, and only when the login is a
            // merchant; the merchant id is also put on the VO, where storeAreaInfo reads it.
            List<AuthMerchantDTO> authMerchantList = EmployeeContainer.getMerchantInfo().getAuthMerchantList();

            if(isMerchant){
                merchantId = authMerchantList.get(0).getMerchantId();
                adSource2VO.setMerchantId(merchantId);
            }

            boolean areaFlag = false;
            boolean merchantFlag = false;
            boolean storeFlag = false;
            String merchants = null;
            String stores = null;
            // Method 1 with selectArea -1 stands for every merchant and is written as -1; any
            // other combination passes the client's merchant id text through unchanged, which may
            // be blank. Stores take the opposite default: only method 2 with selectArea other than
            // -1 keeps the client's store ids, and every other combination becomes -1. So
            // storeFlag ends up false only when a method 2 request with an area selection sends
            // blank store ids.
            if(adSource2VO.getMethod() == 1 &&  adSource2VO.getSelectArea() == -1){
                merchants = "-1";
            }else{
                merchants = adSource2VO.getMerchantIds();
            }
            if(adSource2VO.getMethod() == 2 &&  adSource2VO.getSelectArea() != -1){
                stores = adSource2VO.getStoreIds();
            }else{
                stores = "-1";
            }

            // calAreaCode rewrites the VO's area codes, so citys holds the trimmed list. If every
            // selected code is a parent whose children were not all chosen, the list becomes empty
            // and areaFlag stays false. For example, a lone province without its cities is
            // removed, and the material is then saved without area targeting.
            calAreaCode(adSource2VO);
            String citys = adSource2VO.getAreaCodes();
            if(StringUtils.isNotBlank(merchants)){
                merchantFlag = true;
            }
            if(StringUtils.isNotBlank(citys)){
                areaFlag = true;
            }
            if(StringUtils.isNotBlank(stores)){
                storeFlag = true;
            }

            // Operators get merchant-by-area rows and merchants get store-by-area rows. Both
            // helpers append into this one list, which becomes the write DTO's merchant-area list;
            // flag combinations that neither helper handles leave it empty.
            List<MerchantAreaDTO> merchantAreaDTOs = new ArrayList<MerchantAreaDTO>();
            if(!isMerchant){
                merchantAreaInfo(areaFlag,merchantFlag,citys,merchants,adSource2VO,merchantAreaDTOs);
            } else {
                storeAreaInfo(areaFlag,storeFlag,citys,stores,adSource2VO,merchantAreaDTOs);
            }

            AdSourceWriteDTO adSource = new AdSourceWriteDTO();
            adSource.setMerchantAreaList(merchantAreaDTOs);
            adSource.setCompanyId(companyId);


            // For a product jump the product's id, turned into text, replaces jumpParam here. This
            // has to happen before adSourceBuild, which copies jumpParam into productCode for
            // product reference types.
            if(AdReferenceTypeEnum.PRODUCT.getCode().equals(adSource2VO.getJumpType()) && StringUtils.isNotEmpty(String.valueOf(adSource2VO.getProduct().getId()))){
                adSource2VO.setJumpParam(String.valueOf(adSource2VO.getProduct().getId()));
            }

            // adSourceBuild sets updateBy and createBy to 0 and fills all material fields. The
            // lines below overwrite those two ids only when the session carries a positive user
            // id, so anonymous or system calls keep 0.
            adSourceBuild(adSource, adSource2VO);
            List<AdSourceChannelPO> adSourceChannelPOs = adSourceChannelBuild(adSource2VO, companyId);
            adSource.setAdSourceChannelPOS(adSourceChannelPOs);
            // The ad code is looked up by id as the first page of up to 1000 rows. Only the first
            // row is used: its company config id is copied onto the material here, and its size
            // limits feed the channel specs further down.
            AdCodeReadDTO adCodeDTO = new AdCodeReadDTO();
            adCodeDTO.setCompanyId(companyId);
            adCodeDTO.setId(adSource2VO.getAdCodeId());
            adCodeDTO.setPageNum(1);
            adCodeDTO.setPageSize(1000);
            List<AdCodePO> adCodeList = adBaseReadManage.getAdCodeList(adCodeDTO);
            if (CollectionUtils.isNotEmpty(adCodeList)) {
                adSource.setCompanyConfigId(adCodeList.get(0).getCompanyConfigId());

            }
            // The same session user check guards both updateBy here and createBy below, so a user
            // id of 0 or below never replaces the 0 that adSourceBuild wrote.
            UserInfo userInfo = EmployeeContainer.getUserInfo();
            if (userInfo != null && userInfo.getUserId() != null && userInfo.getUserId() > 0) {
                adSource.setUpdateBy(userInfo.getUserId());
            }
            adSourceDTOList.add(adSource);
            // A null id, which adSourceBuild copied from the VO's material id, means a new
            // material: createBy is filled and the one-element list goes to saveAdSource. An
            // existing id goes to updateAdSource with the single DTO. The same area, merchant and
            // store flags are passed on both paths.
            if (adSource.getId() == null) {
                if (userInfo != null && userInfo.getUserId() != null && userInfo.getUserId() > 0) {
                    adSource.setCreateBy(userInfo.getUserId());
                }
                adSourceWriteManage.saveAdSource(adSourceDTOList,areaFlag,merchantFlag,storeFlag);
            } else {
                adSourceWriteManage.updateAdSource(adSource,areaFlag,merchantFlag,storeFlag);
            }

            // 在素材发生变化时要判断所有的缓存的key
            Set<String> keys = redisCache.keys(AdSourceCacheKey.AD_SOURCE_DB_KEY.getKeyPrefix() + "*");
            // This row, from the lookup before the write, supplies the height, width and size
            // limits that are copied into every channel-platform spec built below, and its code
            // and page code are used when matching and rebuilding cached keys.
            AdCodePO adCodePO = adCodeList.get(0);
            // 按最新渠道和平台组装的广告位规格
            List<AdCodeChannelPO> adCodeChannelNew = new ArrayList<>();
            // 新的广告位下渠道集合
            List<AdCodeChannelDTO> channelArr = adSource2VO.getChannelArr();

            // 根据最新渠道数据，生成各渠道平台的规格数据
            for(AdCodeChannelDTO adCodeChannelDTO : channelArr){
                // One spec row is built per channel and platform pair, so 2 channels with
                // platforms [2, 3] give 4 rows. Each row gets merchant -1, the channel's name and
                // code, the numeric platform and only those ad code limits that are non-null;
                // missing limits stay null on the row.
                for (String platform  :  adSource2VO.getPlatforms()){

                    AdCodeChannelPO adCodeChannelPO = new AdCodeChannelPO();
                    adCodeChannelPO.setAdCodeId(String.valueOf(adSource2VO.getAdCodeId()));
                    adCodeChannelPO.setCompanyId(companyId);
                    adCodeChannelPO.setMerchantId(-1L);
                    adCodeChannelPO.setChannelName(adCodeChannelDTO.getChannelName());
                    adCodeChannelPO.setChannelCode(adCodeChannelDTO.getChannelCode());
                    adCodeChannelPO.setPlatformCode(Long.valueOf(platform));
                    if(adCodePO.getHeight() != null){
                        adCodeChannelPO.setImageHeight(Long.valueOf(adCodePO.getHeight()));
                    }
                    if(adCodePO.getWidth() != null){
                        adCodeChannelPO.setImageWidth(Long.valueOf(adCodePO.getWidth()));
                    }
                    if(adCodePO.getImageMaxSize() != null){
                        adCodeChannelPO.setImageSize(Long.valueOf(adCodePO.getImageMaxSize()));
                    }
                    if(adCodePO.getSourceSizeLimit() != null){
                        adCodeChannelPO.setSourceSizeLimit(Long.valueOf(adCodePO.getSourceSizeLimit()));
                    }
                    if(adCodePO.getFileImageMaxSize() != null){
                        adCodeChannelPO.setFileImageSize(Long.valueOf(adCodePO.getFileImageMaxSize()));
                    }
                    if(adCodePO.getFileMaxSize() != null){
                        adCodeChannelPO.setFileSize(Long.valueOf(adCodePO.getFileMaxSize()));
                    }
                    adCodeChannelNew.add(adCodeChannelPO);


                }
            }
            // 已有规格的渠道平台进行更新，没有的新增
            List<AdCodeChannelPO> oldList = adCodeMapper.queryAdCodeChannelByAdCodeId(String.valueOf(adSource2VO.getAdCodeId()));
            // The upsert runs only when the ad code already owns some channel spec rows. Each new
            // pair is looked up by ad code, channel and platform. An existing row has only its
            // non-null limits overwritten, so a limit cleared on the ad code does not clear the
            // row. A missing pair is inserted with an id generated by UUIDUtil and merchant -1. An
            // ad code with no spec rows at all gets none written here.
            if(oldList != null && oldList.size()>0){
                for(AdCodeChannelPO newCodeChannel : adCodeChannelNew){
                    AdCodeChannelPO po = new AdCodeChannelPO();
                    po.setChannelCode(newCodeChannel.getChannelCode());
                    po.setPlatformCode(newCodeChannel.getPlatformCode());
                    po.setAdCodeId(newCodeChannel.getAdCodeId());
                    AdCodeChannelPO adCodeChannelOld = adCodeMapper.queryAdCodeChannelByAdCodeIdAndChannelCodeAndPlatformCode(po);
                    if(adCodeChannelOld != null){
                        if(newCodeChannel.getImageHeight() != null){
                            adCodeChannelOld.setImageHeight(newCodeChannel.getImageHeight());
                        }
                        if(newCodeChannel.getImageWidth() != null){
                            adCodeChannelOld.setImageWidth(newCodeChannel.getImageWidth());
                        }
                        if(newCodeChannel.getImageSize() != null){
                            adCodeChannelOld.setImageSize(newCodeChannel.getImageSize());
                        }
                        if(newCodeChannel.getSourceSizeLimit() != null){
                            adCodeChannelOld.setSourceSizeLimit(newCodeChannel.getSourceSizeLimit());
                        }
                        if(newCodeChannel.getFileSize() != null){
                            adCodeChannelOld.setFileSize(newCodeChannel.getFileSize());
                        }
                        if(newCodeChannel.getFileImageSize() != null){
                            adCodeChannelOld.setFileImageSize(newCodeChannel.getFileImageSize());
                        }
                        adCodeMapper.updateAdCodeChannel(adCodeChannelOld);
                    } else {
                        Long adCodeChannelId = UUIDUtil.getUUID("ad-whale");
                        newCodeChannel.setId(adCodeChannelId);
                        if(null == newCodeChannel.getMerchantId()){
                            newCodeChannel.setMerchantId(-1L);
                        }
                        adCodeMapper.saveAdCodeChannel(newCodeChannel);
                    }
                }
            }

            // The cached lists are rebuilt in place only when the saved channels include channel
            // code 0000970003. Materials in other channels get only the clean message that is sent
            // after this try block.
            Map<String, List<AdSourceVO>> adSourceMap = null;
            // 自动刷新该渠道下所有已缓存的素材
            if(adSource2VO.getChannels().contains("0000970003")){
                for(String key : keys){
                    // 判断缓存key是否属于该渠道
                    if(key.contains("0000970003")){
                        // The text after the key prefix and one separator character is split on
                        // underscores. If the channel code sits at part 3, the ad code is part 1
                        // and the platform is two parts after the channel. If it sits later, the
                        // ad code spans parts 1 through channel index minus 2 rejoined with
                        // underscores, so ad codes may contain underscores. For parts [a, x, y, b,
                        // 0000970003, d, 2] the channel is at 4, the ad code becomes x_y and the
                        // platform 2; parts [a, x, b, 0000970003, d, 2] give ad code x and
                        // platform 2.
                        int index = AdSourceCacheKey.AD_SOURCE_DB_KEY.getKeyPrefix().length() + 1;
                        String subString = key.substring(index);
                        String[] strs = subString.split("_");
                        if(strs.length > 0){
                            int channelCodeIndex = 0;
                            for(int i = 0 ; i <strs.length ; i++){
                                if(null != strs[i] && "0000970003".equals(strs[i])){
                                    channelCodeIndex = i;
                                    break;
                                }
                            }
                            String adCode = null;
                            String platform = null ;
                            if(channelCodeIndex == 3){
                                platform = strs[channelCodeIndex + 2];
                                adCode = strs[1];
                            } else if(channelCodeIndex > 3){
                                platform = strs[channelCodeIndex + 2];
                                StringBuffer sb = new StringBuffer();
                                for(int j = 1 ; j < channelCodeIndex -2 ; j++){
                                    sb.append(strs[j] + "_");
                                }
                                sb.append(strs[channelCodeIndex -2]);
                                adCode = sb.toString();
                            }
                            // A key is rebuilt only when its parsed ad code contains this ad
                            // code's code as a substring and its platform is among the saved
                            // platforms. The query uses area, merchant and store -1, the values
                            // the helpers below write for "all", with the ad code's page code and
                            // the channel code.
                            if(adCode.contains(adCodePO.getCode()) && adSource2VO.getPlatforms().contains(platform)){
                                AdReadDTO readDTO = new AdReadDTO(null,Integer.valueOf(platform),adCodePO.getPageCode(),adCode,"0000970003");
                                readDTO.setAreaCode(-1L);
                                readDTO.setMerchantId(-1L);
                                readDTO.setStoreId(-1L);
                                try {
                                    List<AdSourceDtoVO> adSourceDtoVOList = new ArrayList<>();
                                    adSourceMap = adSourceReadManage.getAdSourceListByAdCode(readDTO);
                                    // An empty result is cached as an empty list with the key
                                    // type's configured expiry minutes, and the loop moves to the
                                    // next key. A non-empty result is stored with -1 passed as the
                                    // expiry argument instead.
                                    if(adSourceMap.isEmpty()){
                                        redisCache.put(key, adSourceDtoVOList, AdSourceCacheKey.AD_SOURCE_DB_KEY.getExpireMins());
                                        continue;
                                    }
                                    for (Map.Entry<String,List<AdSourceVO>> entry : adSourceMap.entrySet()) {
                                        List<AdSourceVO> adSourceVOList = entry.getValue();
                                        for(AdSourceVO ad : adSourceVOList){
                                            // For reference type 10 with a non-blank assocName,
                                            // the assocName is parsed as JSON and the shown level
                                            // is its level field minus one, so {"level":3} becomes
                                            // level 2. The entries are then grouped per code, in
                                            // the map's entry order, into the list that replaces
                                            // the cached value.
                                            if(org.apache.commons.lang3.StringUtils.isNotBlank(ad.getAssocName()) && ad.getRefType().intValue() == 10){
                                                JSONObject jsonObject = JSONObject.parseObject(ad.getAssocName());
                                                Integer level = jsonObject.getInteger("level");
                                                ad.setLevel(level.intValue()-1);
                                            }
                                        }
                                        AdSourceDtoVO adSourceDtoVO = new AdSourceDtoVO();
                                        adSourceDtoVO.setCode(entry.getKey());
                                        adSourceDtoVO.setAdSourceVOList(entry.getValue());
                                        adSourceDtoVOList.add(adSourceDtoVO);
                                    }
                                    redisCache.put(key, adSourceDtoVOList, -1);
                                } catch (Exception e) {
                                    OdyExceptionFactory.log(e);
                                    log.error(e.getMessage());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("广告素材保存失败");
        }
        // The clean message goes out only after the whole save block succeeded, and in its own
        // try, so a messaging failure is just logged and the client still gets the success text.
        try {
            clearAdSourceCache(adSource2VO.getAdCodeId());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        // The success text is built from two i18n entries joined by a space, each with a Chinese
        // fallback when no translation is configured.
        return successReturnObject(i18n("ad_source", "广告素材") + " " + i18n("save_success", "保存成功"));
    }

    String B2B = AdChannelEnum.B2B.getName();
    String B2C = AdChannelEnum.B2C.getName();
    String O2O = AdChannelEnum.O2O.getName();

    @Autowired
    private PageInfoManage pageInfoManage;
    // 按渠道和平台组装素材渠道信息
    private List<AdSourceChannelPO> adSourceChannelBuild(AdSource2VO adSource2VO, Long companyId) {
        // Builds one row per channel and platform, so an empty channel or platform list yields no
        // rows. Every row shares the company, material type, reference type and, for existing
        // materials, the material id as text. Link and URL fields are then chosen by platform and
        // material type below.
        List<AdSourceChannelPO> adSourceChannelPOS = new ArrayList<>();

        List<AdCodeChannelDTO> channelArr = adSource2VO.getChannelArr();
        List<String> platforms = adSource2VO.getPlatforms();

        Integer sourceType = adSource2VO.getSourceType();
        Integer jumpType = adSource2VO.getJumpType();
        String jumpParamH5 = adSource2VO.getJumpParamH5();
        String imgUrl = adSource2VO.getImgUrl();
        String h5ImgUrl = adSource2VO.getH5ImgUrl();
        String appImgUrl = adSource2VO.getAppImgUrl();
        String tvImgUrl = adSource2VO.getTvImgUrl();
        String appletImgUrl = adSource2VO.getAppletImgUrl();
        String wxAppletImgUrl = adSource2VO.getWxAppletImgUrl();
        String posImgUrl = adSource2VO.getPosImgUrl();
        String h5FileUrl = adSource2VO.getH5FileUrl();
        String appFileUrl = adSource2VO.getAppFileUrl();
        String appletFileUrl = adSource2VO.getAppletFileUrl();
        String wxAppletFileUrl = adSource2VO.getWxAppletFileUrl();
        String h5FileImageUrl = adSource2VO.getH5FileImgUrl();
        String appletFileImageUrl = adSource2VO.getAppletFileImgUrl();
        String wxAppletFileImageUrl = adSource2VO.getWxAppletFileImgUrl();
        Long adSourceId = adSource2VO.getAdSourceId();

        for (AdCodeChannelDTO channel : channelArr) {
            for (String platform : platforms) {
                AdSourceChannelPO adSourceChannelPO = new AdSourceChannelPO();
                adSourceChannelPO.setCompanyId(companyId);
                adSourceChannelPO.setChannelCode(channel.getChannelCode());
                adSourceChannelPO.setChannelName(channel.getChannelName());
                // Integer.parseInt requires each platform to be numeric text; a non-numeric value
                // throws out of this helper into saveAdSource's catch, which returns the save
                // failure.
                adSourceChannelPO.setPlatform(Integer.parseInt(platform));
                adSourceChannelPO.setType(sourceType);
                adSourceChannelPO.setRefType(jumpType);
                // 广告素材ID
                if (adSourceId != null) {
                    adSourceChannelPO.setAdSourceId(adSourceId.toString());
                }
                // 除平台1和6之外的平台设置跳转链接
                if ("2".equals(platform) || "3".equals(platform) ||"4".equals(platform) || "5".equals(platform)|| "7".equals(platform)) {
                    // Reference types 0, 26 and 27 copy jumpParamH5 into the row's link URL. These
                    // are the same three values buildAdSource2VO checks when it reads jumpParamH5
                    // back from a stored row.
                    if (jumpType == 0 || jumpType == 26 || jumpType == 27) {
                        adSourceChannelPO.setLinkUrl(jumpParamH5);
                    } else if (jumpType == 5) {
                        // 此处为随便设置的参数，供前端识别
                        adSourceChannelPO.setRefId(1L);
                    }
                }
                // 图片类型使用
                if (Objects.equals(sourceType, AdCodeTypeEnum.PICTURE.getCode())) {
                    // Picture materials take the URL field that matches the platform text '1' to
                    // '7', for example '2' takes the H5 image field and '6' the POS image field. A
                    // platform outside that set leaves the row's image URL null.
                    switch (platform) {
                        case "1":
                            adSourceChannelPO.setImageUrl(imgUrl);
                            break;
                        case "2":
                            adSourceChannelPO.setImageUrl(h5ImgUrl);
                            break;
                        case "3":
                            adSourceChannelPO.setImageUrl(appImgUrl);
                            break;
                        case "4":
                            adSourceChannelPO.setImageUrl(tvImgUrl);
                            break;
                        case "5":
                            adSourceChannelPO.setImageUrl(appletImgUrl);
                            break;
                        case "6":
                            adSourceChannelPO.setImageUrl(posImgUrl);
                            break;
                        case "7":
                            adSourceChannelPO.setImageUrl(wxAppletImgUrl);
                            break;
                    }
                }
                // gif动画使用
                if (Objects.equals(sourceType, AdCodeTypeEnum.GIF.getCode())) {
                    // GIF materials carry a file URL on platforms 2, 3, 5 and 7 and a cover image
                    // URL on 2, 5 and 7; platform 3 gets the file without a cover, and platforms
                    // 1, 4 and 6 get neither field.
                    switch (platform) {
                        case "2":
                            adSourceChannelPO.setFileImageUrl(h5FileImageUrl);
                            adSourceChannelPO.setFileUrl(h5FileUrl);
                            break;
                        case "3":
                            adSourceChannelPO.setFileUrl(appFileUrl);
                            break;
                        case "5":
                            adSourceChannelPO.setFileImageUrl(appletFileImageUrl);
                            adSourceChannelPO.setFileUrl(appletFileUrl);
                            break;
                        case "7":
                            adSourceChannelPO.setFileImageUrl(wxAppletFileImageUrl);
                            adSourceChannelPO.setFileUrl(wxAppletFileUrl);
                            break;
                    }
                }

                adSourceChannelPOS.add(adSourceChannelPO);
            }
        }

        return adSourceChannelPOS;
    }

    /**
     * 省、市级区域的下一级未被全部选中时，去掉该区域编码
     *
     * @param adSource2VO
     */
    private void calAreaCode(AdSource2VO adSource2VO) {
        // Null, empty or -1 area text leaves the VO untouched, since there is nothing to trim.
        String areaCodes = adSource2VO.getAreaCodes();
        if (areaCodes == null || areaCodes.length() == 0 || "-1".equals(areaCodes)) {
            return;
        }
        // Each selected code at level 2 or higher, that is level number 1 or 2, is checked against
        // its children via calAreaCodeSet. The list is a snapshot of the input, while removals go
        // to the set, so iteration is not disturbed by removal. Codes at level 3 are kept as they
        // are. Any code that is not numeric makes Long.valueOf throw into saveAdSource's catch.
        List<String> areaCodeList = new ArrayList<>(Arrays.asList(areaCodes.split(",")));
        Set<String> areaCodeSet = new HashSet<>(areaCodeList);
        for (String code : areaCodeList) {
            AreaPO areaPO = areaReadManage.getArea(Long.valueOf(code));
            if (areaPO.getLevel() <= 2) {
                List<AreaPO> childsPo = areaReadManage.getChildrens(areaPO.getCode());
                calAreaCodeSet(childsPo, areaPO, areaCodeSet);
            }
        }
        // The surviving codes are joined with commas in HashSet iteration order, so the rewritten
        // text may list codes in a different order than the client sent them.
        StringBuffer areaCodeBuffer = new StringBuffer();
        int i = 0;
        for (String code : areaCodeSet) {
            i++;
            areaCodeBuffer.append(code);
            if (i < areaCodeSet.size()) {
                areaCodeBuffer.append(",");
            }
        }
        adSource2VO.setAreaCodes(areaCodeBuffer.toString());
    }

    /**
     * Only children exactly one level below the parent count. The first of them that is missing
     * from the set removes the parent's code and ends the check. Example: parent 10 at level 1
     * with level 2 children 11 and 12 and selection {10, 11}: 12 is missing, so 10 is removed and
     * only 11 is saved. If every direct child is present, the parent stays.
     */
    private void calAreaCodeSet(List<AreaPO> childsPo, AreaPO areaPO, Set<String> areaCodeSet) {
        Integer level = areaPO.getLevel() + 1;
        for (AreaPO po : childsPo) {
            if (level.equals(po.getLevel()) && !areaCodeSet.contains(po.getCode().toString())) {
                areaCodeSet.remove(areaPO.getCode().toString());
                return;
            }
        }
    }

    /**
     * A new producer is created for each call and sends a one-entry map keyed adPresetClean
     * holding the preset id as text. A null id throws before anything is sent, and callers catch
     * and log that.
     */
    private void clearAdPresetCache(Long adPresetId) throws Exception {
        AdProducer producer = new AdProducer();
        Map<String, String> param = new HashMap<>();
        param.put("adPresetClean", adPresetId.toString());
        producer.sendToOmq(param);
    }

    /**
     * Copies the VO into the write DTO field by field. The result is used by both the insert and
     * the update path, so every field set here is written in both cases. Exceptions from date
     * formatting or number parsing propagate to saveAdSource, which reports them as a failed save.
     */
    private void adSourceBuild(AdSourceWriteDTO adSource, AdSource2VO adSource2VO) throws Exception {
        // 更新人的ID
        adSource.setUpdateBy(0L);
        // 是否是商家
        adSource.setMerchant(adSource2VO.getIsMerchant());
        // 创建人ID
        adSource.setCreateBy(0L);
        // 系统ID
        adSource.setSystemId(1L);

        // The VO's material id decides later which path saveAdSource takes: null means insert,
        // anything else means update.
        adSource.setId(adSource2VO.getAdSourceId());
        // 素材类型
        adSource.setType(adSource2VO.getSourceType());
        // 跳转类型
        adSource.setRefType(adSource2VO.getJumpType());
        adSource.setName(adSource2VO.getName());
        adSource.setContent(adSource2VO.getContent());

        adSource.setStartTime(adSource2VO.getStartTime());
        // The title receives the VO's content, so title and content are stored with the same text.
        adSource.setTitle(adSource2VO.getContent());
        adSource.setEndTime(adSource2VO.getEndTime());
        // Both times are formatted into text alongside the Date values. A null start or end time
        // makes FastDateFormat throw, so both are required before a save can succeed.
        adSource.setStartTimeStr(df.format(adSource2VO.getStartTime()));
        adSource.setEndTimeStr(df.format(adSource2VO.getEndTime()));

        adSource.setSort(adSource2VO.getSort());
        adSource.setProbability(adSource2VO.getProbability());
        adSource.setAssocId(adSource2VO.getAssocId());
        adSource.setAssocType(adSource2VO.getAssocType());
        adSource.setAssocName(adSource2VO.getAssocName());
        adSource.setAdType(adSource2VO.getAdType());
        adSource.setLogoUrl(adSource2VO.getLogoUrl());
        adSource.setLabel(adSource2VO.getLabel());
        adSource.setShowType(adSource2VO.getShowType());
        adSource.setMethod(adSource2VO.getMethod());
        adSource.setIsColorCascade(adSource2VO.getIsColorCascade());
        adSource.setColorCode(adSource2VO.getColorCode());

        // Selected labels are joined with commas and no trailing comma, so [a, b, c] becomes
        // a,b,c. With a null or empty selection the labels field stays unset, and the single label
        // and label rule are copied separately.
        if(adSource2VO.getSelectLabels() != null && adSource2VO.getSelectLabels().size()>0) {
            String labels = "";
            for (int i = 0; i < adSource2VO.getSelectLabels().size(); i++) {
                if (i < adSource2VO.getSelectLabels().size() - 1) {
                    labels = labels + adSource2VO.getSelectLabels().get(i) + ",";
                } else {
                    labels = labels + adSource2VO.getSelectLabels().get(i);
                }
            }
            adSource.setLabels(labels);
        }
        adSource.setLabelRule(adSource2VO.getLabelRule());

        //有非文本类型的素材时，需要给图片链接赋值
        // 设置样式和图片路径
        if (!Objects.equals(adSource2VO.getSourceType(), AdCodeTypeEnum.TEXT.getCode())) {
            // Every non-text material stores the main image URL. Text materials keep no image URL
            // even if the VO sent one.
            adSource.setImageUrl(adSource2VO.getImgUrl());
            if (Objects.equals(adSource2VO.getSourceType(), AdCodeTypeEnum.VIDEO.getCode())) {
                // Video materials are retyped: video type 0 or 1 stores type 2 together with the
                // video URL and video type, while any other video type stores type 3 without a
                // video URL. A non-blank image URL stays as the cover in both cases.
                if (adSource2VO.getVideoType() == 0 || adSource2VO.getVideoType() == 1) {
                    adSource.setType(2);
                    adSource.setVideoUrl(adSource2VO.getVideoUrl());
                    adSource.setVideoType(adSource2VO.getVideoType());
                } else {
                    // 其他视频类型
                    adSource.setType(3);
                }
                if (StringUtils.isNotBlank(adSource2VO.getImgUrl())) {
                    adSource.setImageUrl(adSource2VO.getImgUrl());
                }
            }
        }

        // The reference type decides where jumpParam is stored. With no jump it becomes the link
        // URL, except for video materials, which keep no link. The product and detail types,
        // including both points-detail types, store it as productCode. The three CMS types skip to
        // the final else, where it is parsed as a numeric reference id.
        if (adSource2VO.getJumpType().equals(AdReferenceTypeEnum.NOTHING.getCode())) {
            if (!Objects.equals(adSource2VO.getSourceType(), AdCodeTypeEnum.VIDEO.getCode())) {
                adSource.setLinkUrl(adSource2VO.getJumpParam());
            }
        } else if (adSource2VO.getJumpType().equals(AdReferenceTypeEnum.PRODUCT.getCode())
                || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.APP_DETAIL.getCode())
                || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.H5_DETAIL.getCode())
                || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.TV_DETAIL.getCode())
                || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.H5_POINTS_DETAIL.getCode())
                || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.APP_POINTS_DETAIL.getCode())) {
            // Detail-type jumps keep the code text in productCode and leave refId unset, so
            // buildAdSource2VO reads jumpParam back from productCode.
            adSource.setProductCode(adSource2VO.getJumpParam());
        } else if (!adSource2VO.getJumpType().equals(AdReferenceTypeEnum.NATIVE_CMS.getCode())
                && !adSource2VO.getJumpType().equals(AdReferenceTypeEnum.PC_CMS.getCode())
                && !adSource2VO.getJumpType().equals(AdReferenceTypeEnum.H5_CMS.getCode())) {
            if (adSource2VO.getJumpType().equals(AdReferenceTypeEnum.APP_SEARCH.getCode())
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.PC_SEARCH.getCode())
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.H5_SEARCH.getCode())
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.TV_SEARCH.getCode())
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.H5_POINTS_SEARCH.getCode())
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.APP_POINTS_SEARCH.getCode())) {
                adSource.setProductCode(adSource2VO.getJumpParam());
            } else if ((adSource2VO.getJumpType() >= 10 && adSource2VO.getJumpType() <= 15)
                    || adSource2VO.getJumpType() == 17
                    || adSource2VO.getJumpType() == 19
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.H5_POINTS_CATEGORY_SEARCH.getCode())
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.APP_POINTS_CATEGORY_SEARCH.getCode())) {
                // Category and brand style jumps, types 10 to 15, 17, 19 and the two
                // points-category search types, keep both the selected category or brand id as
                // refId and the display text in productCode.
                adSource.setRefId(adSource2VO.getCateOrBrandId());
                adSource.setProductCode(adSource2VO.getJumpParam());
            } else if (adSource2VO.getJumpType() == 31 || adSource2VO.getJumpType() == 32 || adSource2VO.getJumpType() == 33 || adSource2VO.getJumpType() == 40) {
                adSource.setProductCode(adSource2VO.getJumpParam());
            } else if (adSource2VO.getJumpType().equals(AdReferenceTypeEnum.DOCTOR.getCode())
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.MEDICAL_INSTITUTION.getCode())
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.ARTICLE.getCode())
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.QA.getCode())
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.REFUTE_RUMOR.getCode())
                    || adSource2VO.getJumpType().equals(AdReferenceTypeEnum.SCALE.getCode())) {
                // The selection content types store the selection way and its items instead of
                // jumpParam, so neither productCode nor refId is set for them.
                adSource.setSelectionJumpWay(adSource2VO.getSelectionJumpWay());
                adSource.setSelectionWayItems(adSource2VO.getSelectionWayItems());
            } else if (AdReferenceTypeEnum.WX_APPLET.getCode().equals(adSource2VO.getJumpType()) || AdReferenceTypeEnum.CMS_PAGE_LINK.getCode().equals(adSource2VO.getJumpType())) {
                adSource.setProductCode(adSource2VO.getJumpParam());
            }
        } else {
            // Only the three CMS reference types reach this branch. jumpParam must be numeric
            // text, or parseLong throws and the whole save fails.
            adSource.setRefId(Long.parseLong(adSource2VO.getJumpParam()));
        }

        // Delivery way data is kept only for method 3; materials saved with any other method leave
        // both delivery fields unset.
        if (adSource2VO.getMethod().equals(3)) {
            adSource.setDeliveryWay(adSource2VO.getDeliveryWay());
            adSource.setDeliveryWayItems(adSource2VO.getDeliveryWayItems());
        }

        // A new material, or an update that arrives without a sort value, gets the current time in
        // milliseconds as its sort. Materials created later therefore carry larger sort values
        // than earlier ones.
        if (adSource.getId() == null || adSource.getSort() == null) {
            adSource.setSort(System.currentTimeMillis());
        }
        // The DTO carries enabled = true on both insert and update.
        adSource.setIsEnabled(true);
    }

    /**
     * 清理广告素材信息
     *
     * @param adCodeId 广告位ID
     */
    private void clearAdSourceCache(Long adCodeId) throws Exception {
        // One message per call, keyed adSourceClean with the ad code id. The message names the ad
        // slot, not the individual material, so one call covers the whole ad code; a null id
        // throws before sending.
        AdProducer producer = new AdProducer();
        Map<String, String> param = new HashMap<>();
        param.put("adSourceClean", adCodeId.toString());
        producer.sendToOmq(param);
    }

    /**
     * 删除广告素材
     *
     * @param ids
     */
    @RequestMapping(value = "/deleteAdSource", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object deleteAdSource(@RequestBody Map<String, Object> ids) {
        // The delete is logical, and the cache handling afterwards never turns a completed delete
        // into a failure response. Only a missing adSourceId or a failing write manager call
        // returns failure.
        AdSourceWriteDTO adSourceDTO = new AdSourceWriteDTO();
        Object sourceId = ids.get("adSourceId");
        if (sourceId == null) {
            return failReturnObject("未获得删除素材id");
        }
        adSourceDTO.setId((Long) sourceId);
        // 逻辑删除
        try {
            // Failure of the delete itself is the only error reported to the client; it is logged
            // through OdyExceptionFactory and answered with the composed i18n failure text.
            adSourceWriteManage.deleteAdSource(adSourceDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return failReturnObject(i18n("delete", "删除") + i18n("ad_source", "广告素材") + i18n("failed", "失败"));
        }
        // 清理缓存
        Object adCodeId = ids.get("adCodeId");
        // The clean message is sent only when the body carries adCodeId; its failure is logged and
        // does not undo the delete.
        try {
            if (adCodeId != null) {
                clearAdSourceCache(Long.valueOf(adCodeId.toString()));
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }

        // The ad code lookup mirrors saveAdSource: company scoped, first page of up to 1000 rows,
        // first row used.
        Long companyId = DomainContainer.getCompanyId();
        AdCodeReadDTO adCodeDTO = new AdCodeReadDTO();
        adCodeDTO.setCompanyId(companyId);
        adCodeDTO.setPageNum(1);
        adCodeDTO.setPageSize(1000);

        // 刷新该渠道下全国范围的素材缓存
        try {
            // Everything from here to the end of the cache refresh runs in one try, including the
            // ad code lookup and the key scan. Any failure in it is logged, and the delete still
            // answers with success.
            adCodeDTO.setId(Long.valueOf(adCodeId.toString()));
            List<AdCodePO> adCodeList = adBaseReadManage.getAdCodeList(adCodeDTO);
            if (CollectionUtils.isNotEmpty(adCodeList)) {
                AdCodePO po = adCodeList.get(0);
            }

            // All keys under the ad source DB prefix are listed first; the filtering by channel,
            // ad code and platform happens per key below.
            Set<String> keys = redisCache.keys(AdSourceCacheKey.AD_SOURCE_DB_KEY.getKeyPrefix() + "*");

            AdCodePO adCodePO = adCodeList.get(0);

            Map<String, List<AdSourceVO>> adSourceMap = null;

            // The deleted material's own stored channel rows supply the channels and platforms to
            // refresh, where saveAdSource takes them from the request.
            List<AdSourceChannelPO> adSourceChannelList = adSourceMapper.getAdSourceChannelList(Long.valueOf(sourceId.toString()));
            // 素材所属的渠道和平台
            List<String> channelCodes = new ArrayList<String>();
            List<String> platforms = new ArrayList<String>();
            String subchannels = null;
            String subplats = null;
            for (AdSourceChannelPO adSourceChannelPO : adSourceChannelList) {
                String channelCode = adSourceChannelPO.getChannelCode();
                String plat = adSourceChannelPO.getPlatform().toString();

                if (!channelCodes.contains(channelCode)) {
                    channelCodes.add(channelCode);
                }

                if (!platforms.contains(plat)) {
                    platforms.add(plat);
                }

                // Both lists are re-rendered on every iteration. List.toString yields [A, B], and
                // cutting the brackets leaves A, B. Later matching uses substring tests on this
                // text, so platform 2 is found in "2, 3", and a material without channel rows
                // leaves both texts null, which skips the refresh.
                String channels = channelCodes.toString();
                subchannels = channels.substring(channels.indexOf("[") + 1, channels.indexOf("]"));

                String plats = platforms.toString();
                subplats = plats.substring(plats.indexOf("[") + 1, plats.indexOf("]"));
            }

            // Only when the deleted material belonged to channel 0000970003 are that channel's
            // cached keys rebuilt, using the same key layout, ad code match and nationwide query
            // as saveAdSource.
            if(subchannels != null && subchannels.contains("0000970003")){
                for(String key : keys){
                    // 判断缓存key是否属于该渠道
                    if(key.contains("0000970003")){
                        int index = AdSourceCacheKey.AD_SOURCE_DB_KEY.getKeyPrefix().length() + 1;
                        String subString = key.substring(index);
                        String[] strs = subString.split("_");
                        if(strs.length > 0){
                            int channelCodeIndex = 0;
                            for(int i = 0 ; i <strs.length ; i++){
                                if(null != strs[i] && "0000970003".equals(strs[i])){
                                    channelCodeIndex = i;
                                    break;
                                }
                            }
                            String adCode = null;
                            String platform = null ;
                            if(channelCodeIndex == 3){
                                platform = strs[channelCodeIndex + 2];
                                adCode = strs[1];
                            } else if(channelCodeIndex > 3){
                                platform = strs[channelCodeIndex + 2];
                                StringBuffer sb = new StringBuffer();
                                for(int j = 1 ; j < channelCodeIndex -2 ; j++){
                                    sb.append(strs[j] + "_");
                                }
                                sb.append(strs[channelCodeIndex -2]);
                                adCode = sb.toString();
                            }
                            // Here the platform filter is a substring test on the comma text built
                            // above, where saveAdSource checks list membership; the ad code match
                            // is the same substring test on the parsed ad code.
                            if(adCode.contains(adCodePO.getCode()) && subplats != null && subplats.contains(platform)){
                                AdReadDTO readDTO = new AdReadDTO(null,Integer.valueOf(platform),adCodePO.getPageCode(),adCode,"0000970003");
                                readDTO.setAreaCode(-1L);
                                readDTO.setMerchantId(-1L);
                                readDTO.setStoreId(-1L);
                                try {
                                    List<AdSourceDtoVO> adSourceDtoVOList = new ArrayList<>();
                                    adSourceMap = adSourceReadManage.getAdSourceListByAdCode(readDTO);
                                    if(adSourceMap.isEmpty()){
                                        redisCache.put(key, adSourceDtoVOList, AdSourceCacheKey.AD_SOURCE_DB_KEY.getExpireMins());
                                        continue;
                                    }
                                    for (Map.Entry<String,List<AdSourceVO>> entry : adSourceMap.entrySet()) {
                                        List<AdSourceVO> adSourceVOList = entry.getValue();
                                        for(AdSourceVO ad : adSourceVOList){
                                            if(org.apache.commons.lang3.StringUtils.isNotBlank(ad.getAssocName()) && ad.getRefType().intValue() == 10){
                                                JSONObject jsonObject = JSONObject.parseObject(ad.getAssocName());
                                                Integer level = jsonObject.getInteger("level");
                                                ad.setLevel(level.intValue()-1);
                                            }
                                        }
                                        AdSourceDtoVO adSourceDtoVO = new AdSourceDtoVO();
                                        adSourceDtoVO.setCode(entry.getKey());
                                        adSourceDtoVO.setAdSourceVOList(entry.getValue());
                                        adSourceDtoVOList.add(adSourceDtoVO);
                                    }
                                    redisCache.put(key, adSourceDtoVOList, -1);
                                } catch (Exception e) {
                                    OdyExceptionFactory.log(e);
                                    log.error(e.getMessage());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }

        // The success text is assembled from three i18n entries, each with its own Chinese
        // fallback.
        return successReturnObject(i18n("delete", "删除") + " " + i18n("ad_source", "广告素材") + i18n("success", "成功"));
    }

    /**
     * 初始化广告素材详情
     *
     * @param sourceId
     */
    @RequestMapping(value = "/initAdSourceDetail", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object initAdSourceDetail(@RequestBody Long sourceId) {
        // The login type is read once and decides both the method default below and whether
        // merchants or stores are listed in the response.
        boolean isMerchant = isMerchantLogin();

        AdSourceReadDTO adSourceReadDTO = new AdSourceReadDTO();
        Long companyId = DomainContainer.getCompanyId();
        Map<String, Object> retMap = new HashMap<String, Object>();
        AdSource2VO adSource2VO = new AdSource2VO();
        adSourceReadDTO.setId(sourceId);
        adSourceReadDTO.setCompanyId(companyId);
        AdSourceDetailVO adSourceDetailVO = null;
        Integer merthod = 0;
        Integer selectArea = -1;
        try {
            // A missing material returns the failure text before any area, merchant or company
            // data is read, and so does any exception while loading or mapping it.
            adSourceDetailVO = adSourceReadManage.getAdSourceDetail(adSourceReadDTO);
            if (adSourceDetailVO == null) {
                return failReturnObject("获取广告素材信息失败");
            }
            merthod = adSourceDetailVO.getMethod();
            adSource2VO = buildAdSource2VO(adSourceDetailVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("获取广告素材信息失败");
        }

        AdSourceDetailInfo adSourceDetailInfo = new AdSourceDetailInfo();
        Long startTime = System.currentTimeMillis();
        BeanUtils.copyProperties(adSourceDetailVO, adSourceDetailInfo);
        log.info("开始调===" + (System.currentTimeMillis() - startTime));

        AdSourceMerchantAreaInfo adInfo = null;
        List<AdSourceMerchantAreaPO> adSourceMerchantAreaPOs = adSourceDetailVO.getAdSourceMerchantAreaList();
        List<AdSourceMerchantAreaInfo> adSourceMerchantAreaInfos = new ArrayList<AdSourceMerchantAreaInfo>();
        StringBuffer areaList = new StringBuffer();
        startTime = System.currentTimeMillis();
        // Any row with area code 0 switches a stored method other than 3 to 1 for operators or 2
        // for merchants; method 3 is kept as stored. Every row's area code, including 0 and -1, is
        // appended with a trailing comma.
        for (AdSourceMerchantAreaPO adSourceMerchantAreaPO : adSourceMerchantAreaPOs) {
            if (adSourceMerchantAreaPO.getAreaCode() == 0L) {
                if (merthod != 3) {
                    merthod = 1;
                    if (isMerchant) {
                        merthod = 2;
                    }
                }
            }
            adInfo = new AdSourceMerchantAreaInfo();
            BeanUtils.copyProperties(adSourceMerchantAreaPO, adInfo);
            areaList.append(adSourceMerchantAreaPO.getAreaCode()).append(",");
            adSourceMerchantAreaInfos.add(adInfo);
        }
        String areaListTmp = "";
        if (areaList.length() > 0) {
            // The trailing comma is cut off, so rows with codes -1 and 5 give "-1,5"; no rows give
            // an empty string.
            areaListTmp = areaList.substring(0, (areaList.length() - 1)).toString();
        }

        // selectArea stays -1 only when the joined text is exactly -1 or 0, that is a single row
        // with one of those codes. Text such as -1,5, any real code, or an empty list switches it
        // to 0.
        if (!("-1".equals(areaListTmp) || "0".equals(areaListTmp))) {
            selectArea = 0;
        }

        log.info("开始调===" + (System.currentTimeMillis() - startTime));

        List<List<String>> selectMerLists = new ArrayList<List<String>>();
        //非商家选择商家方案
        if (!isMerchant) {
            StringBuffer merchantInfo = new StringBuffer();
            StringBuffer merchantIds = new StringBuffer();
            // Operators receive the selected merchants as [id, name] pairs. Ids -1 and 0 are
            // skipped, and any other id forces selectArea to 0 even when the area list alone left
            // it at -1.
            Map<Long, String> merMap = adSourceDetailVO.getMerchants();
            if (merMap != null) {
                for (Long key : merMap.keySet()) {
                    List<String> list = new ArrayList<String>();
                    if (key != -1 && key != 0) {
                        merchantInfo.append(merMap.get(key)).append(",");
                        selectArea = 0;
                        list.add(0, key.toString());
                        list.add(1, merMap.get(key));
                        merchantIds.append(key).append(",");
                        selectMerLists.add(list);
                    }
                }
            }
        }

        List<List<String>> selectStoreLists = new ArrayList<List<String>>();
        //商家选择店铺方案
        if (isMerchant) {
            // Merchants receive their selected stores as [id, name] pairs the same way; ids -1 and
            // 0 are skipped and any other id sets selectArea to 0.
            Map<Long, String> storeMap = adSourceDetailVO.getStores();

            if (storeMap != null) {
                for (Long key : storeMap.keySet()) {
                    List<String> list = new ArrayList<String>();
                    if (key != -1 && key != 0) {
                        selectArea = 0;
                        list.add(0, key.toString());
                        list.add(1, storeMap.get(key));

                        selectStoreLists.add(list);
                    }
                }
            }
        }

        // The derived method and selectArea overwrite the values buildAdSource2VO copied from the
        // stored material, so the edit form sees the values derived above.
        adSource2VO.setMethod(merthod);
        adSource2VO.setSelectArea(selectArea);

        CompanyInfoPO companyInfo = null;
        // A failed company lookup is logged and the response carries null for company instead of
        // failing the whole detail request.
        try {
            companyInfo = adBaseReadManage.getInfoByComId(companyId);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage());
        }
        // areaListBuild adds parent codes back, so the address form receives the selected codes
        // together with their ancestors.
        retMap.put("areaList", areaListBuild(areaListTmp));
        retMap.put("company", companyInfo);
        retMap.put("selectMers", selectMerLists);
        retMap.put("selectStoreLists", selectStoreLists);
        retMap.put("adSourceDetail", adSource2VO);
        return successReturnObject(retMap);
    }

    /**
     * 地址表单初始化时补全父级区域编码
     *
     * @param areaListTmp
     */
    private String areaListBuild(String areaListTmp) {
        // The -1 or empty input is returned as it is. Otherwise the parent chain of every code is
        // added, skipping 0. This re-adds parents that calAreaCode may have removed on save.
        if ("-1".equals(areaListTmp) || areaListTmp.length() == 0) {
            return areaListTmp;
        }
        // For input 11 whose parents are 0 and 10, the set ends as {10, 11}; duplicates from
        // shared parents collapse in the set.
        List<String> areaCodeList = new ArrayList<>(Arrays.asList(areaListTmp.split(",")));
        Set<String> areaCodeSet = new HashSet<>(areaCodeList);
        for (String code : areaCodeList) {
            List<Long> parentCodes = areaReadManage.getParentAreaCodes(Long.valueOf(code));
            for (Long par : parentCodes) {
                if (par.longValue() == 0) {
                    continue;
                }
                areaCodeSet.add(par.toString());
            }
        }
        // The codes are joined with commas in HashSet iteration order, not in the order of the
        // input.
        StringBuffer areaCodeRet = new StringBuffer();
        int i = 0;
        for (String s : areaCodeSet) {
            i++;
            areaCodeRet.append(s);
            if (i < areaCodeSet.size()) {
                areaCodeRet.append(",");
            }
        }
        return areaCodeRet.toString();
    }

    /**
     * 获取公司信息
     *
     * @return
     */
    @RequestMapping(value = "/getCompanyInfo", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object getCompanyInfo() {
        Long companyId = DomainContainer.getCompanyId();
        CompanyInfoPO companyInfo = null;
        try {
            // No try-free path exists here: any failure from the company lookup becomes a failure
            // response with the generic text, and the cause is logged with its message.
            companyInfo = adBaseReadManage.getInfoByComId(companyId);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("获取公司支持区域模式异常" + e.getMessage(), e);
            return failReturnObject("获取公司信息异常");
        }
        return successReturnObject(companyInfo);
    }

    /**
     * 获取关联商品图片
     *
     * @param productCode 商品编码
     * @return
     */
    @RequestMapping(value = "/getProduct", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object getProductImgUrl(@RequestBody String productCode) {
        String porductImage = "";
        Long companyId = DomainContainer.getCompanyId();
        // 处理字符串
        String proCode = productCode.replace("\"", "");
        // A String request body receives the raw JSON text, so a quoted code such as "P1" arrives
        // with its quotes; removing every double quote above leaves P1 for the lookup.
        try {
            List<String> mpCodes = new ArrayList<>();
            mpCodes.add(proCode);
            // The lookup is a single-code list scoped to the current company, answered as a map
            // keyed by code.
            Map<String, MerchantProduct> mpMap = searchService.searchByMpCodes(mpCodes, companyId);
            if (mpMap != null && mpMap.size() > 0) {
                // A non-empty result is read under the stripped code and its picture URL returned;
                // a null or empty map means the code is answered as invalid.
                porductImage = mpMap.get(proCode).getPicUrl();
            } else {
                return failReturnObject("无效商品编码!");
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("获取关联商品图片失败!");
        }
        return successReturnObject(porductImage);
    }

    /**
     * 校验搜索关键字是否有搜索结果
     *
     * @param keyWord 搜索关键字
     * @return
     */
    @RequestMapping(value = "/getProductByKeyWord", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object getProductByKeyWord(@RequestBody String keyWord) {
        String porductImage = "";
        Long companyId = DomainContainer.getCompanyId();
        // 处理字符串
        String keyWordStr = keyWord.replace("\"", "");
        try {
            // The keyword is stripped of quotes the same way as in getProductImgUrl before it is
            // put into the request.
            SearchRequest request = new SearchRequest();
            request.setKeyword(keyWordStr);
            // The request is copied into the SOA search request, and only the merchant-product
            // part of the response is deep-copied. Success only tells the client that the keyword
            // has results; no products are returned.
            List<MerchantProduct> mpList = DeepCopier.copy(
                    ((SearchSearchResponse) SoaSdk.invoke(new SearchSearchRequest()
                            .copyFrom(request))).getMerchantProductResult(),MerchantProduct.class);
            if (mpList != null && mpList.size() > 0) {
                return successReturnObject("可用搜索关键字");
            } else {
                return failReturnObject(i18n("no_search_results", "无搜索结果"));
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("获取搜索结果失败!");
        }
    }

    /**
     * 传递前端的数据
     *
     * @param adSourceDetailVO
     * @return
     */
    private AdSource2VO buildAdSource2VO(AdSourceDetailVO adSourceDetailVO) {
        AdSource2VO adSource2VO = new AdSource2VO();
        // Mapping runs in the reverse direction to adSourceBuild, so fields saved there are read
        // back here into the same VO shape the save endpoint accepts. An absent ad code leaves
        // both ad code fields null.
        adSource2VO.setAdSourceId(adSourceDetailVO.getId());
        adSource2VO.setName(adSourceDetailVO.getName());
        // 广告素材标识
        adSource2VO.setAdCodeCode(adSourceDetailVO.getAdCode() == null ? null : adSourceDetailVO.getAdCode().getCode());
        adSource2VO.setAdCodeId(adSourceDetailVO.getAdCode() == null ? null : adSourceDetailVO.getAdCode().getId());
        adSource2VO.setSourceType(adSourceDetailVO.getType());
        adSource2VO.setJumpType(adSourceDetailVO.getRefType());
        adSource2VO.setProbability(adSourceDetailVO.getProbability());
        adSource2VO.setAssocType(adSourceDetailVO.getAssocType());
        adSource2VO.setAssocId(adSourceDetailVO.getAssocId());
        adSource2VO.setAssocName(adSourceDetailVO.getAssocName());
        adSource2VO.setLabel(adSourceDetailVO.getLabel());
        adSource2VO.setLogoUrl(adSourceDetailVO.getLogoUrl());

        adSource2VO.setAdType(adSourceDetailVO.getAdType());
        adSource2VO.setProductName(adSourceDetailVO.getProductName());
        adSource2VO.setProductCode(adSourceDetailVO.getProductCode());
        adSource2VO.setLabels(adSourceDetailVO.getLabels());
        adSource2VO.setLabelRule(adSourceDetailVO.getLabelRule());
        adSource2VO.setShowType(adSourceDetailVO.getShowType());

        adSource2VO.setSelectionJumpWay(adSourceDetailVO.getSelectionJumpWay());
        adSource2VO.setSelectionWayItems(adSourceDetailVO.getSelectionWayItems());
        adSource2VO.setDeliveryWay(adSourceDetailVO.getDeliveryWay());
        adSource2VO.setDeliveryWayItems(adSourceDetailVO.getDeliveryWayItems());

        adSource2VO.setMethod(adSourceDetailVO.getMethod());

        adSource2VO.setIsColorCascade(adSourceDetailVO.getIsColorCascade());
        adSource2VO.setColorCode(adSourceDetailVO.getColorCode());

        adSource2VO.setVideoUrl(adSourceDetailVO.getVideoUrl());
        adSource2VO.setVideoType(adSourceDetailVO.getVideoType());
        // jumpParam is filled from the stored field that matches the reference type: the link URL
        // for no jump, refId for the three CMS types, and productCode for the detail and search
        // types, 31 to 33, and 40.
        if (adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.NOTHING.getCode())) {
            adSource2VO.setJumpParam(adSourceDetailVO.getLinkUrl());
        } else if (adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.NATIVE_CMS.getCode())
                || adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.PC_CMS.getCode())
                || adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.H5_CMS.getCode())) {
            adSource2VO.setJumpParam(adSourceDetailVO.getRefId().toString());
        } else if (adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.PRODUCT.getCode())
                || adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.APP_DETAIL.getCode())
                || adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.H5_DETAIL.getCode())
                || adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.TV_DETAIL.getCode())
                || adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.H5_POINTS_DETAIL.getCode())
                || adSourceDetailVO.getRefType().equals(31)
                || adSourceDetailVO.getRefType().equals(32)
                || adSourceDetailVO.getRefType().equals(33)) {
            adSource2VO.setJumpParam(adSourceDetailVO.getProductCode());
        } else if (adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.APP_SEARCH.getCode())
                || adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.PC_SEARCH.getCode())
                || adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.H5_SEARCH.getCode())
                || adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.TV_SEARCH.getCode())
                || adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.H5_POINTS_SEARCH.getCode())
                || adSourceDetailVO.getRefType().equals(AdReferenceTypeEnum.APP_POINTS_SEARCH.getCode())
                || adSourceDetailVO.getRefType().equals(40)
        ) {
            adSource2VO.setJumpParam(adSourceDetailVO.getProductCode());
        } else if ((adSourceDetailVO.getRefType() >= 10 && adSourceDetailVO.getRefType() <= 18 && adSourceDetailVO.getRefType() != 16)
                || adSourceDetailVO.getRefType() == 22
                || adSourceDetailVO.getRefType() == 23) {
            // Types 10 to 18 except 16, plus 22 and 23, restore the category or brand id from
            // refId and the display text from productCode. Types matching none of the branches
            // leave jumpParam unset.
            adSource2VO.setCateOrBrandId(adSourceDetailVO.getRefId());
            adSource2VO.setJumpParam(adSourceDetailVO.getProductCode());
        }
        adSource2VO.setContent(adSourceDetailVO.getContent());
        // The main image URL comes from the material itself; platform 1's per-channel URL is not
        // read back separately in the loop below.
        adSource2VO.setImgUrl(adSourceDetailVO.getImageUrl());

        // Start, end and sort are taken from the first merchant-area row. With no rows both time
        // strings show the current time and sort stays unset.
        if (adSourceDetailVO.getAdSourceMerchantAreaList().size() > 0) {
            adSource2VO.setStartTimeStr(df.format(adSourceDetailVO.getAdSourceMerchantAreaList().get(0).getStartTime()));
            adSource2VO.setEndTimeStr(df.format(adSourceDetailVO.getAdSourceMerchantAreaList().get(0).getEndTime()));
            adSource2VO.setSort(adSourceDetailVO.getAdSourceMerchantAreaList().get(0).getSort());
        } else {
            adSource2VO.setStartTimeStr(df.format(new Date()));
            adSource2VO.setEndTimeStr(df.format(new Date()));
        }
        List<String> channelCodes = new ArrayList<String>();
        List<String> platforms = new ArrayList<String>();
        List<AdSourceChannelPO> adSourceChannelPOS = adSourceDetailVO.getAdSourceChannelPOS();
        // Channel and platform lists keep their first-seen order without duplicates. Per-platform
        // URLs are overwritten row by row, so with several channels the last row for a platform
        // decides which URL the form shows.
        for (AdSourceChannelPO adSourceChannelPO : adSourceChannelPOS) {

            String channelCode = adSourceChannelPO.getChannelCode();
            String platform = adSourceChannelPO.getPlatform().toString();

            if(!channelCodes.contains(channelCode)){
                channelCodes.add(channelCode);
            }

            if(!platforms.contains(platform)){
                platforms.add(platform);
            }

            Integer type = adSourceChannelPO.getType();
            Integer refType = adSourceChannelPO.getRefType();
            String imageUrl = adSourceChannelPO.getImageUrl();
            String fileUrl = adSourceChannelPO.getFileUrl();
            String fileImageUrl = adSourceChannelPO.getFileImageUrl();
            // A row of reference type 0, 26 or 27 with a link restores jumpParamH5, the reverse of
            // adSourceChannelBuild; type 5 rows restore nothing.
            if ((refType == 0 || refType == 26 || refType == 27) && adSourceChannelPO.getLinkUrl() != null) {
                adSource2VO.setJumpParamH5(adSourceChannelPO.getLinkUrl());
            } else if (refType == 5) {
            }
            // Picture URLs for platforms 2 to 7 go back into their VO fields, the same mapping
            // adSourceChannelBuild used on save.
            if (AdCodeTypeEnum.PICTURE.getCode().equals(type)) {
                if ("2".equals(platform)) {
                    adSource2VO.setH5ImgUrl(imageUrl);
                } else if ("3".equals(platform)) {
                    adSource2VO.setAppImgUrl(imageUrl);
                } else if ("4".equals(platform)) {
                    adSource2VO.setTvImgUrl(imageUrl);
                } else if ("5".equals(platform)) {
                    adSource2VO.setAppletImgUrl(imageUrl);
                }else if ("6".equals(platform)) {
                    adSource2VO.setPosImgUrl(imageUrl);
                }else if ("7".equals(platform)) {
                    adSource2VO.setWxAppletImgUrl(imageUrl);
                }
            }
            // GIF rows restore the file URL on 2, 3, 5 and 7 and the cover image on 2, 5 and 7,
            // matching what adSourceChannelBuild writes.
            if (AdCodeTypeEnum.GIF.getCode().equals(type)) {
                if ("2".equals(platform)) {
                    adSource2VO.setH5FileImgUrl(fileImageUrl);
                    adSource2VO.setH5FileUrl(fileUrl);
                } else if ("3".equals(platform)) {
                    adSource2VO.setAppFileUrl(fileUrl);
                } else if ("5".equals(platform)) {
                    adSource2VO.setAppletFileUrl(fileUrl);
                    adSource2VO.setAppletFileImgUrl(fileImageUrl);
                }
                else if ("7".equals(platform)) {
                    adSource2VO.setWxAppletFileUrl(fileUrl);
                    adSource2VO.setWxAppletFileImgUrl(fileImageUrl);
                }
            }
        }
        // The collected channel codes and platform texts go back in the shape saveAdSource reads
        // through getChannels and getPlatforms.
        adSource2VO.setChannels(channelCodes);
        adSource2VO.setPlatforms(platforms);

        return adSource2VO;
    }

    /**
     * 初始化省份
     *
     * @return
     */
    @RequestMapping(value = "/initProvince", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object initProvince() {
        // Returns the direct children of area code 100000 without a try block, so a lookup failure
        // propagates out of the handler.
        List<AreaPO> provinceList = areaReadManage.getChildrens(100000L);
        return successReturnObject(provinceList);

    }

    /**
     *
     * 查询地址树的区域集合
     *
     * @param adSourceReadDTO
     * @return
     */
    @RequestMapping(value = "initAreaCodeList", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object initAreaCodeList(@RequestBody AdSourceReadDTO adSourceReadDTO) {
        // Merchant logins restrict the area list to their first authorised merchant; every caller
        // is scoped to its company.
        boolean isMerchant = isMerchantLogin();
        if(isMerchant){
            Long merchantId = null;
            merchantId = UserContainer.getMerchantInfo().getAuthMerchantList().get(0).getMerchantId();
            adSourceReadDTO.setMerchantId(merchantId);
        }
        adSourceReadDTO.setCompanyId(DomainContainer.getCompanyId());
        List<AreaPO> areaList = null;
        try {
            areaList = adSourceReadManage.initAreaCodeList(adSourceReadDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("获取区域信息错误!");
        }
        return successReturnObject(areaList);
    }

    /**
     * 查询商家
     *
     * @param merchantRead
     */
    @RequestMapping(value = "/searchMerchant", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object searchMerchant(@RequestBody MerchantReadDTO merchantRead) {
        try {
            Map<String, Object> retMap = new HashMap<String, Object>();
            Long companyId = DomainContainer.getCompanyId();
            merchantRead.setCompanyId(companyId);
            // pageStart is the zero-based row offset: page 3 with size 10 starts at 20, and page 0
            // is treated like page 1 and starts at 0.
            merchantRead.setPageStart((merchantRead.getPageNum() == 0 ? 0 : (merchantRead.getPageNum() - 1)) * merchantRead.getPageSize());
            List<MerchantPO> merchants = merchantManage.getMerchants(merchantRead);
            Long count = merchantManage.countMerchants(merchantRead);
            retMap.put("count", count);
            retMap.put("list", merchants);
            return successReturnObject(retMap);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage());
            return failReturnObject("获取商家信息错误!");
        }
    }

    /**
     * 查询商店
     *
     * @param storeRead
     */
    @RequestMapping(value = "/searchStore", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object searchStore(@RequestBody StoreReadDTO storeRead) {
        try {
            // 后台是通过商家id查询的
            storeRead.setId(storeRead.getMerchantId());

            Long merchantId = null;
            List<AuthMerchantDTO> authMerchantList = UserContainer.getMerchantInfo().getAuthMerchantList();
            // For a merchant login the merchant id is replaced by the caller's own merchant, while
            // the id copied from the request above keeps the requested value.
            if(isMerchantLogin()){
                merchantId = authMerchantList.get(0).getMerchantId();
                storeRead.setMerchantId(merchantId);
            }
            Map<String, Object> retMap = new HashMap<String, Object>();
            Long companyId = DomainContainer.getCompanyId();
            storeRead.setCompanyId(companyId);
            // The offset is clamped at 0, so page 0 or a negative page gives 0; page 2 with size
            // 15 gives 15.
            storeRead.setPageStart((storeRead.getPageNum() - 1) * storeRead.getPageSize() < 0 ? 0 : (storeRead.getPageNum() - 1) * storeRead.getPageSize());
            List<StorePO> stores = merchantManage.getStores(storeRead);
            Long count = merchantManage.countStores(storeRead);
            retMap.put("count", count);
            retMap.put("list", stores);
            return successReturnObject(retMap);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage());
            return failReturnObject("获取店铺信息错误!");
        }
    }

    /**
     * 修改广告素材顺序
     *
     * @param param
     */
    @RequestMapping(value = "/exchangeSort", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object exchangeSort(@RequestBody Map<String, Object> param) {
        try {
            // The whole body map goes to the write manager; only adCodeId is read here, for the
            // clean message sent after a successful sort change.
            adSourceWriteManage.exchangeAdSourceSort(param);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return failReturnObject("保存失败");
        }
        try {
            // A missing adCodeId skips the clean message, and a messaging failure is only logged;
            // neither changes the success answer.
            Object adCodeId = param.get("adCodeId");
            if (adCodeId != null) {
                clearAdSourceCache(Long.valueOf(adCodeId.toString()));
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        return successReturnObject("success");
    }

    /**
     * 预览cdn上传
     *
     * @param file
     * @return cdn路径
     */
    @RequestMapping(value = "/upload", consumes = "multipart/form-data", method = RequestMethod.POST)
    @ResponseBody
    public Object upload(MultipartFile file, String adCodeId, String isNotCheck, Integer platfrom, String[] channels, Integer type) throws Exception {

        // adCodeId is required even when isNotCheck is 1 and every size check is skipped.
        if (adCodeId == null) {
            return failReturnObject("获取广告位id错误");
        }

        // 自由定制广告位的情况下不用检测素材大小
        if (isNotCheck == null || (!"1".equals(isNotCheck))) {
            // The ad code lookup is scoped to the company and, for a merchant login, to its
            // merchant; no row means the ad code is unknown to this caller.
            AdCodeReadDTO adCodeReadDTO = new AdCodeReadDTO();
            adCodeReadDTO.setId(Long.valueOf(adCodeId));

            boolean merchantLogin = isMerchantLogin();
            if(merchantLogin){
                adCodeReadDTO.setMerchantId(UserContainer.getMerchantInfo().getAuthMerchantList().get(0).getMerchantId());
            }

            adCodeReadDTO.setCompanyId(DomainContainer.getCompanyId());
            List<AdCodePO> adList = adBaseReadManage.getAdCodeList(adCodeReadDTO);
            if (adList == null || adList.size() == 0) {
                return failReturnObject("获取广告位信息错误");
            }

            AdCodePO adCodePO = adList.get(0);
            // Width, height and image max size must all be set on the ad code, even for video
            // uploads, which then use the video cover size instead.
            if (adCodePO.getWidth() == null || adCodePO.getHeight() == null || adCodePO.getImageMaxSize() == null) {
                return failReturnObject("请在该广告位下设置广告图片规格");
            }

            Integer width = adCodePO.getWidth();
            Integer height = adCodePO.getHeight();
            Integer imageMaxSize = adCodePO.getImageMaxSize();
            // The image is decoded before the type branch because both branches compare its pixel
            // width and height.
            BufferedImage image = ImageIO.read(file.getInputStream());

            //上传的素材类型是视频素材
            if (type != null && AdCodeTypeEnum.VIDEO.getCode().equals(type)) {

                // Video covers are measured only against the ad code's video cover width and
                // height; their file size is not checked on this path.
                if (adCodePO.getVideoImageHeight() == null || adCodePO.getVideoImageWidth() == null) {

                    return failReturnObject("请在该广告位下设置广告视频封面图片规格");
                }
                width = adCodePO.getVideoImageWidth();
                height = adCodePO.getVideoImageHeight();

                if (image.getWidth() > width) {
                    return failReturnObject("上传图片宽度不能超过:" + width + "px " + "当前图片宽度:" + image.getWidth() + "px");
                }

                if (image.getHeight() > height) {
                    return failReturnObject("上传图片高度不能超过:" + height + "px " + "当前图片高度:" + image.getHeight() + "px");
                }

            } else {
                //其他素材类型
                AdCodeChannelPO adCodeChannelDTO = new AdCodeChannelPO();
                // The channel query is keyed by ad code id as text and, when the client sends one,
                // by platform code.
                adCodeChannelDTO.setAdCodeId(adCodePO.getId().toString());
                if (platfrom != null) {
                    adCodeChannelDTO.setPlatformCode(Long.parseLong(platfrom.toString()));
                }
                // With channels given, the per-channel rows narrow each limit to its smallest
                // configured value; widths 750 and 640 give 640. Each list is sorted on its own,
                // so width, height and size may come from different rows. Rows missing any of the
                // three values are skipped, and if none are usable the ad code's limits stay.
                if (channels != null && channels.length > 0) {
                    adCodeChannelDTO.setChannels(Arrays.asList(channels));
                    List<AdCodeChannelPO> adCodeChannelPOList = adBaseReadManage.queryAdCodeChannelByAdCodeIdAndPlatformCode(adCodeChannelDTO);
                    List<Integer> widthList = new ArrayList<Integer>();
                    List<Integer> heightList = new ArrayList<Integer>();
                    List<Integer> imageMaxSizeList = new ArrayList<Integer>();
                    if (CollectionUtils.isNotEmpty(adCodeChannelPOList)) {
                        for (AdCodeChannelPO codeChannelPO : adCodeChannelPOList) {
                            if (null == codeChannelPO.getImageWidth() || null == codeChannelPO.getImageHeight() || null == codeChannelPO.getImageSize()) {
                                continue;
                            }
                            widthList.add(Integer.parseInt(codeChannelPO.getImageWidth().toString()));
                            heightList.add(Integer.parseInt(codeChannelPO.getImageHeight().toString()));
                            imageMaxSizeList.add(Integer.parseInt(codeChannelPO.getImageSize().toString()));
                        }
                        if (widthList != null && widthList.size() > 0) {
                            Collections.sort(widthList);
                            Collections.sort(heightList);
                            Collections.sort(imageMaxSizeList);
                            width = widthList.get(0);
                            height = heightList.get(0);
                            imageMaxSize = imageMaxSizeList.get(0);
                        }
                    }
                }

                // Pixel checks are upper bounds only; smaller images pass, and the message reports
                // both the limit and the actual size.
                if (image.getWidth() > width) {
                    return failReturnObject("上传图片宽度不能超过:" + width + "px " + "当前图片宽度:" + image.getWidth() + "px");
                }

                if (image.getHeight() > height) {
                    return failReturnObject("上传图片高度不能超过:" + height + "px " + "当前图片高度:" + image.getHeight() + "px");
                }
                // Size is compared in kilobytes with a fractional result: a 204,800-byte file is
                // 200.0 KB and passes a 200 KB limit. The message rounds to two decimals through
                // round(x * 100) * 0.01.
                if (file.getSize() / 1024.0 > imageMaxSize) {
                    return failReturnObject("上传图片大小不能超过:" + imageMaxSize + "kb " + "当前大小:" + (Math.round(file.getSize() / 1024.0 * 100) * 0.01) + "kb");
                }
            }
        }
        // Everything from here also runs when isNotCheck is 1, so unchecked uploads still go
        // through compression and the upload manager.
        String fileName = file.getOriginalFilename();
        String uploadImgPath = null;
        // The casts require the commons multipart resolver; the upload's stored temp file is used
        // directly, without copying the stream.
        CommonsMultipartFile cmf = (CommonsMultipartFile) file;
        DiskFileItem dfi = (DiskFileItem) cmf.getFileItem();
        File locFile = dfi.getStoreLocation();
        File calFile = null;
        // Files above calFileSize kilobytes are recompressed at the configured quality, except
        // names containing .gif, which keep their bytes; the name test is case-sensitive.
        if ((file.getSize() / 1024.0) > calFileSize && !fileName.contains(".gif")) {
            calFile = ImageUtil.calSourceSize(locFile, quality, fileName);
        } else {
            calFile = locFile;
        }
        try {
            uploadImgPath = adPicManage.uploadImage(fileName, calFile);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("上传文件失败");
        }
        return successReturnObject(uploadImgPath);
    }

    /**
     * 视频上传
     *
     * @return cdn路径
     */
    @RequestMapping(value = "/uploadVideo", consumes = "multipart/form-data", method = RequestMethod.POST)
    @ResponseBody
    public Object uploadVideo(HttpServletRequest request, MultipartFile file, String adCodeId) {

        String fileName = file.getOriginalFilename();
        // The extension is the text after the last dot, and a name without a dot is compared as a
        // whole. Matching against VIDEO_FORMAT ignores case, so MP4 and mp4 are treated alike.
        String[] pos = fileName.split("\\.");
        boolean flag = false;

        for (String s : AdSourceConstant.VIDEO_FORMAT) {
            if (StringUtils.equalsIgnoreCase(pos[pos.length - 1], s)) {
                flag = true;
                break;
            }
        }

        if (!flag) {
            return failReturnObject("视频格式不满足要求，目前仅支持Mp4格式");
        }

        // fileSizeLimit is in bytes; its initializer is 50 × 1024 × 1024 = 52,428,800 unless
        // configuration injects another value, while the message text names 50 MB.
        if (file.getSize() > fileSizeLimit) {
            return failReturnObject("视频超过50m大小限制");
        }

        // The ad code lookup runs after both format and global size checks, so those rejections
        // need no database access.
        AdCodeReadDTO adCodeReadDTO = new AdCodeReadDTO();
        adCodeReadDTO.setId(Long.valueOf(adCodeId));

        boolean merchantLogin = isMerchantLogin();
        if(merchantLogin){
            adCodeReadDTO.setMerchantId(UserContainer.getMerchantInfo().getAuthMerchantList().get(0).getMerchantId());
        }

        adCodeReadDTO.setCompanyId(DomainContainer.getCompanyId());
        List<AdCodePO> adList = null;
        try {
            adList = adBaseReadManage.getAdCodeList(adCodeReadDTO);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("获取广告位信息异常,请重试");
        }
        if (adList == null || adList.size() == 0) {
            return failReturnObject("获取广告位信息错误");
        }

        AdCodePO adCodePO = adList.get(0);
        Integer videoMaxSize = adCodePO.getVideoMaxSize();

        // Integer division truncates to whole megabytes, so a 10.9 MB file counts as 10 and passes
        // a limit of 10. The ad code must have a video max size for this comparison.
        if (file.getSize() / 1024 / 1024 > videoMaxSize) {
            return failReturnObject("上传视频大小不能超过:" + videoMaxSize + "m " + "当前视频大小为:" + file.getSize() / 1024 / 1024 + "m");
        }

        String uploadVideoPath = null;
        CommonsMultipartFile cmf = (CommonsMultipartFile) file;
        DiskFileItem dfi = (DiskFileItem) cmf.getFileItem();
        File locFile = dfi.getStoreLocation();

        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        // The local copy is written under the web application's real root path, which is created
        // if it does not exist yet.
        String storePath = request.getSession().getServletContext().getRealPath("/");
        File calFile = null;

        try {
            inputStream = new FileInputStream(locFile);

            File fileDir = new File(storePath);

            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            // 只取文件名部分，避免写到存储目录之外；加唯一前缀，不取用其他上传留下的同名文件
            calFile = new File(storePath + "/" + UUIDUtil.getUUID("ad-whale") + "_" + new File(fileName).getName());

            // The generated prefix makes the name new, so the exists check normally passes and the
            // temp upload is copied over in 200 KB chunks.
            if (!calFile.exists()) {
                fileOutputStream = new FileOutputStream(calFile);

                byte[] b = new byte[1024 * 200];
                int length;

                while ((length = inputStream.read(b)) != -1) {
                    fileOutputStream.write(b, 0, length);
                }
            }

            // The original file name, not the prefixed one, is passed to the upload manager. The
            // local copy is deleted only after an upload that returned a path.
            uploadVideoPath = adPicManage.uploadImage(fileName, calFile);
            if (uploadVideoPath != null && calFile.exists()) {
                calFile.delete();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("上传视频失败,请重试");
        } finally {
            // closeQuietly closes both streams and tolerates nulls, which covers the paths where
            // the output stream was never opened.
            IOUtils.closeQuietly(inputStream, fileOutputStream);
        }

        return successReturnObject(uploadVideoPath);
    }

    /**
     * 其他样式上传接口
     *
     * @param file
     * @return cdn路径
     */
    @RequestMapping(value = "/uploadFile", consumes = "multipart/form-data", method = RequestMethod.POST)
    @ResponseBody
    public Object uploadFile(HttpServletRequest request, MultipartFile file, String adCodeId, String isNotCheck, Integer platfrom, String[] channels) throws Exception {
        // adCodeId is required even when isNotCheck skips the size checks.
        if (adCodeId == null) {
            return failReturnObject("获取广告位id错误");
        }

        // 自由定制广告位的情况下不用检测素材大小
        if (isNotCheck == null || (!"1".equals(isNotCheck))) {
            AdCodeReadDTO adCodeReadDTO = new AdCodeReadDTO();
            adCodeReadDTO.setId(Long.valueOf(adCodeId));

            boolean merchantLogin = isMerchantLogin();
            if(merchantLogin){
                adCodeReadDTO.setMerchantId(UserContainer.getMerchantInfo().getAuthMerchantList().get(0).getMerchantId());
            }

            adCodeReadDTO.setCompanyId(DomainContainer.getCompanyId());
            List<AdCodePO> adList = adBaseReadManage.getAdCodeList(adCodeReadDTO);
            if (adList == null || adList.size() == 0) {
                return failReturnObject("获取广告位信息错误");
            }

            AdCodePO adCodePO = adList.get(0);
            if (adCodePO.getFileImageMaxSize() == null || adCodePO.getFileMaxSize() == null) {
                return failReturnObject("请在该广告位下设置广告动画规格");
            }
            // The ad code's file size limit is the starting value, narrowed below; the cover size
            // limit must be set here but is not compared in this endpoint.
            Integer fileMaxSize = adCodePO.getFileMaxSize();
            AdCodeChannelPO adCodeChannelDTO = new AdCodeChannelPO();
            adCodeChannelDTO.setAdCodeId(adCodePO.getId().toString());
            if (platfrom != null) {
                adCodeChannelDTO.setPlatformCode(Long.parseLong(platfrom.toString()));
            }
            // With channels given, the smallest non-null per-channel file size replaces the ad
            // code's limit, as upload does for images; no usable rows keep the ad code value.
            if (channels != null && channels.length > 0) {
                adCodeChannelDTO.setChannels(Arrays.asList(channels));
                List<AdCodeChannelPO> adCodeChannelPOList = adBaseReadManage.queryAdCodeChannelByAdCodeIdAndPlatformCode(adCodeChannelDTO);
                List<Integer> fileSizeList = new ArrayList<Integer>();
                if (CollectionUtils.isNotEmpty(adCodeChannelPOList)) {
                    for (AdCodeChannelPO codeChannelPO : adCodeChannelPOList) {
                        if (null == codeChannelPO.getFileSize()) {
                            continue;
                        }
                        fileSizeList.add(Integer.parseInt(codeChannelPO.getFileSize().toString()));
                    }
                    if (fileSizeList != null && fileSizeList.size() > 0) {
                        Collections.sort(fileSizeList);
                        fileMaxSize = fileSizeList.get(0);
                    }
                }
            }
            // The size comparison in kilobytes and the two-decimal message work the same way as in
            // upload.
            if (file.getSize() / 1024.0 > fileMaxSize) {
                return failReturnObject("上传文件大小不能超过:" + fileMaxSize + "kb " + "当前大小:" + (Math.round(file.getSize() / 1024.0 * 100) * 0.01) + "kb");
            }
        }
        String fileName = file.getOriginalFilename();
        // Only names ending in json or pag, lowercase and exact, are accepted. Names with no dot,
        // or ending in a dot, skip this test.
        if (fileName != null && fileName.length() > 0) {
            int dot = fileName.lastIndexOf('.');
            if ((dot > -1) && (dot < (fileName.length() - 1))) {
                String fileExtensionName = fileName.substring(dot + 1);
                if (!"json".equals(fileExtensionName) && !"pag".equals(fileExtensionName))
                    return failReturnObject("上传文件格式暂不支持");
            }
        }

        String uploadImgPath = null;
        CommonsMultipartFile cmf = (CommonsMultipartFile) file;
        DiskFileItem dfi = (DiskFileItem) cmf.getFileItem();
        File locFile = dfi.getStoreLocation();

        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        // The copy goes under the web application's real root path with a generated prefix, the
        // same scheme as uploadVideo.
        String storePath = request.getSession().getServletContext().getRealPath("/");

        inputStream = new FileInputStream(locFile);
        File calFile = null;

        try {
            File fileDir = new File(storePath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            // 只取文件名部分，避免写到存储目录之外；加唯一前缀，不取用其他上传留下的同名文件
            calFile = new File(storePath + "/" + UUIDUtil.getUUID("ad-whale") + "_" + new File(String.valueOf(fileName)).getName());
            // The copy is made only when no file with that name exists, and the upload manager
            // then receives the copy with the original name.
            if (!calFile.exists()) {
                fileOutputStream = new FileOutputStream(calFile);

                byte[] b = new byte[1024 * 200];
                int length;
                while ((length = inputStream.read(b)) != -1) {
                    fileOutputStream.write(b, 0, length);
                }
            }
            // The local copy is removed only when the upload returned a path.
            uploadImgPath = adPicManage.uploadImage(fileName, calFile);
            if (uploadImgPath != null && calFile.exists()) {
                calFile.delete();
            }

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("上传图片失败");
        } finally {
            IOUtils.closeQuietly(inputStream, fileOutputStream);
        }
        return successReturnObject(uploadImgPath);
    }

    /**
     * 动画图片上传
     *
     * @param file
     * @return cdn路径
     */
    @RequestMapping(value = "/uploadFileImage", consumes = "multipart/form-data", method = RequestMethod.POST)
    @ResponseBody
    public Object uploadFileImage(MultipartFile file, String adCodeId, String isNotCheck, Integer platfrom, String[] channels) throws Exception {
        // adCodeId is required even when isNotCheck skips the size check.
        if (adCodeId == null) {
            return failReturnObject("获取广告位id错误");
        }

        // 自由定制广告位的情况下不用检测素材大小
        if (isNotCheck == null || (!"1".equals(isNotCheck))) {
            AdCodeReadDTO adCodeReadDTO = new AdCodeReadDTO();
            adCodeReadDTO.setId(Long.valueOf(adCodeId));

            boolean merchantLogin = isMerchantLogin();
            if(merchantLogin){
                adCodeReadDTO.setMerchantId(UserContainer.getMerchantInfo().getAuthMerchantList().get(0).getMerchantId());
            }

            adCodeReadDTO.setCompanyId(DomainContainer.getCompanyId());
            List<AdCodePO> adList = adBaseReadManage.getAdCodeList(adCodeReadDTO);
            if (adList == null || adList.size() == 0) {
                return failReturnObject("获取广告位信息错误");
            }

            AdCodePO adCodePO = adList.get(0);
            if (adCodePO.getFileImageMaxSize() == null || adCodePO.getFileMaxSize() == null) {
                return failReturnObject("请在该广告位下设置广告动画规格");
            }
            // Only the animation cover size is enforced here, narrowed to the smallest non-null
            // per-channel cover size; no pixel dimensions are checked, although both animation
            // limits must exist on the ad code.
            Integer fileImageMaxSize = adCodePO.getFileImageMaxSize();
            AdCodeChannelPO adCodeChannelDTO = new AdCodeChannelPO();
            adCodeChannelDTO.setAdCodeId(adCodePO.getId().toString());
            if (platfrom != null) {
                adCodeChannelDTO.setPlatformCode(Long.parseLong(platfrom.toString()));
            }
            if (channels != null && channels.length > 0) {
                adCodeChannelDTO.setChannels(Arrays.asList(channels));
                List<AdCodeChannelPO> adCodeChannelPOList = adBaseReadManage.queryAdCodeChannelByAdCodeIdAndPlatformCode(adCodeChannelDTO);
                List<Integer> fileImageSizeList = new ArrayList<Integer>();
                if (CollectionUtils.isNotEmpty(adCodeChannelPOList)) {
                    if (CollectionUtils.isNotEmpty(adCodeChannelPOList)) {
                        for (AdCodeChannelPO codeChannelPO : adCodeChannelPOList) {
                            if (null == codeChannelPO.getFileImageSize()) {
                                continue;
                            }
                            fileImageSizeList.add(Integer.parseInt(codeChannelPO.getFileImageSize().toString()));
                        }
                    }
                    if (fileImageSizeList != null && fileImageSizeList.size() > 0) {
                        Collections.sort(fileImageSizeList);
                        fileImageMaxSize = fileImageSizeList.get(0);
                    }
                }
            }
            ImageIO.read(file.getInputStream());
            // The size is compared in kilobytes with a fractional result, as in upload.
            if (file.getSize() / 1024.0 > fileImageMaxSize) {
                return failReturnObject("上传图片大小不能超过:" + fileImageMaxSize + "kb " + "当前大小:" + (Math.round(file.getSize() / 1024.0 * 100) * 0.01) + "kb");
            }
        }
        String fileName = file.getOriginalFilename();
        String uploadImgPath = null;
        CommonsMultipartFile cmf = (CommonsMultipartFile) file;
        DiskFileItem dfi = (DiskFileItem) cmf.getFileItem();
        File locFile = dfi.getStoreLocation();
        File calFile = null;
        // Compression follows the same rule as upload: above calFileSize kilobytes and not a .gif
        // name.
        if ((file.getSize() / 1024.0) > calFileSize && !fileName.contains(".gif")) {
            calFile = ImageUtil.calSourceSize(locFile, quality, fileName);
        } else {
            calFile = locFile;
        }
        try {
            uploadImgPath = adPicManage.uploadImage(fileName, calFile);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("上传文件失败");
        }
        return successReturnObject(uploadImgPath);
    }

    /**
     * 下载文件到服务器
     *
     * @param fileName 保存的文件名
     * @param fileUrl  文件地址
     * @return
     */
    @RequestMapping(value = "/downloadFile", consumes = "multipart/form-data", method = RequestMethod.POST)
    @ResponseBody
    public Object downloadFile(HttpServletRequest request, String fileName, String fileUrl, String adCodeId, String isNotCheck, Integer platfrom) throws Exception {

        // adCodeId is required even when the ad code check below is skipped.
        if (adCodeId == null) {
            return failReturnObject("获取广告位id错误");
        }

        // 自由定制广告位的情况下不用检测素材大小
        if (isNotCheck == null || (!"1".equals(isNotCheck))) {
            AdCodeReadDTO adCodeReadDTO = new AdCodeReadDTO();
            adCodeReadDTO.setId(Long.valueOf(adCodeId));

            boolean merchantLogin = isMerchantLogin();
            if(merchantLogin){
                adCodeReadDTO.setMerchantId(UserContainer.getMerchantInfo().getAuthMerchantList().get(0).getMerchantId());
            }

            adCodeReadDTO.setCompanyId(DomainContainer.getCompanyId());
            List<AdCodePO> adList = adBaseReadManage.getAdCodeList(adCodeReadDTO);
            if (adList == null || adList.size() == 0) {
                return failReturnObject("获取广告位信息错误");
            }

            AdCodePO adCodePO = adList.get(0);
            // Only the presence of both animation limits is checked; no size test applies to the
            // downloaded content.
            if (adCodePO.getFileImageMaxSize() == null || adCodePO.getFileMaxSize() == null) {
                return failReturnObject("请在该广告位下设置广告动画规格");
            }
        }

        File file = null;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        String storePath = request.getSession().getServletContext().getRealPath("/");
        // adPicManage supplies the stream for fileUrl. A null stream skips writing, and the method
        // still answers success with a null file.
        inputStream = adPicManage.downLoad(fileUrl);
        if (inputStream != null) {
            try {
                File fileDir = new File(storePath);
                if (!fileDir.exists()) {
                    boolean mkdirs = fileDir.mkdirs();
                }

                // 只取文件名部分，避免写到存储目录之外
                file = new File(storePath + "/" + new File(String.valueOf(fileName)).getName());

                // A file with the same base name is deleted first so the download replaces it; if
                // that delete fails, the exists check below skips writing.
                if (file.exists()) {
                    // 如果存在先删除
                    boolean delete = file.delete();
                }
                if (!file.exists()) {
                    fileOutputStream = new FileOutputStream(file);

                    byte[] b = new byte[1024 * 200];
                    int length;
                    while ((length = inputStream.read(b)) != -1) {
                        fileOutputStream.write(b, 0, length);
                    }
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                return failReturnObject("下载文件失败");
            } finally {
                // The output stream is closed quietly, and the input stream is closed separately,
                // with a close failure only logged.
                IOUtils.closeQuietly(fileOutputStream);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        log.error("InputStream流关闭发生异常");
                    }
                }
            }
        }
        // The response body carries the File object written under the web root, or null when
        // nothing was downloaded.
        return successReturnObject(file);
    }

    /**
     * 获取已经选中的区域字符串列表
     *
     * @param areaList
     * @return
     */
    @RequestMapping(value = "/areaTextInit", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object areaTextInit(@RequestBody Integer[] areaList) {

        // An empty array is rejected before any area lookup.
        if (areaList.length == 0) {
            return failReturnObject("选中区域为空!");
        }

        // 去除重复的，保持原来的层级，从前台传过来的是已选择状态的区域编码。
        Set<Long> areaCodeSet = new HashSet<Long>();
        for (Integer code : areaList) {
            // Codes that are not found are dropped. When areaReadManage reports a municipality,
            // its parent chain is added as well, so it is displayed under its parent.
            AreaPO areaPO = areaReadManage.getArea(code.longValue());
            if (null != areaPO) {
                // 判断区域是否为直辖市
                if (areaReadManage.isMunicipalities(areaPO)) {
                    // 直辖市，需要把父级ID加上
                    areaCodeSet.addAll(areaReadManage.getParentAreaCodes(code.longValue()));
                }
                areaCodeSet.add(code.longValue());
            }
        }

        // 去掉根节点
        areaCodeSet.remove(0L);
        // 判断是否被全选「是/否」
        Map<Long, Boolean> isSelectAll = new HashMap<Long, Boolean>();
        // The map receives a flag per code telling whether all of its direct children are in the
        // set.
        calIsSelectAll(areaCodeSet, isSelectAll);

        // 进行剪枝，被全选的区域会合并到他的上一层
        List<Long> areaCodes = new ArrayList<Long>(areaCodeSet);
        // For each fully selected code its direct children are removed, so a fully selected
        // province is shown without listing its cities. The loop runs over a copy because the set
        // changes during it.
        for (Long code : areaCodes) {
            Boolean select = isSelectAll.get(code);
            if (select != null && select) {
                List<AreaPO> childs = areaReadManage.getChildrens(code);
                if (CollectionUtils.isNotEmpty(childs)) {
                    for (AreaPO po : childs) {
                        areaCodeSet.remove(po.getCode());
                    }
                }
            }
        }

        List<Long> areaCodesL = new ArrayList<Long>(areaCodeSet);
        // Codes are sorted ascending, and the text below is built in that numeric order.
        Collections.sort(areaCodesL);
        List<String> areaTexts = new ArrayList<String>();
        StringBuffer names = new StringBuffer();
        // 按当前区域层级和下一个区域层级选择分隔符
        char[][] separators = new char[][]{{'*', '*', '*', '*'}, {'*', ' ', ':', '*'}, {'*', ' ', ' ', '['}, {'*', ']', ']', ','}};
        // separators[current level][next level] gives the character after each name: province then
        // city gets ':', city then district '[', district then district ',', and district then
        // city ']' plus a space. Sorted codes for P, C1, D1, D2, C2 give "P:C1[D1,D2] C2". When
        // the next code is a province, or at the end, the entry is closed, with "] " after a
        // district.
        for (int i = 0; i < areaCodesL.size(); i++) {
            AreaPO areaPO = areaReadManage.getArea(areaCodesL.get(i));
            // A missing code or a level 0 code is skipped without closing the current entry.
            if (areaPO == null || areaPO.getLevel() == 0) {
                continue;
            }
            names.append(areaPO.getName());

            if (i + 1 < areaCodesL.size()) {
                AreaPO nextAreaPO = areaReadManage.getArea(areaCodesL.get(i + 1));
                // A province start closes the current text as one list entry and clears the buffer
                // for the next province.
                if (nextAreaPO.getLevel() == 1) {
                    if (areaPO.getLevel() == 3) {
                        names.append("] ");
                    }
                    areaTexts.add(names.toString());
                    names.delete(0, names.length());
                } else {
                    names.append(separators[areaPO.getLevel()][nextAreaPO.getLevel()]);
                    if (nextAreaPO.getLevel() == 2 && areaPO.getLevel() == 3) {
                        names.append(" ");
                    }
                }


            } else {
                // The last entry is closed the same way, with "] " appended when it ends on a
                // district.
                if (areaPO.getLevel() == 3) {
                    names.append("] ");
                }
                areaTexts.add(names.toString());
            }
        }
        return successReturnObject(areaTexts);
    }

    // 计算是否被全选
    private void calIsSelectAll(Set<Long> areaCodeSet, Map<Long, Boolean> isSelectAll) {
        // Iterates over a copy of the codes and skips codes already flagged by an earlier
        // recursive call.
        List<Long> areaCodes = new ArrayList<Long>(areaCodeSet);
        for (Long code : areaCodes) {
            if (isSelectAll.containsKey(code)) {
                continue;
            }
            AreaPO areaPO = areaReadManage.getArea(code);
            checkIsSelectAll(areaPO, areaCodeSet, isSelectAll);

        }
    }

    /**
     * Level 3 codes count as complete. A higher code is complete when every direct child code is
     * in the set; the first missing child flags it false and stops. Present children are flagged
     * recursively on the way, but their own flags do not change the parent's flag.
     */
    private void checkIsSelectAll(AreaPO areaPO, Set<Long> areaCodeSet, Map<Long, Boolean> isSelectAll) {
        if (areaPO == null) {
            return;
        }
        if (areaPO.getLevel() == 3) {
            isSelectAll.put(areaPO.getCode(), true);
            return;
        }
        List<AreaPO> childs = areaReadManage.getChildrens(areaPO.getCode());
        for (AreaPO po : childs) {
            if (areaCodeSet.contains(po.getCode())) {
                checkIsSelectAll(po, areaCodeSet, isSelectAll);
            } else {
                isSelectAll.put(areaPO.getCode(), false);
                return;
            }
        }
        isSelectAll.put(areaPO.getCode(), true);
    }

    /**
     * 初始化区域树
     *
     * @return
     */
    @RequestMapping(value = "/getAreaTree", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object getAreaTree(@RequestBody Integer[] areaList) {
        try {
            Map<String, Object> areaMap = InitAreaUtil.InitAreaVOTree(areaReadManage, areaList);
            if (ObjectUtil.isBlank(areaMap)) {
                throw OdyExceptionFactory.businessException("190038");
            }
            return successReturnObject(areaMap);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("读取区域树异常");
        }
    }

    private Long getOwnerMer(){
        Long id = Long.valueOf(0);
        Long merchantId = null;
        return -1L;
    }

    /**
     * 非商家登录
     *
     * @param areaFlag
     * @param merchantFlag
     * @param citys
     * @param merchants
     * @param adSourceVO
     * @param merchantAreaDTOs
     */
    private void merchantAreaInfo(boolean areaFlag, boolean merchantFlag, String citys, String merchants, AdSource2VO adSourceVO, List<MerchantAreaDTO> merchantAreaDTOs){
        MerchantAreaDTO merchantAreaDTO = null;
        AreaDTO areaDTO = null;
        List<AreaDTO> areaList = new ArrayList<AreaDTO>();
        AreaPO areaPO = null;
        String[] arrayMers = null;
        String[] arrayCitys = null;
        CompanyInfoPO companyInfoPO = getCurrentCompanyInfo();
        // 只选择了商家
        if(merchantFlag && !areaFlag){
            areaDTO = new AreaDTO();
            // A -1 anywhere in the merchant text, even inside a longer list, collapses the
            // selection into one entry for merchant -1 with area -1.
            if(merchants.indexOf("-1") >= 0){
                merchantAreaDTO = new MerchantAreaDTO();
                //非商家业务端只选择了-1，代表全部
                merchantAreaDTO.setMerchantId(-1L);
                areaDTO.setAreaCode(-1L);
                areaDTO.setAreaId(-1L);
                areaList.add(areaDTO);
                merchantAreaDTO.setAreaList(areaList);

                merchantAreaDTOs.add(merchantAreaDTO);
            }else if(StringUtils.isNotBlank(merchants)){
                // Otherwise each merchant id becomes its own entry whose area list holds area -1;
                // ids must be numeric or parseLong throws into saveAdSource's catch.
                arrayMers = merchants.split(",");
                for (int i = 0; i < arrayMers.length; i++) {
                    areaList = new ArrayList<AreaDTO>();
                    merchantAreaDTO = new MerchantAreaDTO();
                    merchantAreaDTO.setMerchantId(Long.parseLong(arrayMers[i]));
                    areaDTO.setAreaCode(-1L);
                    areaDTO.setAreaId(-1L);
                    areaList.add(areaDTO);
                    merchantAreaDTO.setAreaList(areaList);
                    merchantAreaDTOs.add(merchantAreaDTO);
                }
            }
        }
        // 只选择了区域
        if(areaFlag && !merchantFlag && StringUtils.isNotBlank(citys)){
            // Areas alone give one entry with no merchant id set and one AreaDTO per code.
            merchantAreaDTO = new MerchantAreaDTO();
            arrayCitys = citys.split(",");
            areaList = new ArrayList<AreaDTO>();
            for (int i = 0; i < arrayCitys.length; i++) {
                areaDTO = new AreaDTO();
                // Country id is null for an empty country string and parsed otherwise. Province id
                // is the area's parent code, or 0 when the code is unknown; city id and area code
                // both hold the code, and area id is -1.
                areaDTO.setCountryId("".equals(adSourceVO.getCountry()) ? null : Long.valueOf((Long.parseLong(adSourceVO.getCountry()))));
                areaPO = areaReadManage.getArea(Long.parseLong(arrayCitys[i]));
                if(areaPO != null){
                    areaDTO.setProvinceId(areaPO.getParentCode());
                }else{
                    areaDTO.setProvinceId(0L);
                }
                areaDTO.setCityId(Long.parseLong(arrayCitys[i]));
                areaDTO.setAreaId(-1L);
                areaDTO.setAreaCode(Long.parseLong(arrayCitys[i]));
                areaList.add(areaDTO);
            }
            merchantAreaDTO.setAreaList(areaList);
            merchantAreaDTOs.add(merchantAreaDTO);
        }
        // 选择区域和商家
        if(areaFlag && merchantFlag  && StringUtils.isNotBlank(citys) && StringUtils.isNotBlank(merchants)){
            // Areas with merchants form the cross product: merchants 7,8 with codes 5,6 yield two
            // entries of two areas each. With neither flag set, nothing is added.
            arrayCitys = citys.split(",");
            arrayMers = merchants.split(",");
            for (int i = 0; i < arrayMers.length; i++) {
                merchantAreaDTO = new MerchantAreaDTO();
                merchantAreaDTO.setMerchantId(Long.parseLong(arrayMers[i]));
                areaList = new ArrayList<AreaDTO>();
                for(int j = 0; j < arrayCitys.length; j++ ){
                    areaDTO = new AreaDTO();
                    areaDTO.setCountryId("".equals(adSourceVO.getCountry()) ? null : Long.valueOf((Long.parseLong(adSourceVO.getCountry()))));
                    areaPO = areaReadManage.getArea(Long.parseLong(arrayCitys[j]));
                    if(areaPO != null){
                        areaDTO.setProvinceId(areaPO.getParentCode());
                    }else{
                        areaDTO.setProvinceId(0L);
                    }
                    areaDTO.setCityId(Long.parseLong(arrayCitys[j]));
                    areaDTO.setAreaId(-1L);
                    areaDTO.setAreaCode(Long.parseLong(arrayCitys[j]));
                    areaList.add(areaDTO);
                }
                merchantAreaDTO.setAreaList(areaList);
                merchantAreaDTOs.add(merchantAreaDTO);
            }
        }
    }

    /**
     * 商家登录组装，对应店铺可见
     *
     * @param areaFlag
     * @param storeFlag
     * @param citys
     * @param stores
     * @param adSourceVO
     * @param merchantAreaDTOs
     */
    private void storeAreaInfo(boolean areaFlag,boolean storeFlag,String citys,String stores,AdSource2VO adSourceVO, List<MerchantAreaDTO> merchantAreaDTOs){
        MerchantAreaDTO merchantAreaDTO = null;
        AreaDTO areaDTO = null;
        List<AreaDTO> areaList = new ArrayList<AreaDTO>();
        AreaPO areaPO = null;
        String[] arrayMers = null;
        String[] arrayCitys = null;
        CompanyInfoPO companyInfo = getCurrentCompanyInfo();
        // 只选择了店铺
        if(storeFlag && !areaFlag){
            areaDTO = new AreaDTO();
            // The merchant id comes from the VO, set by saveAdSource to the logged-in merchant. A
            // -1 anywhere in the store text collapses to one entry for store -1 with area -1.
            if(stores.indexOf("-1") >= 0){
                merchantAreaDTO = new MerchantAreaDTO();
                //商家业务端只选择了-1，代表全部
                merchantAreaDTO.setMerchantId(adSourceVO.getMerchantId());
                merchantAreaDTO.setStoreId(-1L);
                areaDTO.setAreaCode(-1L);
                areaDTO.setAreaId(-1L);
                areaList.add(areaDTO);
                merchantAreaDTO.setAreaList(areaList);

                merchantAreaDTOs.add(merchantAreaDTO);
            }else if(StringUtils.isNotBlank(stores)){
                // Otherwise each store id becomes its own entry for the same merchant, with area
                // -1.
                arrayMers = stores.split(",");
                for (int i = 0; i < arrayMers.length; i++) {
                    areaList = new ArrayList<AreaDTO>();
                    merchantAreaDTO = new MerchantAreaDTO();
                    merchantAreaDTO.setMerchantId(adSourceVO.getMerchantId());
                    merchantAreaDTO.setStoreId(Long.parseLong(arrayMers[i]));
                    areaDTO.setAreaCode(-1L);
                    areaDTO.setAreaId(-1L);
                    areaList.add(areaDTO);
                    merchantAreaDTO.setAreaList(areaList);
                    merchantAreaDTOs.add(merchantAreaDTO);
                }
            }
        }
        // 选择区域和店铺
        if(areaFlag && storeFlag && StringUtils.isNotBlank(citys)){
            // With areas, one entry holds every area code for the merchant and no store id is set,
            // so the store list is not attached. Areas without storeFlag add nothing.
            merchantAreaDTO = new MerchantAreaDTO();
            arrayCitys = citys.split(",");
            areaList = new ArrayList<AreaDTO>();
            for (int i = 0; i < arrayCitys.length; i++) {
                areaDTO = new AreaDTO();
                areaDTO.setCountryId("".equals(adSourceVO.getCountry()) ? null : Long.valueOf((Long.parseLong(adSourceVO.getCountry()))));
                areaPO = areaReadManage.getArea(Long.parseLong(arrayCitys[i]));
                if(areaPO != null){
                    areaDTO.setProvinceId(areaPO.getParentCode());
                }else{
                    areaDTO.setProvinceId(0L);
                }
                areaDTO.setCityId(Long.parseLong(arrayCitys[i]));
                areaDTO.setAreaId(-1L);
                areaDTO.setAreaCode(Long.parseLong(arrayCitys[i]));
                areaList.add(areaDTO);
            }
            merchantAreaDTO.setAreaList(areaList);
            merchantAreaDTO.setMerchantId(adSourceVO.getMerchantId());
            merchantAreaDTOs.add(merchantAreaDTO);
        }
    }

    private CompanyInfoPO getCurrentCompanyInfo(){
        // Falls back to a bare object holding only the company id when the lookup finds nothing or
        // fails; failures are logged here and are not thrown.
        Long companyId = DomainContainer.getCompanyId();
        CompanyInfoPO companyInfo = new CompanyInfoPO();
        companyInfo.setCompanyId(companyId);
        List<CompanyInfoPO> companyList = null;
        try {
            companyList = adBaseReadManage.getCompanyInfo(companyInfo);
            if(companyList != null && companyList.size() > 0){
                companyInfo = companyList.get(0);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(),e);
        }
        return companyInfo;
    }

    /**
     * 根据平台、页面id、标题等条件查询对应的CmsList
     *
     * @param param 查询参数
     * @return Object
     */
    @RequestMapping(value = "/queryCmsList", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object queryCmsList(@RequestBody Map<String, Object> param) {
        CmsPageManageDTO pageManageDTO = new CmsPageManageDTO();
        boolean isMerchant = isMerchantLogin();
        // Merchant logins are limited to pages they own: owner role 2 with their merchant id.
        if(isMerchant){
            Long merchantId = UserContainer.getMerchantInfo().getAuthMerchantList().get(0).getMerchantId();
            pageManageDTO.setOwnerRole(2);
            pageManageDTO.setPageOwnerId(merchantId);
        }
        // Blank Id or title values are ignored. currentPage and itemPerPage default to 1 and 10.
        // Values are read through toString, so numbers and numeric strings both work.
        if (param.containsKey("Id") && !"".equals(param.get("Id").toString())) {
            pageManageDTO.setPageId(param.get("Id").toString());
        }
        if (param.containsKey("title") && !"".equals(param.get("title").toString())) {
            pageManageDTO.setCmsPageName(param.get("title").toString());
        }
        if (param.containsKey("currentPage")) {
            pageManageDTO.setCurrentPage(Integer.valueOf(param.get("currentPage").toString()));
        } else {
            pageManageDTO.setCurrentPage(1);
        }
        if (param.containsKey("itemPerPage")) {
            pageManageDTO.setItemsPerPage(Integer.valueOf(param.get("itemPerPage").toString()));
        } else {
            pageManageDTO.setItemsPerPage(10);
        }
        if (param.containsKey("platform")) {
            pageManageDTO.setPlatform(Integer.valueOf(param.get("platform").toString()));
        }

        // productType is fixed to null here, so neither owner-role branch below applies; only the
        // merchant branch above sets the role.
        String productType = null;
        pageManageDTO.setProductType(productType);

        if("b2b".equals(productType)){
            pageManageDTO.setOwnerRole(2);
        }else if("mall".equals(productType)){
            pageManageDTO.setOwnerRole(1);
        }

        // Results are sorted descending, restricted to status 2 and to the current company.
        pageManageDTO.setSort("desc");
        pageManageDTO.setStatus(2);
        pageManageDTO.setCompanyId(DomainContainer.getCompanyId());
        try {
            InputDTO<CmsPageManageDTO> inputDTO = new InputDTO<>();
            inputDTO.setData(pageManageDTO);

            // The page data is returned unchanged from the CMS read manager's output.
            OutputDTO<CmsPageResult<CmsPageManageVO>> outputDTO = cmsPageReadManage.getCmsPageManageV1(inputDTO);
            CmsPageResult<CmsPageManageVO> outputVO = outputDTO.getData();
            return successReturnObject(outputVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("获取cmsList异常");
        }

    }

    /**
     * 根据cmsId查询cms页面地址
     *
     * @param queryParam 查询参数
     * @return Object
     */
    @RequestMapping(value = "/queryCmsUrl", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object queryCmsUrl(@RequestBody Map<String, Object> queryParam) {
        Map<String, String> param = new HashMap<>();
        String mapKey = "pageId";
        ConfigDTO configDTO = new ConfigDTO();
        Integer refType = null;
        String cmsId = null;
        // A missing jumpType or cmsId is only logged; processing continues with a null value.
        if (queryParam.containsKey("jumpType")) {
            refType = Integer.valueOf(queryParam.get("jumpType").toString());
        } else {
            log.error("未获得jumpType!!!!!");
        }
        if (queryParam.containsKey("cmsId")) {
            cmsId = queryParam.get("cmsId").toString();
        } else {
            log.error("未获得cmsId!!!!!");
        }
        // Each CMS reference type selects its config enum and sends the page id in a one-entry
        // map. Any other jump type sends an empty ConfigDTO.
        if (refType.equals(AdReferenceTypeEnum.NATIVE_CMS.getCode())) {
            //原生cms
            param.put(mapKey, cmsId);
            configDTO = new ConfigDTO(CmsPageConfigEnum.NATIVE_CMS, DomainContainer.getCompanyId(), param, false);
        } else if (refType.equals(AdReferenceTypeEnum.H5_CMS.getCode())) {
            //H5cms
            param.put(mapKey, cmsId);
            configDTO = new ConfigDTO(CmsPageConfigEnum.H5_CMS, DomainContainer.getCompanyId(), param, false);
        } else if (refType.equals(AdReferenceTypeEnum.PC_CMS.getCode())) {
            //PCcms
            param.put(mapKey, cmsId);
            configDTO = new ConfigDTO(CmsPageConfigEnum.PC_CMS, DomainContainer.getCompanyId(), param, false);
        }
        // The request is raw-typed and carries the company id both inside the config and on the
        // envelope.
        InputDTO inputDTO = new InputDTO();
        inputDTO.setData(configDTO);
        inputDTO.setCompanyId(DomainContainer.getCompanyId());
        OutputDTO out = configReadService.getServiceConfig(inputDTO);

        // A URL is returned only when the service answers with code 0, non-null data and non-blank
        // text; otherwise the cms id is logged and echoed in the failure text.
        if (out != null && out.getData() != null && "0".equals(out.getCode())) {
            String url = (String) out.getData();
            if (StringUtils.isBlank(url)) {
                return failReturnObject("cms url is null !!!!");
            } else {
                return successReturnObject(url);
            }
        } else {
            log.info("get cms url error:cmsId-> " + cmsId);
            return failReturnObject("get cms url error:cmsId->" + cmsId);
        }
    }

    @RequestMapping(value = "queryBrandList", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object queryBrandList(@RequestBody Map<String, Object> param) {

        BrandInDTO brandInDTO = new BrandInDTO();
        // name is optional. currentPage and itemPerPage must be present, since their toString is
        // called without a check.
        if (param.containsKey("name")) {
            brandInDTO.setName(param.get("name").toString());
        }
        brandInDTO.setCurrentPage(Integer.valueOf(param.get("currentPage").toString()));
        brandInDTO.setItemsPerPage(Integer.valueOf(param.get("itemPerPage").toString()));


        // The SOA page response is converted into a PageResult by passing the list and total
        // setters; a null result returns the failure text.
        PageResult<BrandOutDTO> brandPageResult = ((PageResponse<BrandOutDTO>) SoaSdk.invoke(
                        new BrandListBrandByPageRequest().copyFrom(brandInDTO)))
                .toPageResult(new PageResult<BrandOutDTO>(), BrandOutDTO.class, PageResult::setListObj, PageResult::setTotal);
        Map<String, Object> result = new HashMap<>();
        if (brandPageResult != null) {
            result.put("total", brandPageResult.getTotal());
            result.put("brandList", brandPageResult.getListObj());
            return successReturnObject(result);
        } else {
            return failReturnObject("获取品牌信息失败");
        }
    }

    @RequestMapping(value = "queryProductList", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object queryProductList(@RequestBody Map<String, Object> param) {
        SelectionProductSearchRequest request = new SelectionProductSearchRequest(Long.valueOf((SystemContext.getCompanyId())+""));
        String merchantNameAndStoreName = "";
        // Each known key sets one filter when its value is non-null; unknown keys are ignored.
        for (String key : param.keySet()) {
            if ("productCode".equals(key) && param.get(key) != null) {
                List<String> productCodes = new ArrayList<>();
                productCodes.add(param.get(key).toString());
                request.setCodes(productCodes);
            }
            if ("productKeyword".equals(key) && param.get(key) != null) {
                request.setKeyword((String) param.get(key));
            }
            if ("cateNameSelectedB".equals(key) && param.get(key) != null) {
                request.setCategoryName((String) param.get(key));
            }
            if ("queryProductMerchantId".equals(key) && param.get(key) != null) {
                List<Long> merchantIds = new ArrayList<>();
                merchantIds.add(Long.parseLong(param.get(key).toString()));
                request.setMerchantIds(merchantIds);
            }
            // Merchant name assigns the text plus a trailing space, and store name appends, so
            // merchant M then store S gives "M S".
            if ("queryProductMerchantName".equals(key) && param.get(key) != null) {
                merchantNameAndStoreName = (String) param.get(key);
                merchantNameAndStoreName = merchantNameAndStoreName + " ";
            }
            if ("queryProductStoreId".equals(key) && param.get(key) != null) {
                request.setStoreIds(Arrays.asList(Long.parseLong(param.get(key).toString())));
            }
            if ("queryProductStoreName".equals(key) && param.get(key) != null) {
                merchantNameAndStoreName = merchantNameAndStoreName + (String) param.get(key);
            }
            if ("channelCodes".equals(key) && param.get(key) != null) {
                List<String> channels = (List<String>) param.get(key);
                List<String> channelCodes = new ArrayList<>();
                for (String channelCode : channels) {
                    channelCodes.add(channelCode);
                }
                request.setChannelCodes(channelCodes);
            }
        }
        // The combined name, possibly empty, is set on every request.
        request.setMerchantName(merchantNameAndStoreName);

        boolean isMerchant = isMerchantLogin();
        // A merchant login replaces any requested merchant ids with its own.
        if(isMerchant){
            List<Long> list = new ArrayList<>();
            List<AuthMerchantDTO> authMerchantList = UserContainer.getMerchantInfo().getAuthMerchantList();

            Long merchantId = authMerchantList.get(0).getMerchantId();
            list.add(merchantId);
            request.setMerchantIds(list);
        }
        // start is a row offset: page 3 with 20 per page starts at 40. Both values must arrive as
        // JSON integers for the casts.
        request.setStart((((Integer)param.get("currentPage")-1) * ((Integer)param.get("itemPerPage"))));
        request.setCount((Integer) param.get("itemPerPage"));
        request.setCombine(true);
        request.setMpFlag(3);
        request.setManagementState(CanSale.ON_SHELF);
        request.setCompanyId(Long.valueOf((SystemContext.getCompanyId())+""));
        // The SOA response is deep-copied into the search response type and returned as it is.
        SelectionMerchantProductSearchResponse response =
                DeepCopier.copy(SoaSdk.invoke(new SelectionProductSelectionSearch2Request().copyFrom(request)),SelectionMerchantProductSearchResponse.class);
        return successReturnObject(response);
    }

    @RequestMapping(value = "queryProductList2", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object queryProductList2(@RequestBody Map<String, Object> param) {
        SelectionSearchRequest request = new SelectionSearchRequest(Long.valueOf((SystemContext.getCompanyId())+""));
        // Only product code, keyword and category name filters are read from the body.
        for (String key : param.keySet()) {
            if ("productCode".equals(key) && param.get(key) != null) {
                List<String> productCodes = new ArrayList<>();
                productCodes.add(param.get(key).toString());
                request.setProductCodes(productCodes);
            }
            if ("productKeyword".equals(key) && param.get(key) != null) {
                request.setKeyword((String) param.get(key));
            }
            if ("cateNameSelectedB".equals(key) && param.get(key) != null) {
                request.setCategoryName((String) param.get(key));
            }

        }
        // start is currentPage minus one, so page 3 becomes 2, with no multiplication by the page
        // size.
        request.setStart(((int)param.get("currentPage")-1));
        request.setCount((Integer) param.get("itemPerPage"));
        request.setCombine(true);
        request.setCompanyId(Long.valueOf((SystemContext.getCompanyId())+""));
        // This path calls the selection search client directly instead of going through SoaSdk.
        SelectionSearchResponse response = SearchClient.getSelectionProductSearchService("ad-whale").productSelectionSearch(request);
        return successReturnObject(response);
    }

    @RequestMapping(value = "queryProductList1", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object queryProductList1(@RequestBody Map<String, Object> param) {
        PointSearchRequest request = new PointSearchRequest();
        // Both productCode and productKeyword set the keyword, so when both are present the one
        // iterated last wins.
        for (String key : param.keySet()) {
            if ("productCode".equals(key) && param.get(key) != null) {

                request.setKeyword((String) param.get(key));
            }
            if ("productKeyword".equals(key) && param.get(key) != null) {
                request.setKeyword((String) param.get(key));
            }

        }
        // start is currentPage minus one, the same formula as queryProductList2.
        request.setStart(((int)param.get("currentPage")-1));
        request.setCount((Integer) param.get("itemPerPage"));
        request.setCompanyId(Long.valueOf((SystemContext.getCompanyId())+""));
        SearchResponse response = SearchClient.getSearchService("ad-whal").pointMpSearch(request);
        return successReturnObject(response);
    }

    /**
     * 获取类目树
     *
     * @param channelCodes
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "getCategoryTree", consumes = "application/json")
    @ResponseBody
    public Object getCategoryTree(String[] channelCodes) throws Exception {
        List<CategoryOutDTO> categoryOutDTOS = null;
        try {
            // Everything runs in one try, so any failure, including an empty channel array,
            // returns the failure text.
            Long companyId = DomainContainer.getCompanyId();
            PageInfoDTO pageInfoDTO = new PageInfoDTO();
            pageInfoDTO.setCompanyId(companyId);
            pageInfoDTO.setPool("cms");
            // The config key is built from the first channel code only: channel C1 reads
            // C1.categorySettings.1 from the cms pool.
            pageInfoDTO.setKey(channelCodes[0] + ".categorySettings.1");
            Long fontCategoryId = this.pageInfoManage.getFontCategoryId(pageInfoDTO);
                CategoryInDTO categoryInDTO = new CategoryInDTO();
                categoryInDTO.setFirstCategoryId(fontCategoryId);
                // All categories under that front category id are fetched through SoaSdk, and
                // TreeBuilder nests the flat list into a tree.
                List<CategoryOutDTO> categoryOutDTOList=DeepCopier.copy(SoaSdk.invoke(new CategoryListAllCategoryRequest().copyFrom(categoryInDTO)),CategoryOutDTO.class);
                categoryOutDTOS = TreeBuilder.buildListToTree(categoryOutDTOList);

            return successReturnObject(categoryOutDTOS);
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            return failReturnObject("获取类目树失败");
        }
    }

    /**
     * 查询该广告位下的所有预设信息
     *
     * @param adPresetVO
     * @return
     */
    @RequestMapping(value = "/queryPresetList", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object queryPresetList(@RequestBody AdPresetVO adPresetVO) throws Exception {
        Map<String, Object> map = new HashMap<>();
        List<AdPresetPO> presetList = null;
        List<AdPresetPO> pastPresetList = new ArrayList();
        List<AdPresetPO> nextPresetList = new ArrayList();
        AdPresetPO presetPO = new AdPresetPO();
        presetPO.setAdCodeId(adPresetVO.getAdCodeId());
        // The company is taken from the session, not from the request body.
        adPresetVO.setCompanyId(DomainContainer.getCompanyId());
        try {
            // Past and next presets are loaded with their counts from separate queries; the counts
            // are not the list sizes.
            pastPresetList = adSourceReadManage.queryPastPresets(adPresetVO);
            nextPresetList = adSourceReadManage.queryNextPresets(adPresetVO);
            Long pastPresetcount = adSourceReadManage.countPastPresets(adPresetVO);
            Long nextPresetcount = adSourceReadManage.countNextPresets(adPresetVO);
            // 把地址信息设置到预设中
            setAreaInfo(pastPresetList);
            setAreaInfo(nextPresetList);
            map.put("pastPresets", pastPresetList);
            map.put("nextPresets", nextPresetList);
            map.put("pastPresetcount", pastPresetcount);
            map.put("nextPresetcount", nextPresetcount);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return failReturnObject("获取广告预设列表失败");
        }
        return successReturnObject(map);
    }

    /**
     * Area -1 is labelled 全国, unknown codes get 未知, and other codes take the area's name. Each
     * preset's area code must be non-null.
     */
    private void setAreaInfo(List<AdPresetPO> presetList) {
        for (AdPresetPO po : presetList) {
            Long areaCode = po.getAreaCode();
            String areaName = null;
            if (-1L != areaCode.longValue()) {
                AreaPO area = areaReadManage.getArea(areaCode);
                if (null != area) {
                    areaName = area.getName();
                } else {
                    areaName = "未知";
                }

            } else {
                areaName = "全国";
            }
            po.setAreaName(areaName);
        }
    }


    /**
     * 删除预设
     *
     * @param presetPO
     * @return
     */
    @RequestMapping(value = "/deleteAdPreset", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object deleteAdPreset(@RequestBody AdPresetPO presetPO) {
        try {
            // Only a failed delete is reported to the client.
            adSourceWriteManage.deleteAdPreset(presetPO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return failReturnObject("删除广告预设记录失败");
        }
        // The cache clean runs only after a successful delete, and its failure is only logged; the
        // client still sees success.
        try {
            clearAdPresetCache(presetPO.getId());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("服务未启动！");
        }
        return successReturnObject("删除广告预设记录成功");
    }

    /**
     * 保存或更新预设
     *
     * @param adPresetVO
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/saveAdPreset", consumes = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public Object saveOrUpdatePreset(@RequestBody AdPresetVO adPresetVO) throws Exception {
        // Name, time point, area, sort JSON and updateBy 0 are shared by both the insert and the
        // update path.
        AdPresetPO po = new AdPresetPO();
        po.setTimePoint(adPresetVO.getTimePoint());
        po.setName(adPresetVO.getName());
        po.setAreaCode(adPresetVO.getAreaCode());
        po.setSortJson(adPresetVO.getSortJson());
        po.setUpdateBy(0L);
        try {
            // 新增
            if (null == adPresetVO.getId()) {
                // A new preset gets a generated id, the current company, create and update time
                // set to the same value, and deleted and write-back flags 0.
                po.setAdCodeId(adPresetVO.getAdCodeId());
                po.setId(UUIDUtil.getUUID("ad-whale"));
                po.setCompanyId(DomainContainer.getCompanyId());
                po.setCreateTime(new Date());
                po.setCreateBy(0L);
                po.setIsDeleted(0);
                po.setIsWriteBack(0);
                po.setUpdateTime(po.getCreateTime());
                adSourceWriteManage.savePreset(po);
            } else {
                // An update writes the shared fields and a new update time by the request's id.
                po.setUpdateTime(new Date());
                po.setId(adPresetVO.getId());
                adSourceWriteManage.updatePresetById(po);
            }

            // After either write, the preset id, ad code, area and company go to
            // synchroPastPreset, with the time point as the reference date.
            AdPresetDTO adPresetDTO = new AdPresetDTO();
            adPresetDTO.setAdCodeId(adPresetVO.getAdCodeId());
            adPresetDTO.setAreaCode(adPresetVO.getAreaCode());
            adPresetDTO.setCompanyId(DomainContainer.getCompanyId());
            adPresetDTO.setNowDate(adPresetVO.getTimePoint());
            adPresetDTO.setId(po.getId());
            // 将预设的素材信息同步到素材列表
            adSourceWriteManage.synchroPastPreset(adPresetDTO);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return failReturnObject("保存预设信息失败");
        }
        // po.getId() holds the generated id on insert and the request id on update, so the clean
        // message always names the saved preset.
        try {
            clearAdPresetCache(po.getId());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e + "缓存服务未启动！");
        }
        return successReturnObject("保存预设成功");
    }


}
