/*
 * Serves ad-resource reads over the SOA layer, mostly by handing each request to
 * AdSourceReadManage; getAdSourceList picks between two read paths with a config switch, and the
 * gateway variant wraps that map in an OutputDTO. getAdSourceListByParam does the most work. It
 * pins the request to one fixed ad slot and company, then loads candidate ad sources. For each
 * source it asks the community profile search to count matches for the source's delivery rule plus
 * the caller's content_id, and keeps the first source with a non-zero count. That source's
 * selection jump way decides how the target id is found: from stored items, from a rule search or
 * from a company-wide search. The static Gson and the properties file loaded in the static block
 * are shared by every call.
 */
package com.calvatro.ad.service.soa;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvatro.ad.business.read.manage.AdBaseReadManage;
import com.calvatro.ad.business.read.manage.AdSourceReadManage;
import com.calvatro.ad.business.read.manage.ConfigService;
import com.calvatro.ad.business.remote.model.ADProfileFieldCompare;
import com.calvatro.ad.business.remote.model.ADProfileSearchCondition;
import com.calvatro.ad.business.remote.model.CommunityProfileSearchCondition;
import com.calvatro.ad.business.remote.model.CommunityProfileSearchRequest;
import com.calvatro.ad.business.remote.model.ProfileSearchRequest;
import com.calvatro.ad.business.remote.model.SearchCompare;
import com.calvatro.ad.business.remote.model.SearchRelation;
import com.calvatro.ad.business.utils.CommunityProfileSearchService;
import com.calvatro.ad.business.utils.ConfigUtil;
import com.calvatro.ad.business.utils.ProfileSearchService;
import com.calvatro.ad.interfaces.read.SOAAdSourceService;
import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.dto.AdSourceOutDTO;
import com.calvatro.ad.model.dto.ConditionValueDTO;
import com.calvatro.ad.model.po.AdSourcePO;
import com.calvatro.ad.model.vo.AdSourceVO;
import com.calvatro.ad.model.vo.ArticleBeanVO;
import com.calvatro.ad.model.vo.MedicalOrgVO;
import com.calvatro.ad.model.vo.PaperVO;
import com.calvatro.ad.model.vo.PartnerVO;
import com.calvatro.ad.model.vo.QuestionVO;
import com.calvatro.application.plugin.annotaion.Plugable;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.search.whale.api.model.ad.ADProfileSearchResponse;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import ody.soa.SoaSdk;
import ody.soa.search.constant.IndexEnum;
import ody.soa.search.request.ADProfileSearchSearchRequest;
import ody.soa.search.request.CommunityProfileSearchCountRequest;
import ody.soa.search.response.ADProfileSearchSearchResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述:广告资源单位
 */
@Service
@SoaServiceRegister(desc = "SOAAdSourceServer", interfaceClass = SOAAdSourceService.class)
public class SOAAdSourceServer implements SOAAdSourceService {
    /**
     * One static logger, shared by all instances and threads of this service.
     */
    private static Logger log = LoggerFactory.getLogger(SOAAdSourceService.class);

    @Autowired
    AdSourceReadManage adSourceReadManage;

    @Autowired
    AdBaseReadManage adBaseReadManage;

    @Autowired
    ConfigService configService;

    /**
     * Gson instances are thread-safe, so one static instance serves every request; it is used only
     * to turn search requests, responses and counts into text for the info logs.
     */
    private static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create();

    static {
        // 加载配置文件
        ConfigUtil.loadPropertiesFile("adService.properties");
    }

    /**
     * Both read paths return a map of ad sources grouped by a string key, so callers see the same
     * shape whichever one the switch selects.
     */
    @SoaMethodRegister(desc = "获取广告资源列表")
    @Plugable
    @Override
    public Map<String, List<AdSourceVO>> getAdSourceList(AdReadDTO request) throws Exception {
        // Only the exact string "1" sends the read to the ad-code lookup; any other value,
        // including null, takes the plain getAdSourceList path, and "1".equals never throws on
        // null.
        String adCacheKey = configService.get("useAdCache.adCacheKey", "1", -1);
        if ("1".equals(adCacheKey)) {
            return adSourceReadManage.getAdSourceListByAdCode(request);
        }
        return adSourceReadManage.getAdSourceList(request);
    }

