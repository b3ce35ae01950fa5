/*
 * Read-side lookups for ad codes, page types, company and platform info, floors and floor
 * channels, mostly delegated to three mappers. The paged methods overwrite pageNum in the caller's
 * DTO with a row offset before querying, so the same DTO must not be passed in twice. Each check
 * method turns a mapper count into true when the count is zero or below. queryFloorInfos and
 * pageFloorInfos build the same sorted floor list by merging floor rows with their channel rows;
 * only queryFloorInfos reads and writes the Redis cache, keyed by page code. Configuration comes
 * from ConfigService and from a properties file loaded once, when the class is initialized.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.dao.ad.AdCodeMapper;
import com.calvatro.ad.business.read.dao.ad.CompanyReadMapper;
import com.calvatro.ad.business.read.dao.ad.PageTypeMapper;
import com.calvatro.ad.business.read.manage.AdBaseReadManage;
import com.calvatro.ad.business.read.manage.ConfigService;
import com.calvatro.ad.business.utils.AdSourceCacheKey;
import com.calvatro.ad.business.utils.ConfigUtil;
import com.calvatro.ad.model.dto.AdCodeReadDTO;
import com.calvatro.ad.model.dto.AdCodeWriteDTO;
import com.calvatro.ad.model.dto.AdSourceReadDTO;
import com.calvatro.ad.model.dto.FloorChannelDTO;
import com.calvatro.ad.model.dto.FloorChannelWriteDTO;
import com.calvatro.ad.model.dto.FloorDTO;
import com.calvatro.ad.model.dto.FloorReadDTO;
import com.calvatro.ad.model.dto.FloorWriteDTO;
import com.calvatro.ad.model.dto.PageFloorDTO;
import com.calvatro.ad.model.dto.PageTypeWriteDTO;
import com.calvatro.ad.model.po.AdCodeChannelPO;
import com.calvatro.ad.model.po.AdCodePO;
import com.calvatro.ad.model.po.CompanyInfoPO;
import com.calvatro.ad.model.po.FloorChannelPO;
import com.calvatro.ad.model.po.FloorPO;
import com.calvatro.ad.model.po.MailPO;
import com.calvatro.ad.model.po.PageTypePO;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.util.BeanUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AdBaseReadManageImpl implements AdBaseReadManage {
    static Logger log = LoggerFactory.getLogger(AdBaseReadManageImpl.class);

    @Autowired
    private PageTypeMapper pageTypeMapper;

    @Autowired
    private AdCodeMapper adCodeMapper;

    @Autowired
    private CompanyReadMapper companyReadMapper;

    @Resource
    private RedisCacheProxy redisCache;

    @Autowired
    ConfigService configService;

    static {
        // Runs once, at class initialization, before any bean method can be called.
        ConfigUtil.loadPropertiesFile("adService.properties");
    }

    public static final int DEFAULT_COMPANY_ID = -1;

    @Override
    public List<AdCodePO> getAdCodeList(AdCodeReadDTO adCodeDTO) throws Exception {

        Integer pageNum = adCodeDTO.getPageNum();
        Integer pageSize = adCodeDTO.getPageSize();

        // Turns the 1-based page number into a row offset and stores it back in pageNum. For
        // example, pageNum 3 with pageSize 20 becomes offset 40. A null pageNum or pageSize throws
        // NullPointerException on unboxing.
        adCodeDTO.setPageNum((pageNum - 1) * pageSize);

        // A missing merchant becomes -1L, the same value loadMailPO uses for headquarters edits.
        if (null == adCodeDTO.getMerchantId()) {
            adCodeDTO.setMerchantId(-1L);
        }

        return adCodeMapper.getAdCodeList(adCodeDTO);
    }

    @Override
    public List<PageTypePO> getPageTypes(PageTypePO pageType) throws Exception {
        return pageTypeMapper.getPageTypes(pageType);
    }

    @Override
    public List<CompanyInfoPO> getCompanyInfo(CompanyInfoPO companyInfo) throws Exception {
        return companyReadMapper.getCompanyInfo(companyInfo);
    }

    @Override
    public Map<String, String> getPlatFormInfos(String platforms) throws Exception {

        Map<String, Object> param = new HashMap<>();
        Map<String, String> result = new HashMap<>();

        // A null argument throws NullPointerException, and an empty string yields one empty
        // platform code.
        List<String> platform = Arrays.asList(platforms.split(","));
        // 1：标识平台 2：标识渠道
        param.put("type", 1);
        param.put("platform", platform);

        List<CompanyInfoPO> platformInfos = companyReadMapper.getPlatformInfos(param);

        // Builds a map from platform code to platform name; if a code appears twice, the row read
        // last wins.
        if (CollectionUtils.isNotEmpty(platformInfos)) {
            for (CompanyInfoPO infos : platformInfos) {
                result.put(infos.getPlatform(), infos.getPlatformName());
            }
        }
        return result;
    }

    @Override
    public Map<Long, String> getConfigInfos(Long companyId) throws Exception {

        Map<Long, String> result = new HashMap<>();

        Map<String, Object> param = new HashMap<>();

        List<Long> companyIds = new ArrayList<>();
        companyIds.add(companyId);
        param.put("companyIds", companyIds);

        List<CompanyInfoPO> configs = companyReadMapper.getConfigInfos(param);

        // A null mapper result is treated as no rows, so the method returns an empty map rather
        // than null.
        if (null == configs) {
            configs = new ArrayList<>();
        }

        for (CompanyInfoPO po : configs) {
            // A null or empty configs string is replaced on the row itself with a JSON object
            // holding an empty configs object, so every value in the map is JSON text.
            if (null == po.getConfigs() || "".equals(po.getConfigs())) {
                po.setConfigs("{\"configs\":{}}");
            }
            result.put(po.getCompanyId(), po.getConfigs());
        }

        return result;
    }

    @Override
    public Integer count(AdCodeReadDTO adCodeDTO) throws Exception {
        return adCodeMapper.count(adCodeDTO);
    }

    @Override
    public CompanyInfoPO getInfoByComId(Long companyId) throws Exception {
        CompanyInfoPO companyInfo = new CompanyInfoPO();
        companyInfo.setCompanyId(companyId);
        List<CompanyInfoPO> companyList = companyReadMapper.getCompanyInfo(companyInfo);
        // With several matches the first row is used. With none, the probe object is returned,
        // carrying only companyId, so the method never returns null.
        if (companyList != null && companyList.size() > 0) {
            companyInfo = companyList.get(0);
        }
        return companyInfo;
    }

    @Override
    public List<PageTypePO> selectPageSrc(PageTypeWriteDTO pageTypeWriteDTO) throws Exception {
        return pageTypeMapper.selectPageSrc(pageTypeWriteDTO);
    }

    @Override
    public boolean checkSrcNameUnique(PageTypeWriteDTO pageTypeWriteDTO) throws Exception {
        Integer size = pageTypeMapper.checkSrcNameUnique(pageTypeWriteDTO);
        // Any count of zero or less means the value is unused. A null count would throw on
        // unboxing. The check methods below follow the same rule.
        return size <= 0 ? true : false;
    }

    @Override
    public boolean ckeckUnique(AdCodeWriteDTO adCodeWriteDTO) throws Exception {
        Integer size = adCodeMapper.checkUnique(adCodeWriteDTO);
        return size <= 0 ? true : false;
    }

    @Override
    public boolean ckeckNameUnique(AdCodeWriteDTO adCodeWriteDTO) throws Exception {
        Integer size = adCodeMapper.checkNameUnique(adCodeWriteDTO);
        return size <= 0 ? true : false;
    }

    @Override
    public boolean checkPageUnique(PageTypeWriteDTO pageTypeWriteDTO) throws Exception {
        Integer size = adCodeMapper.checkPageUnique(pageTypeWriteDTO);
        return size <= 0 ? true : false;
    }

    @Override
    public boolean checkPageNameUnique(PageTypeWriteDTO pageTypeWriteDTO) throws Exception {
        Integer size = adCodeMapper.checkPageNameUnique(pageTypeWriteDTO);
        return size <= 0 ? true : false;
    }


    @Override
    public MailPO loadMailPO(Integer mcId, Integer platform) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // mcId is unboxed for the comparison, so a null mcId throws. When it matches the current
        // domain company, merchantId -1 marks a headquarters edit; otherwise mcId serves as both
        // company and merchant.
        int companyId = DomainContainer.getCompanyId().intValue();
        if (companyId == mcId) {//总部编辑用-1标识
            map.put("companyId", mcId);
            map.put("merchantId", -1L);
        } else {//商户编辑
            map.put("companyId", mcId);
            map.put("merchantId", mcId);
        }

        map.put("platform", platform);
        AdCodePO adCodePO = adCodeMapper.selectEmailSetting(map);
        // Returns null when there is no row, the row has no id, or both email and warnTime are
        // null. Otherwise a MailPO is built carrying only platform, warnTime and email.
        if (adCodePO != null && adCodePO.getId() != null) {
            if (adCodePO.getEmail() == null && adCodePO.getWarnTime() == null) {
                return null;
            }
        } else {
            return null;
        }
        MailPO mailPO = new MailPO();
        mailPO.setPlatform(platform);
        mailPO.setWarnTime(adCodePO.getWarnTime());
        mailPO.setEmail(adCodePO.getEmail());
        return mailPO;
    }

    @Override
    public Boolean isAdCodeExist(Integer mcId, Integer platform) throws Exception {
        // Scans every ad source the mapper returns and parses each platformCode as an integer. A
        // null or non-numeric code throws NumberFormatException. Returns true on the first match;
        // an empty or null list gives false.
        List<AdSourceReadDTO> adSourceReadDTO = adCodeMapper.isAdCodeExist();
        if (CollectionUtils.isNotEmpty(adSourceReadDTO)) {
            for (AdSourceReadDTO adSource : adSourceReadDTO) {
                String platformCode = adSource.getPlatformCode();
                Integer platfromNum = Integer.parseInt(platformCode);
                if (platfromNum.equals(platform)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 根据公司Id，从配置中获取流量基本参数
     */
    @Override
    public String[] getProbability(Long companyId) throws Exception {
        String companyIds = configService.get("probability.companyIds", -1);
        String adCodes = configService.get("probability.adCodes", -1);
        String assocCompanyIds = configService.get("associate.cate.companyIds", -1);
        String assocCodes = configService.get("associate.cate.Codes", -1);
        // 读取返回的在结果集的第一位，关联查询结果集在第二位。
        String[] retStrs = new String[]{"", ""};
        // Slot 0 gets the adCodes setting only when companyId appears in the comma list. For
        // example, "10,20" with companyId 20 sets it. Entries are parsed with Long.valueOf, so a
        // list like "10, 20" throws NumberFormatException, and a null companyId throws
        // NullPointerException.
        if (companyIds != null && companyIds.length() > 0) {
            String[] companyIdList = companyIds.split(",");
            // 如果参数中的companyId在配置公司列表中
            for (String s : companyIdList) {
                if (companyId.equals(Long.valueOf(s))) {
                    retStrs[0] = adCodes;
                    break;
                }
            }
        }
        // Slot 1 is decided independently of slot 0, and every branch returns the same two-element
        // array, with "" in any slot not filled.
        if (assocCompanyIds != null && assocCompanyIds.length() > 0) {
            String[] companyIdList = assocCompanyIds.split(",");
            for (String s : companyIdList) {
                if (companyId.equals(Long.valueOf(s))) {
                    retStrs[1] = assocCodes;
                    return retStrs;
                }
            }
            return retStrs;
        } else {
            return retStrs;
        }

    }

    @Override
    public List<AdCodeChannelPO> queryAdCodeChannelByAdCodeIdAndPlatformCode(AdCodeChannelPO adCodeChannelPO) throws SQLException {
        return adCodeMapper.queryAdCodeChannelByAdCodeIdAndPlatformCode(adCodeChannelPO);
    }

    @Override
    public FloorDTO queryFloorList(FloorReadDTO floorReadDTO) {

        Integer pageNum = floorReadDTO.getPageNum();
        Integer pageSize = floorReadDTO.getPageSize();
        // Same offset conversion as getAdCodeList. The count query below receives the DTO after
        // the change.
        floorReadDTO.setPageNum((pageNum - 1) * pageSize);

        List<FloorPO> floors = adCodeMapper.queryFloorList(floorReadDTO);

        Integer totalItem = adCodeMapper.queryFloorCount(floorReadDTO);

        FloorDTO dto = new FloorDTO();

        dto.setFloors(floors);

        dto.setTotalItem(totalItem);
        return dto;
    }

    @Override
    public List<PageFloorDTO> pageFloorInfos(FloorReadDTO floorReadDTO) {
        List<PageFloorDTO> resultList = new ArrayList<>();
        // Floors of the page type in the DTO; none gives an empty list.
        List<FloorPO> floorPOList = adCodeMapper.queryPageFloorByPageType(floorReadDTO.getPageType());
        if (CollectionUtils.isEmpty(floorPOList)) {
            return resultList;
        }
        List<Long> floorIds = new ArrayList<>();
        // Collectors.toMap throws IllegalStateException if two floors share an id.
        Map<Long, FloorPO> map = floorPOList.stream().collect(Collectors.toMap(FloorPO::getId, floorPO -> floorPO));
        for (FloorPO po : floorPOList) {
            floorIds.add(po.getId());
        }
        floorReadDTO.setFloorIds(floorIds);
        List<FloorChannelPO> channelPOList = adCodeMapper.queryFloorChannelByFloorIds(floorReadDTO);
        // Keyed by floorId, so two channel rows for the same floor make toMap throw. The DTO
        // filters must narrow the query to at most one row per floor.
        Map<Long, FloorChannelPO> channelPOMap = channelPOList.stream().collect(Collectors.toMap(FloorChannelPO::getFloorId, floorChannelPO -> floorChannelPO));
        for (Long floorId : channelPOMap.keySet()) {
            // The channel's sortNo, adCode and componentType overwrite those fields on the
            // mapper's FloorPO objects. A channel row whose floorId is not among the page's floors
            // makes map.get return null and throws.
            map.get(floorId).setSortNo(channelPOMap.get(floorId).getSortNo());
            map.get(floorId).setAdCode(channelPOMap.get(floorId).getAdCode());
            map.get(floorId).setComponentType(channelPOMap.get(floorId).getComponentType());
        }
        for (Long  floorId : map.keySet()) {
            FloorPO floorPO= map.get(floorId);
            PageFloorDTO pageFloorDTO = new PageFloorDTO();
            pageFloorDTO.setFloorId(floorId);
            pageFloorDTO.setFloorCode(floorPO.getFloorCode());
            pageFloorDTO.setFloorName(floorPO.getFloorName());
            pageFloorDTO.setComponentType(floorPO.getComponentType());
            // Floors with no matching channel get sortNo -1, so they sort first and the comparator
            // never meets a null.
            if (floorPO.getSortNo() == null) {
                pageFloorDTO.setSortNo(-1);
            } else {
                pageFloorDTO.setSortNo(floorPO.getSortNo());
            }
            pageFloorDTO.setAdCode(floorPO.getAdCode());
            resultList.add(pageFloorDTO);

        }
        // Ascending by sortNo. The HashMap iteration order above only decides the relative order
        // of floors with equal sortNo.
        resultList.sort(Comparator.comparing(PageFloorDTO::getSortNo));
        return resultList;
    }

    /**
     * @return 查询楼层接口
     */
    @Override
    public List<PageFloorDTO> queryFloorInfos(FloorReadDTO floorReadDTO) {
        // A cache hit is returned as-is, including an empty list, without touching the database.
        String pageFloorCacheKey = AdSourceCacheKey.PAGE_FLOOR_DB_KEY.getKey(floorReadDTO.getPageCode());
        List<PageFloorDTO> resultList = (List<PageFloorDTO>) redisCache.get(pageFloorCacheKey);
        if (resultList!=null){
            return resultList;
        }
        try {
            PageTypePO po = pageTypeMapper.selectByCode(floorReadDTO.getPageCode());
            // An unknown page code, or id 0, raises a business exception. A SQLException is only
            // logged, and the query below then uses whatever pageType the DTO already held.
            if (po == null || po.getId().equals(0L)) {
                throw OdyExceptionFactory.businessException("查询页面信息为空");
            } else {
                floorReadDTO.setPageType(po.getId());
            }
        } catch (SQLException e) {
            log.error(e.getMessage());
        }

        List<FloorPO> floorPOList = adCodeMapper.queryPageFloorByPageType(floorReadDTO.getPageType());
        // resultList is still null on this path, so a page with no floors returns null and nothing
        // is cached.
        if (CollectionUtils.isEmpty(floorPOList)) {
            return resultList;
        }
        List<Long> floorIds = new ArrayList<>();
        Map<Long, FloorPO> map = floorPOList.stream().collect(Collectors.toMap(FloorPO::getId, floorPO -> floorPO));
        for (FloorPO po : floorPOList) {
            floorIds.add(po.getId());
        }
        floorReadDTO.setFloorIds(floorIds);
        List<FloorChannelPO> channelPOList = adCodeMapper.queryFloorChannelByFloorIds(floorReadDTO);
        Map<Long, FloorChannelPO> channelPOMap = channelPOList.stream().collect(Collectors.toMap(FloorChannelPO::getFloorId, floorChannelPO -> floorChannelPO));
        for (Long floorId : channelPOMap.keySet()) {
            map.get(floorId).setSortNo(channelPOMap.get(floorId).getSortNo());
            map.get(floorId).setAdCode(channelPOMap.get(floorId).getAdCode());
            map.get(floorId).setComponentType(channelPOMap.get(floorId).getComponentType());
        }
        // The merge and sort below match pageFloorInfos; the finished list is then cached with the
        // expiry from PAGE_FLOOR_DB_KEY.
        resultList = new ArrayList<>();
        for (Long  floorId : map.keySet()) {
            FloorPO floorPO= map.get(floorId);
            PageFloorDTO pageFloorDTO = new PageFloorDTO();
            pageFloorDTO.setFloorId(floorId);
            pageFloorDTO.setFloorCode(floorPO.getFloorCode());
            pageFloorDTO.setFloorName(floorPO.getFloorName());
            pageFloorDTO.setComponentType(floorPO.getComponentType());
            if (floorPO.getSortNo() == null) {
                pageFloorDTO.setSortNo(-1);
            } else {
                pageFloorDTO.setSortNo(floorPO.getSortNo());
            }
            pageFloorDTO.setAdCode(floorPO.getAdCode());
            pageFloorDTO.setComponentType(floorPO.getComponentType());
            resultList.add(pageFloorDTO);

        }
        resultList.sort(Comparator.comparing(PageFloorDTO::getSortNo));
        redisCache.put(pageFloorCacheKey, resultList, AdSourceCacheKey.PAGE_FLOOR_DB_KEY.getExpireMins());
        return resultList;
    }

    @Override
    public FloorDTO pageFloor(FloorReadDTO floorReadDTO) {
        Integer pageNum = floorReadDTO.getPageNum();
        Integer pageSize = floorReadDTO.getPageSize();
        // Same page-number-to-offset rewrite as the other paged queries.
        floorReadDTO.setPageNum((pageNum - 1) * pageSize);

        List<FloorPO> pages = adCodeMapper.pageFloor(floorReadDTO);

        for (int i = 0; i < pages.size(); i++) {
            // Issues one platform-code query per returned row, attaching the codes to that row.
            pages.get(i).setPlatforms(adCodeMapper.queryPlatformCodes(pages.get(i).getPageType()));
        }

        Integer totalItem = adCodeMapper.pageFloorCount(floorReadDTO);
        FloorDTO dto = new FloorDTO();
        dto.setFloors(pages);
        dto.setTotalItem(totalItem);
        return dto;
    }

    @Override
    public boolean checkPageFloorCodeUnique(PageFloorDTO dto) {
        // Returns true when the floor code is already among the floors of the page type, the
        // reverse of the count-based checks.
        List<FloorPO> floorPOList = adCodeMapper.queryPageFloorByPageType(dto.getPageType());
        List<String> floorCodeList = new ArrayList<>();
        if (floorPOList != null && floorPOList.size() > 0) {
            for (FloorPO po : floorPOList) {
                floorCodeList.add(po.getFloorCode());
            }
        }
        return floorCodeList.contains(dto.getFloorCode());
    }

    @Override
    public boolean checkFloorCodeUnique(FloorWriteDTO floorDTO) {
        Integer size = adCodeMapper.checkFloorCodeUnique(floorDTO);
        return size <= 0 ? true : false;
    }

    @Override
    public boolean checkFloorNameUnique(FloorWriteDTO floorDTO) {
        Integer size = adCodeMapper.checkFloorNameUnique(floorDTO);
        return size <= 0 ? true : false;
    }

    @Override
    public FloorChannelWriteDTO queryFloorChannels(FloorChannelDTO floorReadDTO) {
        FloorChannelWriteDTO floorChannelWriteDTO = new FloorChannelWriteDTO();
        // Collects distinct platform codes as strings, and builds a separate list of distinct
        // channel codes. A null platformCode throws NullPointerException in the contains check.
        // Every channel row is copied into FloorChannelDTOs.
        List<FloorChannelPO> pos = adCodeMapper.selectFloorChannels(Long.valueOf(floorReadDTO.getFloorId()));
        List<String> plateforms = new ArrayList<>();
        List<String> channels = new ArrayList<>();
        if (pos != null && pos.size() > 0) {
            for (FloorChannelPO po : pos) {
                if (!plateforms.contains(po.getPlatformCode().toString())) {
                    plateforms.add(String.valueOf(po.getPlatformCode()));
                }
                if (!channels.contains(po.getChannelCode())) {
                    channels.add(po.getChannelCode());
                }
            }
        }
        floorChannelWriteDTO.setPlateforms(plateforms);
        List<FloorChannelDTO> dtos = BeanUtils.copyList(pos, FloorChannelDTO.class);
        floorChannelWriteDTO.setFloorChannels(dtos);
        return floorChannelWriteDTO;
    }

    @Override
    public boolean checkFloorSortNoUnique(FloorChannelDTO floorDTO) {
        Integer size = adCodeMapper.checkFloorSortNoUnique(floorDTO);
        return size <= 0 ? true : false;
    }

    @Override
    public boolean checkFloorSortNoExistInOtherFloor(FloorChannelDTO floorDTO) {
        Integer size = adCodeMapper.checkFloorSortNoExistInOtherFloor(floorDTO);
        return size <= 0 ? true : false;
    }

    @Override
    public List<FloorPO> queryFloorCodeList() {
        return adCodeMapper.queryFloorCodeList();
    }

    @Override
    public List<FloorPO> queryFloorName(FloorReadDTO floorDTO) {
        return adCodeMapper.queryFloorNameList(floorDTO);
    }

    @Override
    public FloorChannelPO selectFloorChannelByFloorIdAndPlateformAndChannelCode(FloorChannelDTO floorChannelDTO) {
        return adCodeMapper.selectFloorChannel(floorChannelDTO);
    }

    @Override
    public boolean checkFloorChannelByPlatform(FloorChannelDTO dto) {
        Integer size = adCodeMapper.checkFloorChannelByPlatform(dto);
        return size <= 0 ? true : false;
    }
}