    /**
     * A pure pass-through: filtering and preset lookup live entirely in the manage layer.
     */
    @SoaMethodRegister(desc = "获取预设广告资源列表")
    @Plugable
    @Override
    public Map<String, List<AdSourceVO>> getPresetAdSourceList(AdReadDTO request) throws Exception {
        return adSourceReadManage.getPresetAdSourceList(request);
    }

    /**
     * Eviction itself happens in the manage layer; this method only forwards the ad code id.
     */
    @SoaMethodRegister(desc = "设置广告缓存")
    @Override
    public void clearAdSourceCache(Long adCodeId) throws Exception {
        adSourceReadManage.clearAdSourceCache(adCodeId);
    }

    /**
     * Forwards to the base-ad cache eviction, separate from the source cache cleared above.
     */
    @Override
    public void clearAdBaseCache(Long adCodeId) throws Exception {
        adSourceReadManage.clearAdBaseCache(adCodeId);
    }

    /**
     * Forwards the preset id unchanged; the reset work is done by the manage layer.
     */
    @Override
    public void reSetPresetById(Long presetId) throws Exception {
        adSourceReadManage.reSetPresetById(presetId);
    }

    /**
     * Gateway wrapper that turns the map result into an OutputDTO status instead of letting
     * exceptions reach the caller.
     */
    @Plugable
    @Override
    public OutputDTO getAdSourceListByGateWay(InputDTO<AdReadDTO> request) throws Exception {
        // A raw OutputDTO is used, so the map goes in as untyped data.
        OutputDTO outputDTO = new OutputDTO();
        Map<String, List<AdSourceVO>> retMap = null;
        try{
            // The gateway form of getAdSourceList: its ads are the data.
            retMap = getAdSourceList(request.getData());
            outputDTO.setCode("0");
            outputDTO.setData(retMap);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            outputDTO.setCode("-1");
            outputDTO.setErrorMessage(e.getMessage());
        }
        return outputDTO;
    }

    @SoaMethodRegister(desc = "获取广告资源列表")
    @Plugable
    @Override
    public OutputDTO<AdSourceOutDTO> getAdSourceListByParam(InputDTO<AdReadDTO> request) throws Exception {
        // The caller only needs to supply contentId; everything else that picks the ad slot is
        // overwritten below.
        OutputDTO outputDTO = new OutputDTO<>();
        AdReadDTO  adReadDTO = request.getData();
        // This check runs before the try block, so a null request.getData() throws out of the
        // method instead of becoming code "101"; a missing contentId returns "1001" without any
        // search.
        if (adReadDTO.getContentId() == null) {
            outputDTO.setCode("1001");
            outputDTO.setErrorMessage("缺少必要参数！");
            return outputDTO;
        }
        try {
            // These four assignments overwrite whatever the caller sent, so this endpoint always
            // reads the same fixed ad code, page code, platform and company, whatever the input
            // says.
            adReadDTO.setAdCode("neirongwenzhang");
            adReadDTO.setPageCode("NEIRONGWENZHANG");
            adReadDTO.setPlatform(3);
            adReadDTO.setCompanyId(2915L);
            List<AdSourcePO> adSourcePOS = adSourceReadManage.getAdSourceListByParam(adReadDTO);
            // No candidate sources is a success with null data, the same shape as "no source
            // matched" further down.
            if (CollectionUtils.isEmpty(adSourcePOS)) {
                outputDTO.setCode("0");
                outputDTO.setData(null);
                return outputDTO;
            }
            // Holds the count from the last search; it stays 0 if no source matched, and the check
            // after the loop relies on that to tell a hit from a miss.
            Long number = 0L;
            // Builds the content filter as a single-quoted JSON string, e.g. contentId 123 gives
            // {'children':[{'select':'et','value':123,'key':'content_id'}],'action':'must'}; the
            // id is appended without quotes, so it is written as a number.
            StringBuffer stringBuffer = new StringBuffer("{'children':[");
            stringBuffer.append("{'select':'et','value':").append(adReadDTO.getContentId()).append(",'key':'content_id'}");
            String searchQueryString = stringBuffer.append("],'action':'must'}").toString();
            ConditionValueDTO cvd = JSON.parseObject(searchQueryString, ConditionValueDTO.class);
            // Converted once, before the loop; the same condition object is then added to every
            // source's request.
            CommunityProfileSearchCondition communityProfileSearchCondition = CommunityProfileSearchService.convertToSearchCondition(cvd);
            // Placeholder only; it is replaced by the first matching source, and is read later
            // only when number is non-zero.
            AdSourcePO adSource = new AdSourcePO();
            // List order sets priority: the first source with a non-zero count wins and the
            // sources after it are never queried.
            for (AdSourcePO adSourcePO : adSourcePOS) {
                // deliveryWayItems holds the source's targeting rule in the same ConditionValueDTO
                // JSON form; the content_id condition becomes one more child of that rule's root,
                // so the count covers the combined tree.
                ConditionValueDTO cvDto = JSON.parseObject(adSourcePO.getDeliveryWayItems(), ConditionValueDTO.class);
                CommunityProfileSearchRequest searchRequest = CommunityProfileSearchService.convertToSearchRequest(cvDto);
                searchRequest.setCompanyId(2915L);
                searchRequest.getCommunityProfileSearchCondition().getChildCommunityProfileSearchConditions().add(communityProfileSearchCondition);
                log.info("调用搜索接口communityProfileSearchService.count入参searchRequest {}", gson.toJson(searchRequest));
                // The SDK call returns an Object, which is cast to Long; a non-Long result would
                // throw a ClassCastException, and the catch below turns that into code "101".
                number = (Long) SoaSdk.invoke(new CommunityProfileSearchCountRequest().copyFrom(searchRequest));
                log.info("调用搜索接口communityProfileSearchService.count返回number {}", gson.toJson(number));
                // number is a Long compared with an int literal, so it is unboxed and tested by
                // value, not by reference.
                if (number != 0) {
                    adSource = adSourcePO;
                    break;
                }
            }
            AdSourceOutDTO adSourceOutDTO = new AdSourceOutDTO();
            // number is non-zero only if the loop broke on a match, so from here adSource is that
            // matched source.
            if (number != 0) {
                //获取资源
                ADProfileSearchResponse searchResponse = new ADProfileSearchResponse();
                // Jump way 1 reads the target straight from the source's stored selection items
                // and runs no further search.
                if (adSource.getSelectionJumpWay() == 1) {
                    //选定跳转类型（1：指定跳转；2：规则跳转；3：推荐跳转)
                    adSourceOutDTO.setType(1);
                    //资源：91医生，92医疗机构，93量表，94问答，95文章
                    if (adSource.getRefType() == 91) {
                        adSourceOutDTO.setAdType(1);
                        // Here selectionWayItems is a JSON array and only its first element is
                        // used. It is turned back into text and reparsed with fastjson into the VO
                        // for this ref type; an empty array leaves the id unset but still returns
                        // success.
                        JSONArray partnerList = JSONArray.fromObject(adSource.getSelectionWayItems());
                        if (CollectionUtils.isNotEmpty(partnerList)) {
                            PartnerVO partnerVO = JSON.parseObject(partnerList.get(0).toString(), PartnerVO.class);
                            adSourceOutDTO.setAdId(partnerVO.getId());
                        }
                    } else if (adSource.getRefType() == 92) {
                        adSourceOutDTO.setAdType(2);
                        JSONArray medicalOrgList = JSONArray.fromObject(adSource.getSelectionWayItems());
                        if (CollectionUtils.isNotEmpty(medicalOrgList)) {
                            MedicalOrgVO medicalOrgVO = JSON.parseObject(medicalOrgList.get(0).toString(), MedicalOrgVO.class);
                            adSourceOutDTO.setAdId(medicalOrgVO.getId());
                        }
                    } else if (adSource.getRefType() == 93) {
                        adSourceOutDTO.setAdType(3);
                        JSONArray paperList = JSONArray.fromObject(adSource.getSelectionWayItems());
                        if (CollectionUtils.isNotEmpty(paperList)) {
                            PaperVO paperVO = JSON.parseObject(paperList.get(0).toString(), PaperVO.class);
                            // For papers the identifier goes into code (from paperNo) rather than
                            // adId, matching the padded code the search branches produce.
                            adSourceOutDTO.setCode(paperVO.getPaperNo());
                        }
                    } else if (adSource.getRefType() == 94) {
                        adSourceOutDTO.setAdType(4);
                        JSONArray questionList = JSONArray.fromObject(adSource.getSelectionWayItems());
                        if (CollectionUtils.isNotEmpty(questionList)) {
                            QuestionVO questionVO = JSON.parseObject(questionList.get(0).toString(), QuestionVO.class);
                            adSourceOutDTO.setAdId(questionVO.getQuestionId());
                        }
                    } else if (adSource.getRefType() == 95){
                        adSourceOutDTO.setAdType(5);
                        JSONArray articleBeanList = JSONArray.fromObject(adSource.getSelectionWayItems());
                        if (CollectionUtils.isNotEmpty(articleBeanList)) {
                            ArticleBeanVO articleBeanVO = JSON.parseObject(articleBeanList.get(0).toString(), ArticleBeanVO.class);
                            adSourceOutDTO.setAdId(articleBeanVO.getId());
                        }
                    }
                    // This success path is returned even when the ref type matched none of 91–95;
                    // in that case only type is set.
                    outputDTO.setCode("0");
                    outputDTO.setData(adSourceOutDTO);
                    return outputDTO;
                } else if (adSource.getSelectionJumpWay() == 2) {
                    // For jump way 2, selectionWayItems holds a condition tree rather than an
                    // array; it is converted into a profile search request and narrowed per ref
                    // type below.
                    ConditionValueDTO cvDto = JSON.parseObject(adSource.getSelectionWayItems(), ConditionValueDTO.class);
                    ProfileSearchRequest searchRequest = ProfileSearchService.convertToSearchRequest(cvDto);
                    searchRequest.setCompanyId(2915L);
                    //资源：91医生，92医疗机构，93量表，94问答，95文章
                    if (adSource.getRefType() == 91) {
                        // Doctors and medical orgs search their own index with the stored rule as
                        // it is; the three content kinds search the community index with an extra
                        // content_type child.
                        searchRequest.setIndexEnum(IndexEnum.doctor);
                        // 入参
                        log.info("getAdSourceListByParam入参searchRequest {}", gson.toJson(searchRequest));
                        // The SDK response is copied into the model response type, so the id check
                        // below works the same way for every branch.
                        searchResponse = ((ADProfileSearchSearchResponse) SoaSdk.invoke(new ADProfileSearchSearchRequest().copyFrom(searchRequest))).copyTo(ADProfileSearchResponse.class);
                        // 出参
                        log.info("getAdSourceListByParam出参searchRequest {}", gson.toJson(searchResponse));
                    } else if (adSource.getRefType() == 92) {
                        searchRequest.setIndexEnum(IndexEnum.medical);
                        // 入参
                        log.info("getAdSourceListByParam入参searchRequest {}", gson.toJson(searchRequest));
                        searchResponse = ((ADProfileSearchSearchResponse) SoaSdk.invoke(new ADProfileSearchSearchRequest().copyFrom(searchRequest))).copyTo(ADProfileSearchResponse.class);
                        // 出参
                        log.info("getAdSourceListByParam出参searchRequest {}", gson.toJson(searchResponse));
                    } else if (adSource.getRefType() == 93) {
                        // Same single-quoted pattern as the content_id filter, but the value is
                        // quoted, e.g.
                        // {'children':[{'select':'et','value':'量表','key':'content_type'}],'action':'must'}.
                        StringBuffer stringBuffer1 = new StringBuffer("{'children':[");
                        stringBuffer1.append("{'select':'et','value':'").append("量表").append("','key':'content_type'}");
                        String searchQueryString1 = stringBuffer1.append("],'action':'must'}").toString();
                        ConditionValueDTO cvd1 = JSON.parseObject(searchQueryString1, ConditionValueDTO.class);
                        ADProfileSearchCondition aDProfileSearchCondition = ProfileSearchService.convertToSearchCondition(cvd1);

                        searchRequest.setIndexEnum(IndexEnum.community);
                        // Appended as a child of the stored rule's root, so the content_type
                        // filter sits alongside the source's own conditions.
                        searchRequest.getAdProfileSearchCondition().getChildADProfileSearchConditions().add(aDProfileSearchCondition);
                        // 入参
                        log.info("getAdSourceListByParam入参searchRequest {}", gson.toJson(searchRequest));
                        searchResponse = ((ADProfileSearchSearchResponse) SoaSdk.invoke(new ADProfileSearchSearchRequest().copyFrom(searchRequest))).copyTo(ADProfileSearchResponse.class);
                        // 出参
                        log.info("getAdSourceListByParam出参searchRequest {}", gson.toJson(searchResponse));
                    } else if (adSource.getRefType() == 94) {
                        StringBuffer stringBuffer1 = new StringBuffer("{'children':[");
                        stringBuffer1.append("{'select':'et','value':'").append("问答").append("','key':'content_type'}");
                        String searchQueryString1 = stringBuffer1.append("],'action':'must'}").toString();
                        ConditionValueDTO cvd1 = JSON.parseObject(searchQueryString1, ConditionValueDTO.class);
                        ADProfileSearchCondition aDProfileSearchCondition = ProfileSearchService.convertToSearchCondition(cvd1);

                        searchRequest.setIndexEnum(IndexEnum.community);
                        searchRequest.getAdProfileSearchCondition().getChildADProfileSearchConditions().add(aDProfileSearchCondition);
                        // 入参
                        log.info("getAdSourceListByParam入参searchRequest {}", gson.toJson(searchRequest));
                        searchResponse = ((ADProfileSearchSearchResponse) SoaSdk.invoke(new ADProfileSearchSearchRequest().copyFrom(searchRequest))).copyTo(ADProfileSearchResponse.class);
                        // 出参
                        log.info("getAdSourceListByParam出参searchRequest {}", gson.toJson(searchResponse));
                    } else if (adSource.getRefType() == 95) {
                        StringBuffer stringBuffer1 = new StringBuffer("{'children':[");
                        stringBuffer1.append("{'select':'et','value':'").append("文章").append("','key':'content_type'}");
                        String searchQueryString1 = stringBuffer1.append("],'action':'must'}").toString();
                        ConditionValueDTO cvd1 = JSON.parseObject(searchQueryString1, ConditionValueDTO.class);
                        ADProfileSearchCondition aDProfileSearchCondition = ProfileSearchService.convertToSearchCondition(cvd1);

                        searchRequest.setIndexEnum(IndexEnum.community);
                        searchRequest.getAdProfileSearchCondition().getChildADProfileSearchConditions().add(aDProfileSearchCondition);
                        // 入参
                        log.info("getAdSourceListByParam入参searchRequest {}", gson.toJson(searchRequest));
                        searchResponse = ((ADProfileSearchSearchResponse) SoaSdk.invoke(new ADProfileSearchSearchRequest().copyFrom(searchRequest))).copyTo(ADProfileSearchResponse.class);
                        // 出参
                        log.info("getAdSourceListByParam出参searchRequest {}", gson.toJson(searchResponse));
                    }

                    // A search with no hits ends with success and null data, not an error.
                    if (CollectionUtils.isEmpty(searchResponse.getAdProfileIdList())) {
                        outputDTO.setCode("0");
                        outputDTO.setData(null);
                        return outputDTO;
                    }
                    // The output type repeats the jump way (2 here, 3 in the later branch), while
                    // branch 1 writes the literal 1.
                    adSourceOutDTO.setType(adSource.getSelectionJumpWay());
                    if (adSource.getRefType() == 91) {
                        adSourceOutDTO.setAdType(1);
                        // Only the first id is used, so the search service's result order decides
                        // which target is shown.
                        adSourceOutDTO.setAdId(searchResponse.getAdProfileIdList().get(0));
                    } else if (adSource.getRefType() == 92) {
                        adSourceOutDTO.setAdType(2);
                        adSourceOutDTO.setAdId(searchResponse.getAdProfileIdList().get(0));
                    } else if (adSource.getRefType() == 93) {
                        adSourceOutDTO.setAdType(3);
                        // The paper id is left-padded with zeros to 15 characters: 12345 has
                        // length 5, so count is 10 and the code becomes "000000000012345". An id
                        // longer than 15 gives a negative count, so the loop does not run and the
                        // id is unchanged.
                        String code = searchResponse.getAdProfileIdList().get(0).toString();
                        if (!(code.length() == 15) ) {
                            int count = 15 - code.length();
                            for (int i = 0; i < count; i++) {
                                code = "0" + code;
                            }
                        }
                        adSourceOutDTO.setCode(code);
                    } else if (adSource.getRefType() == 94) {
                        adSourceOutDTO.setAdType(4);
                        adSourceOutDTO.setAdId(searchResponse.getAdProfileIdList().get(0));
                    } else if (adSource.getRefType() == 95) {
                        adSourceOutDTO.setAdType(5);
                        adSourceOutDTO.setAdId(searchResponse.getAdProfileIdList().get(0));
                    }
                    outputDTO.setCode("0");
                    outputDTO.setData(adSourceOutDTO);
                    return outputDTO;
                } else if (adSource.getSelectionJumpWay() == 3) {
                    // Jump way 3 builds its request from scratch and ignores the source's
                    // selectionWayItems; only the ref type and the fixed company shape the search.
                    ProfileSearchRequest searchRequest = new ProfileSearchRequest();
                    searchRequest.setCompanyId(2915L);
                    //资源：91医生，92医疗机构，93量表，94问答，95文章
                    if (adSource.getRefType() == 91) {
                        searchRequest.setIndexEnum(IndexEnum.doctor);
                        ADProfileSearchCondition adProfileSearchCondition = new ADProfileSearchCondition();
                        // Doctors and medical orgs are filtered by a single equality compare on
                        // the field name set on the next line, matched against the fixed company
                        // id, with a must relation.
                        ADProfileFieldCompare adProfileFieldCompare = new ADProfileFieldCompare(2915L, SearchCompare.et);
                        adProfileFieldCompare.setADProfileField("comapny_id");
                        adProfileSearchCondition.setAdProfileFieldCompare(adProfileFieldCompare);
                        adProfileSearchCondition.setSearchRelation(SearchRelation.must);
                        searchRequest.setAdProfileSearchCondition(adProfileSearchCondition);
                        // 入参
                        log.info("getAdSourceListByParam入参searchRequest {}", gson.toJson(searchRequest));
                        searchResponse = ((ADProfileSearchSearchResponse) SoaSdk.invoke(new ADProfileSearchSearchRequest().copyFrom(searchRequest))).copyTo(ADProfileSearchResponse.class);
                        // 出参
                        log.info("getAdSourceListByParam出参searchRequest {}", gson.toJson(searchResponse));
                    } else if (adSource.getRefType() == 92) {
                        searchRequest.setIndexEnum(IndexEnum.medical);
                        ADProfileSearchCondition adProfileSearchCondition = new ADProfileSearchCondition();
                        ADProfileFieldCompare adProfileFieldCompare = new ADProfileFieldCompare(2915L, SearchCompare.et);
                        adProfileFieldCompare.setADProfileField("comapny_id");
                        adProfileSearchCondition.setAdProfileFieldCompare(adProfileFieldCompare);
                        adProfileSearchCondition.setSearchRelation(SearchRelation.must);
                        searchRequest.setAdProfileSearchCondition(adProfileSearchCondition);
                        // 入参
                        log.info("getAdSourceListByParam入参searchRequest {}", gson.toJson(searchRequest));
                        searchResponse = ((ADProfileSearchSearchResponse) SoaSdk.invoke(new ADProfileSearchSearchRequest().copyFrom(searchRequest))).copyTo(ADProfileSearchResponse.class);
                        // 出参
                        log.info("getAdSourceListByParam出参searchRequest {}", gson.toJson(searchResponse));
                    } else if (adSource.getRefType() == 93) {
                        StringBuffer stringBuffer1 = new StringBuffer("{'children':[");
                        stringBuffer1.append("{'select':'et','value':'").append("量表").append("','key':'content_type'}");
                        String searchQueryString1 = stringBuffer1.append("],'action':'must'}").toString();
                        ConditionValueDTO cvd1 = JSON.parseObject(searchQueryString1, ConditionValueDTO.class);
                        ADProfileSearchCondition aDProfileSearchCondition = ProfileSearchService.convertToSearchCondition(cvd1);

                        searchRequest.setIndexEnum(IndexEnum.community);
                        // Unlike jump way 2, the content_type condition is the only child of a new
                        // root with a must relation, so the community search is limited by content
                        // kind alone.
                        ADProfileSearchCondition adProfileSearchCondition = new ADProfileSearchCondition();
                        List<ADProfileSearchCondition> childADProfileSearchConditions = new ArrayList<>();
                        childADProfileSearchConditions.add(aDProfileSearchCondition);
                        adProfileSearchCondition.setChildADProfileSearchConditions(childADProfileSearchConditions);
                        adProfileSearchCondition.setSearchRelation(SearchRelation.must);
                        searchRequest.setAdProfileSearchCondition(adProfileSearchCondition);
                        // 入参
                        log.info("getAdSourceListByParam入参searchRequest {}", gson.toJson(searchRequest));
                        searchResponse = ((ADProfileSearchSearchResponse) SoaSdk.invoke(new ADProfileSearchSearchRequest().copyFrom(searchRequest))).copyTo(ADProfileSearchResponse.class);
                        // 出参
                        log.info("getAdSourceListByParam出参searchRequest {}", gson.toJson(searchResponse));
                    } else if (adSource.getRefType() == 94) {
                        StringBuffer stringBuffer1 = new StringBuffer("{'children':[");
                        stringBuffer1.append("{'select':'et','value':'").append("问答").append("','key':'content_type'}");
                        String searchQueryString1 = stringBuffer1.append("],'action':'must'}").toString();
                        ConditionValueDTO cvd1 = JSON.parseObject(searchQueryString1, ConditionValueDTO.class);
                        ADProfileSearchCondition aDProfileSearchCondition = ProfileSearchService.convertToSearchCondition(cvd1);

                        searchRequest.setIndexEnum(IndexEnum.community);
                        ADProfileSearchCondition adProfileSearchCondition = new ADProfileSearchCondition();
                        List<ADProfileSearchCondition> childADProfileSearchConditions = new ArrayList<>();
                        childADProfileSearchConditions.add(aDProfileSearchCondition);
                        adProfileSearchCondition.setChildADProfileSearchConditions(childADProfileSearchConditions);
                        adProfileSearchCondition.setSearchRelation(SearchRelation.must);
                        searchRequest.setAdProfileSearchCondition(adProfileSearchCondition);
                        // 入参
                        log.info("getAdSourceListByParam入参searchRequest {}", gson.toJson(searchRequest));
                        searchResponse = ((ADProfileSearchSearchResponse) SoaSdk.invoke(new ADProfileSearchSearchRequest().copyFrom(searchRequest))).copyTo(ADProfileSearchResponse.class);
                        // 出参
                        log.info("getAdSourceListByParam出参searchRequest {}", gson.toJson(searchResponse));
                    } else if (adSource.getRefType() == 95) {
                        StringBuffer stringBuffer1 = new StringBuffer("{'children':[");
                        stringBuffer1.append("{'select':'et','value':'").append("文章").append("','key':'content_type'}");
                        String searchQueryString1 = stringBuffer1.append("],'action':'must'}").toString();
                        ConditionValueDTO cvd1 = JSON.parseObject(searchQueryString1, ConditionValueDTO.class);
                        ADProfileSearchCondition aDProfileSearchCondition = ProfileSearchService.convertToSearchCondition(cvd1);

                        searchRequest.setIndexEnum(IndexEnum.community);
                        ADProfileSearchCondition adProfileSearchCondition = new ADProfileSearchCondition();
                        List<ADProfileSearchCondition> childADProfileSearchConditions = new ArrayList<>();
                        childADProfileSearchConditions.add(aDProfileSearchCondition);
                        adProfileSearchCondition.setChildADProfileSearchConditions(childADProfileSearchConditions);
                        adProfileSearchCondition.setSearchRelation(SearchRelation.must);
                        searchRequest.setAdProfileSearchCondition(adProfileSearchCondition);
                        // 入参
                        log.info("getAdSourceListByParam入参searchRequest {}", gson.toJson(searchRequest));
                        searchResponse = ((ADProfileSearchSearchResponse) SoaSdk.invoke(new ADProfileSearchSearchRequest().copyFrom(searchRequest))).copyTo(ADProfileSearchResponse.class);
                        // 出参
                        log.info("getAdSourceListByParam出参searchRequest {}", gson.toJson(searchResponse));
                    }

                    // Same no-hit rule as the rule-search branch: success with null data.
                    if (CollectionUtils.isEmpty(searchResponse.getAdProfileIdList())) {
                        outputDTO.setCode("0");
                        outputDTO.setData(null);
                        return outputDTO;
                    }
                    adSourceOutDTO.setType(adSource.getSelectionJumpWay());
                    if (adSource.getRefType() == 91) {
                        adSourceOutDTO.setAdType(1);
                        adSourceOutDTO.setAdId(searchResponse.getAdProfileIdList().get(0));
                    } else if (adSource.getRefType() == 92) {
                        adSourceOutDTO.setAdType(2);
                        adSourceOutDTO.setAdId(searchResponse.getAdProfileIdList().get(0));
                    } else if (adSource.getRefType() == 93) {
                        adSourceOutDTO.setAdType(3);
                        // Same 15-character zero padding as the rule-search branch, e.g. 987
                        // becomes twelve zeros followed by 987.
                        String code = searchResponse.getAdProfileIdList().get(0).toString();
                        if (!(code.length() == 15) ) {
                            int count = 15 - code.length();
                            for (int i = 0; i < count; i++) {
                                code = "0" + code;
                            }
                        }
                        adSourceOutDTO.setCode(code);
                    } else if (adSource.getRefType() == 94) {
                        adSourceOutDTO.setAdType(4);
                        adSourceOutDTO.setAdId(searchResponse.getAdProfileIdList().get(0));
                    } else if (adSource.getRefType() == 95) {
                        adSourceOutDTO.setAdType(5);
                        adSourceOutDTO.setAdId(searchResponse.getAdProfileIdList().get(0));
                    }
                    outputDTO.setCode("0");
                    // Unlike the other two branches this one does not return here; control reaches
                    // the shared return after the if/else.
                    outputDTO.setData(adSourceOutDTO);
                }
            } else {
                // No source matched the content, so the result is success with null data, not an
                // error.
                outputDTO.setCode("0");
                outputDTO.setData(null);
            }
            return outputDTO;
        } catch (Exception e) {
            // Every exception inside the try ends here with code "101" and a fixed message; the
            // exception's own message is not copied in, unlike the "-1" path of the gateway
            // method.
            outputDTO.setCode("101");
            outputDTO.setData(null);
            outputDTO.setErrorMessage("系统异常！");
        }
        // Reached only after the catch, because every path inside the try returns on its own.
        return outputDTO;
    }

}
