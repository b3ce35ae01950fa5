/*
 * Serves ad slots (ad codes) and their ad sources by combining database queries with two kinds of
 * cache. The first kind is LoadingCaches that query on a miss. The second is ConcurrentHashMap
 * snapshots of codes, grouped sources, presets and page types, which tryReload rebuilds and
 * cleanCache, clearAdBaseCache and reSetPresetById patch. The main path, getAdSourceListByAdCode,
 * validates the request and resolves each code. It collects sources for the exact dimension,
 * climbs the area tree and falls back to the -1 dimension until the slot limit is met, then sorts,
 * reorders, truncates and pages. Preset methods reorder sources by stored sort JSON.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.calvatro.ad.business.read.dao.ad.AdCodeMapper;
import com.calvatro.ad.business.read.dao.ad.AdPresetMapper;
import com.calvatro.ad.business.read.dao.ad.AdSourceMapper;
import com.calvatro.ad.business.read.dao.ad.PageTypeMapper;
import com.calvatro.ad.business.read.manage.AbstractDBService;
import com.calvatro.ad.business.read.manage.AdBaseReadManage;
import com.calvatro.ad.business.read.manage.AdSourceReadManage;
import com.calvatro.ad.business.read.manage.AreaReadManage;
import com.calvatro.ad.business.read.manage.CMSManage;
import com.calvatro.ad.business.read.manage.ConfigService;
import com.calvatro.ad.business.read.manage.LinkUrlManage;
import com.calvatro.ad.business.read.manage.MerchantManage;
import com.calvatro.ad.business.read.manage.ProductManage;
import com.calvatro.ad.business.utils.AdCodeKey;
import com.calvatro.ad.business.utils.AdSourceKey;
import com.calvatro.ad.business.utils.AdSourceMapKey;
import com.calvatro.ad.business.utils.Collections3;
import com.calvatro.ad.business.utils.ConfigUtil;
import com.calvatro.ad.model.constant.AdCodeTypeEnum;
import com.calvatro.ad.model.constant.AdReferenceTypeEnum;
import com.calvatro.ad.model.constant.PlatformTypeEnum;
import com.calvatro.ad.model.dto.AdCodeReadDTO;
import com.calvatro.ad.model.dto.AdPresetDTO;
import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.dto.AdSourceReadDTO;
import com.calvatro.ad.model.dto.FloorChannelDTO;
import com.calvatro.ad.model.dto.MerchantReadDTO;
import com.calvatro.ad.model.dto.StoreReadDTO;
import com.calvatro.ad.model.po.AdBaseCodePO;
import com.calvatro.ad.model.po.AdCodeChannelPO;
import com.calvatro.ad.model.po.AdCodePO;
import com.calvatro.ad.model.po.AdPresetPO;
import com.calvatro.ad.model.po.AdSourceChannelPO;
import com.calvatro.ad.model.po.AdSourceMerchantAreaPO;
import com.calvatro.ad.model.po.AdSourcePO;
import com.calvatro.ad.model.po.AreaPO;
import com.calvatro.ad.model.po.FloorChannelPO;
import com.calvatro.ad.model.po.MailReadPo;
import com.calvatro.ad.model.po.MerchantPO;
import com.calvatro.ad.model.po.PageTypePO;
import com.calvatro.ad.model.po.StorePO;
import com.calvatro.ad.model.vo.AdPresetVO;
import com.calvatro.ad.model.vo.AdSourceDetailVO;
import com.calvatro.ad.model.vo.AdSourceVO;
import com.calvatro.ad.model.vo.FloorVO;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.caddy.SystemContextThreadFactory;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.search.whale.api.model.MerchantProduct;
import com.calvatro.search.whale.api.model.Product;
import com.calvatro.search.whale.api.model.SearchResponse;
import com.calvatro.search.whale.api.model.req.PointSearchRequest;
import com.calvatro.search.whale.api.model.req.SearchMerchantProductRequest;
import com.calvatro.search.whale.api.model.resp.SearchMerchantProductResponse;
import com.calvatro.search.whale.api.model.selectionproduct.SelectionSearchRequest;
import com.calvatro.search.whale.api.model.selectionproduct.SelectionSearchResponse;
import com.calvatro.search.whale.api.service.SearchClient;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.product.MerchantProductReadWithCacheService;
import ody.soa.product.request.MerchantProductListStoreMerchantProductWithCacheRequest;
import ody.soa.product.response.MerchantProductListStoreMerchantProductWithCacheResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 广告核心处理类
 */
@Component
public class AdSourceReadManageImpl extends AbstractDBService implements AdSourceReadManage {

    static Logger log = LoggerFactory.getLogger(AdSourceReadManageImpl.class);

    /**
     * FastDateFormat is thread-safe, so this one shared instance can format the nowDate, startTime
     * and endTime query parameters and cacheTimeStr from request threads and from the pool threads
     * started in getAdSources at the same time.
     */
    static FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

    /**
     * Read only by cleanCache. Its "useAdCache.adCacheKey" flag decides whether a clean rebuilds
     * the hand-built maps or invalidates the LoadingCaches.
     */
    @Autowired
    ConfigService configService;

    //最大缓存广告位的数量
    private long autoCacheSize = ConfigUtil.getLong("autoCacheSize", 10000L);

    /**
     * Instance fields initialise in declaration order, so these settings must stay above the cache
     * builders that read them. Moving a builder above them would build it with zero values.
     */
    private long adsExpireAfterAccessTime = ConfigUtil.getLong("adsExpireAfterAccessTime", 15L);

    /**
     * Minutes after a write before entries of adSourceCache and adSourceCacheByKey expire. The
     * default is 15.
     */
    private long adsExpireAfterWriteTime = ConfigUtil.getLong("adsExpireAfterWriteTime", 15L);

    private long adcExpireAfterAccessTime = ConfigUtil.getLong("adcExpireAfterAccessTime", 120L);

    /**
     * Minutes after a write before entries of adCodeCache and adCodeCacheKey expire. The default
     * is 120.
     */
    private long adcExpireAfterWriteTime = ConfigUtil.getLong("adcExpireAfterWriteTime", 120L);

    /**
     * Compared with the cleanType argument of cleanCache to choose which caches are cleared.
     */
    private static String ADCODE;

    private static String ADSOURCE;

    private static String ALL;

    /**
     * Offset in milliseconds added to now to form the startTime of the window that the snapshot
     * reloads pass to selectAdListByStartTimeAndEndTime. 360000 ms is 6 minutes.
     */
    private static long loadCacheAddTime;

    static {
        // The static block runs before any instance exists, so the properties file is loaded
        // before the ConfigUtil.getLong calls in the field initialisers read their settings.
        ConfigUtil.loadPropertiesFile("adService.properties");
        ADCODE = "adCode";
        ADSOURCE = "adSource";
        ALL = "all";
        loadCacheAddTime = 360000; //毫秒
    }

    @Autowired
    private PageTypeMapper pageTypeMapper;

    @Autowired
    private AdCodeMapper adCodeMapper;

    @Autowired
    private AdSourceMapper adSourceMapper;

    @Autowired
    private AdPresetMapper adPresetMapper;

    @Autowired
    private ProductManage productManageImpl;

    @Autowired
    private CMSManage cmsManageImpl;

    @Autowired
    private MerchantManage merchantManageImpl;

    @Autowired
    private LinkUrlManage linkUrlManageImpl;

    @Autowired
    private AreaReadManage areaReadManageImpl;

    /**
     * Source of ad code rows for getAdCodePOfromDB, clearAdBaseCache, adCodeReload and
     * getPresetAdSourceList. getProbability also supplies the comma-separated code lists used by
     * calProbability and calCategoryAd.
     */
    @Autowired
    private AdBaseReadManage adBaseReadManage;

    /**
     * A second injection of the same MerchantManage type. The request path uses this field for
     * store-to-merchant lookup and merchant validation, while getAdSourceDetail uses
     * merchantManageImpl.
     */
    @Autowired
    private MerchantManage merchantManage;


    /**
     * Product lookup used by processProductAd and getAdSourceDetail to attach product data and
     * names to ads.
     */
    @Resource
    MerchantProductReadWithCacheService merchantProductReadWithCacheService;

    /**
     * Used by getAdSources to load the codes of one page in parallel. A SynchronousQueue holds no
     * tasks, so each submit needs a free or new thread. Once 200 threads are busy, the default
     * abort policy makes submit throw RejectedExecutionException.
     */
    private final static ExecutorService es = new ThreadPoolExecutor(60, 200,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            SystemContextThreadFactory.getInstance());

    /**
     * Cache of ad code rows keyed by page code, comma-separated code string and platform, loaded
     * by getAdCodes. When getAdCodes throws because nothing matched, the failure reaches the
     * caller wrapped by LoadingCache.get and nothing is stored, so the next call queries again.
     */
    private LoadingCache<AdCodeKey, List<AdCodePO>> adCodeCache = CacheBuilder.newBuilder()
            .concurrencyLevel(8)
            .maximumSize(autoCacheSize)
            .expireAfterWrite(adcExpireAfterWriteTime, TimeUnit.MINUTES)
            .recordStats()
            .build(
                    new CacheLoader<AdCodeKey, List<AdCodePO>>() {
                        @Override
                        public List<AdCodePO> load(AdCodeKey key) throws Exception {
                            return getAdCodes(key.getPageCode(), key.getAdCode(), key.getPlatform());
                        }
                    }
            );

    /**
     * Serves getAdSourceList(AdReadDTO). Each entry is the map that getAdSources builds for one
     * key, keyed by ad code and holding that code's sources.
     */
    private LoadingCache<AdSourceKey, Map<String, List<AdSourceVO>>> adSourceCache = CacheBuilder.newBuilder()
            .concurrencyLevel(8)
            .maximumSize(autoCacheSize)
            .expireAfterWrite(adsExpireAfterWriteTime, TimeUnit.MINUTES)
            .recordStats()
            .build(
                    new CacheLoader<AdSourceKey, Map<String, List<AdSourceVO>>>() {
                        @Override
                        public Map<String, List<AdSourceVO>> load(AdSourceKey key) throws Exception {
                            return getAdSources(key);
                        }
                    }
            );

    /**
     * Single ad code per key, loaded by getAdCodesByKey. LoadingCache refuses null values, which
     * is why that loader returns an empty AdCodePO on a miss. The empty object stays cached until
     * the write expiry passes.
     */
    private LoadingCache<AdCodeKey, AdCodePO> adCodeCacheKey = CacheBuilder.newBuilder()
            .concurrencyLevel(8)
            .maximumSize(autoCacheSize)
            .expireAfterWrite(adcExpireAfterWriteTime, TimeUnit.MINUTES)
            .recordStats()
            .build(
                    new CacheLoader<AdCodeKey, AdCodePO>() {
                        @Override
                        public AdCodePO load(AdCodeKey key) throws Exception {
                            return getAdCodesByKey(key);
                        }
                    }
            );

    /**
     * Loads through getAdSourcesByAdCode, which groups a code's sources by area code or merchant
     * id string.
     */
    private LoadingCache<AdSourceKey, Map<String, List<AdSourceVO>>> adSourceCacheByKey = CacheBuilder.newBuilder()
            .concurrencyLevel(8)
            .maximumSize(autoCacheSize)
            .expireAfterWrite(adsExpireAfterWriteTime, TimeUnit.MINUTES)
            .recordStats()
            .build(
                    new CacheLoader<AdSourceKey, Map<String, List<AdSourceVO>>>() {
                        @Override
                        public Map<String, List<AdSourceVO>> load(AdSourceKey key) throws Exception {
                            return getAdSourcesByAdCode(key);
                        }
                    }
            );

    /**
     * Snapshot of ad codes. adCodeReload fills it in bulk, while getAdCodePOfromDB,
     * getPresetAdSourceList and clearAdBaseCache add entries. clearAdSourceCache, clearAdBaseCache
     * and adSourceReload scan it. Bulk reloads build a new map and then swap the reference, so a
     * scan in progress keeps the old map.
     */
    private Map<AdCodeKey, AdCodePO> adCodeCacheMap = new ConcurrentHashMap<AdCodeKey, AdCodePO>();

    /**
     * Per code and request key, the code's sources grouped by AdSourceMapKey (area, channel,
     * merchant, store, platform). adSourceReload rebuilds it, and adSourceCacheReload replaces one
     * entry at a time.
     */
    private Map<AdSourceKey, Map<AdSourceMapKey, List<AdSourceVO>>> adSourceCacheMap = new ConcurrentHashMap<AdSourceKey, Map<AdSourceMapKey, List<AdSourceVO>>>();

    /**
     * Presets grouped by their time point, loaded by adPresetReload and patched by
     * reSetPresetById. getAdPresetMapByNow returns the groups whose time has been reached.
     */
    private Map<Date, List<AdPresetPO>> adPresetCacheMap = new ConcurrentHashMap<Date, List<AdPresetPO>>();

    /**
     * Time of the last preset load. reSetPresetById only re-adds a preset whose time point lies
     * within five minutes of it.
     */
    private Date adPresetCacheTime = new Date();

    /**
     * Page type id to PageTypePO, used to turn AdCodePO.getPageType() into the page code that
     * AdCodeKey and AdSourceKey need. It must be loaded before codes are keyed, which adCodeReload
     * ensures by calling pageTypeReload first.
     */
    private Map<Long, PageTypePO> pageTypeMap = new ConcurrentHashMap<Long, PageTypePO>();

    /**
     * adSourceLinkReload replaces it with an empty map, and tryReload logs its size.
     */
    private Map<AdSourceKey, List<AdSourceVO>> adSourceLinkCacheMap = new ConcurrentHashMap<AdSourceKey, List<AdSourceVO>>();


    /**
     * 通过缓存获取广告源
     *
     * @param dto
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, List<AdSourceVO>> getAdSourceList(AdReadDTO dto) throws Exception {
        // The key copies code, area, company, merchant, page, platform and system from the request
        // but not store or channel. Requests that differ only in those two fields therefore share
        // one adSourceCache entry.
        AdSourceKey adSourceKey = new AdSourceKey();
        adSourceKey.setAdCode(dto.getAdCode());
        adSourceKey.setAreaCode(dto.getAreaCode());
        adSourceKey.setCompanyId(dto.getCompanyId());
        adSourceKey.setMerchantId(dto.getMerchantId());
        adSourceKey.setPageCode(dto.getPageCode());
        adSourceKey.setPlatform(dto.getPlatform());
        adSourceKey.setSystemId(dto.getSystemId());

        // On a miss the loader runs getAdSources. A loader exception is rethrown by
        // LoadingCache.get wrapped in ExecutionException.
        return adSourceCache.get(adSourceKey);
    }

    /**
     * 直接查库
     *
     * @param dto
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, List<AdSourceVO>> getAdSourceListByAdCode(AdReadDTO dto) throws Exception {
        // Result keyed by each requested code string. Codes with no slot row or no ads still get
        // an entry holding an empty list.
        Map<String, List<AdSourceVO>> map = new HashMap<>();

        // 页面名
        String pageCode = dto.getPageCode();
        Long companyId = dto.getCompanyId();
        String codes = dto.getAdCode();
        Integer platform = dto.getPlatform();
        Long areaOrMerId = dto.getAreaCode();
        Long merchantId = dto.getMerchantId();
        Long storeId = dto.getStoreId();
        //先检验区域是否存在
        if (areaOrMerId != null&&!areaOrMerId.equals(-1L)&&!areaOrMerId.equals(0L)) {
            AreaPO areaPOcheck = areaReadManageImpl.getArea(areaOrMerId);
            if (areaPOcheck == null) {
                throw OdyExceptionFactory.businessException("190002");
            }
        }
        //传storeId 不传 商家Id
        if (storeId != null && storeId != -1L && (merchantId == null || merchantId == -1L)) {
            merchantId=merchantManage.getMerchantIdByStoreId(storeId);
            log.info("merchantId:"+merchantId);
        }
        //再检验商家是否存在
        if (merchantId != null && !merchantId.equals(-1L)) {
            MerchantReadDTO merchantReadDTO=new MerchantReadDTO();
            merchantReadDTO.setMerchantId(merchantId);
            merchantReadDTO.setPageStart(0);
            List<MerchantPO> merchants= merchantManage.getMerchants(merchantReadDTO);
            if(merchants==null||merchants.size()==0){
                throw OdyExceptionFactory.businessException("190003");
            }
        }

        // The caller's systemId is overwritten with 1, the same value the snapshot reloads put
        // into their AdSourceKey.
        dto.setSystemId(1L);
        if (merchantId == null) {
            merchantId = -1L;
        }
        // Area and merchant share one id slot. When a merchant is known its id replaces the area.
        // For example, merchantId 88 with areaCode 42 gives areaOrMerId 88.
        if (!merchantId.equals(-1L)) {
            areaOrMerId = merchantId;
        }
        // The resolved company is written back to the DTO because the keys and queries below read
        // dto.getCompanyId(), not this local.
        if (companyId == null) {
            companyId = SystemContext.getCompanyId();
            if (companyId == null) {
                throw OdyExceptionFactory.businessException("190004");
            }
            dto.setCompanyId(companyId);
        }
        //页面标识和平台不能为空
        if (pageCode == null || platform == null) {
            throw OdyExceptionFactory.businessException("190005");
        }
        String pageCodeCase = pageCode.toLowerCase();
        //检测页面标识与平台是否匹配
        boolean match = true;
        if (pageCodeCase.contains("app") && !(platform.intValue() == PlatformTypeEnum.APP.getCode())) {
            match = false;
        }
        if (pageCodeCase.contains("h5") && !(platform.intValue() == PlatformTypeEnum.H5.getCode())) {
            match = false;
        }
        if (pageCodeCase.contains("pc") && !(platform.intValue() == PlatformTypeEnum.PC.getCode())) {
            match = false;
        }
        if (pageCodeCase.contains("tv") && !(platform.intValue() == PlatformTypeEnum.TV.getCode())) {
            match = false;
        }
        //不允许为空
        if (codes == null) {
            throw OdyExceptionFactory.businessException("190007");
        }
        //四级区域取上级区域
        if (areaOrMerId != null) {
            AreaPO area = areaReadManageImpl.getArea(areaOrMerId);
            if (area != null && area.getLevel().intValue() == 4) {
                areaOrMerId = area.getParentCode();
            }
        } else {
            //使用merchantId
            if (dto.getMerchantId() != null) {
                areaOrMerId = dto.getMerchantId();
            }
        }
        if (areaOrMerId == null) {
            throw OdyExceptionFactory.businessException("190008");
        }
        //codes可以是多个
        if (StringUtils.isNotBlank(dto.getAdCode())) {
            String adCodeStr = dto.getAdCode();
            String[] adCodes = adCodeStr.split(",");
            // One query loads every requested code for merchant -1 and caches each row in
            // adCodeCacheMap. On a duplicate code the merge function keeps the later row. This map
            // is the fallback when the per-code lookup below finds nothing.
            Map<String, AdCodePO> adCodePOS = getAdCodePOfromDB(dto).stream().collect(
                    Collectors.toMap(x->x.getCode(),Function.identity(), (earlier, later) -> later)
            );
            //从adCode中取出区域广告
            for (int i = 0; i < adCodes.length; i++) {
                // Built the same way as the keys that getAdCodePOfromDB(dto) stores, so the
                // per-code read and the batch read agree on the cache entry.
                AdCodeKey adCodeKey = new AdCodeKey();
                adCodeKey.setPageCode(dto.getPageCode());
                adCodeKey.setCompanyId(dto.getCompanyId());
                adCodeKey.setPlatform(PlatformTypeEnum.PC.getCode());  //查DB时platform用pc不然查不到
                adCodeKey.setAdCode(adCodes[i]);
                adCodeKey.setMerchantId(-1L);

                // The source key carries the resolved merchant but the request's raw area code.
                // The lookups below select their group by this key's area, merchant, store,
                // platform and channel fields.
                AdSourceKey adSourceKey = new AdSourceKey();
                adSourceKey.setCompanyId(dto.getCompanyId());
                adSourceKey.setPageCode(dto.getPageCode());
                adSourceKey.setPlatform(dto.getPlatform());
                adSourceKey.setSystemId(dto.getSystemId());
                adSourceKey.setMerchantId(merchantId);
                adSourceKey.setStoreId(dto.getStoreId());
                adSourceKey.setAdCode(adCodes[i]);
                adSourceKey.setChannelCode(dto.getChannelCode());
                adSourceKey.setAreaCode(dto.getAreaCode());

                // This overload returns an empty AdCodePO instead of null when nothing matches.
                // The id check below is what detects an unknown code.
                AdCodePO adCodePO=getAdCodePOfromDB(adCodeKey);
                if (adCodePO==null) {
                    adCodePO = adCodePOS.get(adCodes[i]);
                }
                // These request values are written onto the code object, which is also the value
                // held in adCodeCacheMap. adSourceCacheReload builds its key from the object's
                // platform and channel, and the channel link rewrite reads its appCode.
                adCodePO.setChannelCode(dto.getChannelCode()); //不为空就是白名单
                adCodePO.setPlatform(dto.getPlatform());
                adCodePO.setAreaCode(dto.getAreaCode());
                adCodePO.setMerchantId(merchantId);
                adCodePO.setStoreId(dto.getStoreId());
                adCodePO.setAppCode(dto.getAppCode());
                // An unknown code still appears in the result, with an empty list.
                if (adCodePO == null || adCodePO.getId() == null) {
                    map.put(adCodes[i], new ArrayList<>());
                    continue;
                }

                //区域广告
                List<AdSourceVO> adSourceVOS = getAdSourceFromCache(adCodePO, adSourceKey, areaOrMerId.toString());
                // The slot's limit can be replaced by a per-channel, per-platform limit. For
                // example, a slot limit of 10 with a channel row limit of 4 serves at most 4 ads.
                Integer limit = adCodePO.getSourceSizeLimit();
                //微调codes下存在渠道的广告的数量
                AdCodeChannelPO adCodeChannelDTO = new AdCodeChannelPO();
                adCodeChannelDTO.setAdCodeId(adCodePO.getId().toString());
                adCodeChannelDTO.setPlatformCode(Long.parseLong(dto.getPlatform().toString()));
                adCodeChannelDTO.setChannelCode(dto.getChannelCode());
                AdCodeChannelPO adCodeChannelPO = adCodeMapper.queryAdCodeChannelByAdCodeIdAndChannelCodeAndPlatformCode(adCodeChannelDTO);
                if (adCodeChannelPO != null){
                    Long sourceLimit = adCodeChannelPO.getSourceSizeLimit();
                    if (sourceLimit != null) {
                        limit = Integer.parseInt(sourceLimit.toString());
                    }
                }
                // Each pass first moves to the parent area, then adds that level's ads, skipping
                // ids already collected, until the limit is met, level 1 is reached or a parent
                // lookup returns null. Example: limit 5 and 2 ads at a level-3 area; the level-2
                // parent adds up to 3 more, and level 1 is tried only if still short.
                AreaPO areaPO = areaReadManageImpl.getArea(areaOrMerId);
                while (areaPO != null && areaPO.getLevel().intValue() > 1 && adSourceVOS.size() < limit) {
                    areaPO =areaReadManageImpl.getArea(areaPO.getParentCode());
                    int length = limit - adSourceVOS.size();
                    adSourceKey.setAreaCode(areaPO.getCode());
                    List<AdSourceVO> adSourceVOS1 = getAdSourceFromCache(adCodePO, adSourceKey, areaPO.getCode().toString());
                    if (adSourceVOS1 != null && adSourceVOS1.size() > 0) {
                        addAdSourceDistinctById(adSourceVOS,adSourceVOS1,length);
                    }
                }

                //数量不足时用全部(-1)维度的广告补齐
                if (adSourceVOS.size() < limit && !"-1".equals(areaOrMerId.toString())) {
                    int length = limit - adSourceVOS.size();
                    List<AdSourceVO> adSourceVOS1 = null;
                    if (areaPO != null) {
                        adSourceKey.setAreaCode(-1L);
                        adCodePO.setAreaCode(-1L);
                        adSourceVOS1 = getAdSourceFromCache(adCodePO, adSourceKey, "-1");
                    }else if(storeId != null){
                        if(storeId.equals(-1L)){
                            adSourceKey.setMerchantId(-1L);
                            adCodePO.setMerchantId(-1L);
                            adSourceVOS1 = getAdSourceFromCache(adCodePO, adSourceKey, "-1");
                        }else{
                            adSourceKey.setStoreId(-1L);
                            adCodePO.setStoreId(-1L);
                            adSourceVOS1 = getAdSourceFromCache(adCodePO, adSourceKey, "-1");
                            //将商家下的网点广告加入
                            List<AdSourceVO> adSourceVOS2 = getAdSourceFromCache(adCodePO, adSourceKey, adSourceKey.getMerchantId().toString());
                            adSourceKey.setMerchantId(-1L);
                            adCodePO.setMerchantId(-1L);
                            List<AdSourceVO> adSourceVOS3 = getAdSourceFromCache(adCodePO, adSourceKey, "-1");
                            if (adSourceVOS2 != null && adSourceVOS2.size()>0){
                                adSourceVOS1.addAll(adSourceVOS2);
                            }
                            if (adSourceVOS3 != null && adSourceVOS3.size()>0){
                                adSourceVOS1.addAll(adSourceVOS3);
                            }

                        }
                    }
                    if (adSourceVOS1 != null && adSourceVOS1.size() > 0) {
                        addAdSourceDistinctById(adSourceVOS,adSourceVOS1,length);
                    }
                }

                //排序
                adSourceVOS = adSourceVOS.stream().sorted(Comparator.comparing(AdSourceVO::getSort)).collect(Collectors.toList());
                //清洗图片地址
                for (AdSourceVO adSourceVO:adSourceVOS){
                    // An image url of exactly "#" is sent back as an empty string.
                    if ("#".equals(adSourceVO.getImageUrl())){
                        adSourceVO.setImageUrl("");
                    }
                }
                if (CollectionUtils.isNotEmpty(adSourceVOS)) {
                    //按标签规则排序
                    adSourceVOS = adSourceRule(adSourceVOS, dto);
                }
                //限制个数
                if (adSourceVOS.size() > limit) {
                    adSourceVOS = adSourceVOS.subList(0, limit);
                }

                // start is a 1-based page number and count is the page size. With 7 ads and count
                // 3, start 2 gives subList(3, 6), start 3 gives subList(6, 7), and start 4 gives
                // an empty list because 7 is not above 9.
                List<AdSourceVO> retList =new ArrayList<>();
                if (adSourceVOS.size() > (dto.getStart()-1)*dto.getCount()) {
                    if (adSourceVOS.size() < (dto.getStart()) * dto.getCount()) {
                        retList = adSourceVOS.subList((dto.getStart() - 1) * dto.getCount(), adSourceVOS.size());
                    }else {
                        retList = adSourceVOS.subList((dto.getStart() - 1) * dto.getCount(), dto.getStart() * dto.getCount());
                    }
                }
                map.put(adCodes[i], retList);
            }
        }

        // Countdown text is stamped first. calProbability then may move one ad to the front of
        // each configured code's list.
        calcAdSourceCountdown(map);
        calProbability(dto.getCompanyId(),map);
        return map;
    }

    /**
     * Reads enabled codes for the key's company, page, platform, code and merchant in one page of
     * Integer.MAX_VALUE rows and takes the first. The result is stored in adCodeCacheMap under the
     * given key even when it is the empty placeholder.
     */
    private AdCodePO getAdCodePOfromDB(AdCodeKey adCodeKey) throws Exception {
        AdCodeReadDTO adParam = new AdCodeReadDTO();
        adParam.setPageNum(1);
        adParam.setCompanyId(adCodeKey.getCompanyId());
        adParam.setPageSize(Integer.MAX_VALUE);
        adParam.setIsEnabled(true);
        adParam.setPlatform(adCodeKey.getPlatform());
        adParam.setCode(adCodeKey.getAdCode());
        adParam.setPageCode(adCodeKey.getPageCode());
        adParam.setMerchantId(adCodeKey.getMerchantId());
        List<AdCodePO> adList = adBaseReadManage.getAdCodeList(adParam);
        AdCodePO adCodePO;
        if (CollectionUtils.isNotEmpty(adList)) {
            adCodePO=adList.get(0);
        }else {
            adCodePO=new AdCodePO();
        }
        adCodeCacheMap.put(adCodeKey,adCodePO);
        return  adCodePO;
    }

    /**
     * Batch read for all requested codes with platform 1 and merchant -1 fixed. A blank code
     * string skips the query and returns an empty list.
     */
    private List<AdCodePO> getAdCodePOfromDB(AdReadDTO dto) throws Exception{
        String adCodeStr = dto.getAdCode();
        List<AdCodePO> adList =new ArrayList<>();
        if (StringUtils.isNotBlank(adCodeStr)) {
            List<String> adCodes = Arrays.stream(adCodeStr.split(",")).collect(Collectors.toList());
            AdCodeReadDTO adParam = new AdCodeReadDTO();
            adParam.setPageNum(1);
            adParam.setCompanyId(dto.getCompanyId());
            adParam.setPageSize(Integer.MAX_VALUE);
            adParam.setIsEnabled(true);
            adParam.setPlatform(1);
            adParam.setCodes(adCodes);
            adParam.setPageCode(dto.getPageCode());
            adParam.setMerchantId(-1L); //全部维度的数据
            adList = adBaseReadManage.getAdCodeList(adParam);
        }
        if (CollectionUtils.isNotEmpty(adList)) {
            // Each row is cached under a key of page, company, PC platform, code and merchant -1,
            // the same shape the per-code lookup in getAdSourceListByAdCode uses.
            for (AdCodePO adCodePO : adList) {
                AdCodeKey adCodeKey = new AdCodeKey();
                adCodeKey.setPageCode(dto.getPageCode());
                adCodeKey.setCompanyId(dto.getCompanyId());
                adCodeKey.setPlatform(PlatformTypeEnum.PC.getCode());  //查DB时platform用pc不然查不到
                adCodeKey.setAdCode(adCodePO.getCode());
                adCodeKey.setMerchantId(-1L);
                adCodeCacheMap.put(adCodeKey, adCodePO);
            }
        }
        return adList;
    }

    /**
     * Reorders ads by the request's labels, and does nothing when no labels are sent. Ads whose
     * comma-separated labels contain any requested label go first; the rest follow, each group
     * keeping its input order. Ads without labels always go to the second group. With rule 0, an
     * ad matching no requested label is left out.
     */
    private List<AdSourceVO> adSourceRule(List<AdSourceVO> adSourceVOS,AdReadDTO dto) {
        List<String> labels = dto.getLabels();
        if (CollectionUtils.isEmpty(labels)) {
            return adSourceVOS;
        }

        // Example with requested labels [a, b]: ad1 "b,c" with rule 0 goes first, ad2 with null
        // labels goes second, ad3 "x" with rule 1 goes second, and ad4 "x" with rule 0 is dropped.
        // The result is [ad1, ad2, ad3].
        List<AdSourceVO> labelFirst = new ArrayList<>();
        List<AdSourceVO> labelSecond = new ArrayList<>();
        for (AdSourceVO adSourceVO : adSourceVOS) {
            String labelsStr = adSourceVO.getLabels();
            if (labelsStr == null) {
                labelSecond.add(adSourceVO);
                continue;
            }
            String[] labelsSt = labelsStr.split(",");
            int i = 0;
            int labelRule = adSourceVO.getLabelRule();
            for (String label : labels) {
                if (labelRule == 0) {
                    if (ArrayUtils.contains(labelsSt, label)) {
                        labelFirst.add(adSourceVO);
                        break;
                    }
                } else {
                    // Any other rule puts the ad in the first group on its first matching label,
                    // and in the second group once no requested label has matched.
                    if (ArrayUtils.contains(labelsSt, label)) {
                        labelFirst.add(adSourceVO);
                        break;
                    } else if (++i == labels.size()) {
                        labelSecond.add(adSourceVO);
                    }
                }
            }
        }
        labelFirst.addAll(labelSecond);

        return labelFirst;
    }

    /**
     * Appends at most length ads from the second list to the first, in order, skipping any id
     * already present, including ids repeated inside the second list. Example: existing ids {1,
     * 2}, candidates [2, 3, 3, 4, 5] and length 2 append 3 and 4.
     */
    private void addAdSourceDistinctById(List<AdSourceVO> adSourceVOS, List<AdSourceVO> adSourceVOS1,int length) {
        Set<Long> adSourceIdSet = new HashSet<>();
        for (AdSourceVO adSourceVO : adSourceVOS) {
            adSourceIdSet.add(adSourceVO.getId());
        }
        Integer i = length;
        for (AdSourceVO vo : adSourceVOS1) {
            if(i <= 0){
                break;
            }
            if (!adSourceIdSet.contains(vo.getId())) {
                adSourceIdSet.add(vo.getId());
                adSourceVOS.add(vo);
                i--;
            }
        }
    }
    /**
     * 在某一区域下的某广告唯一
     *
     * @param companyId
     * @param assocId
     * @param map
     * @throws Exception
     */
    private void calCategoryAd(Long companyId, Long assocId, Map<String, List<AdSourceVO>> map) throws Exception {
        //需要唯一性处理广告位id
        String[] adCodesList = adBaseReadManage.getProbability(companyId);
        // Index 1 of the probability config lists the codes whose result must be narrowed. For
        // each such code present in the map, the list is replaced by the first ad whose assocId
        // equals the given one; if none matches, the list is kept. A null assocId for a listed
        // code raises a business error.
        String adCodes = adCodesList[1];
        if (adCodes.isEmpty() == true) {
            return;
        }
        String[] adCodeList = adCodes.split(",");
        for (String s : adCodeList) {
            if (map.containsKey(s)) {
                List<AdSourceVO> list = map.get(s);
                if (null == assocId) {
                    throw OdyExceptionFactory.businessException("190009", s);
                }
                for (AdSourceVO vo : list) {
                    if (null != vo.getAssocId() && vo.getAssocId().equals(assocId)) {
                        List<AdSourceVO> tmpList = new ArrayList<>();
                        tmpList.add(vo);
                        map.put(s, tmpList);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Overwrites each ad's countdown in place. This works because the lists come from
     * getAdSourceFromCache copies, not from the cached objects.
     */
    private void calcAdSourceCountdown(Map<String, List<AdSourceVO>> map) {
        if (map.size() == 0) {
            return;
        }
        for (Map.Entry<String, List<AdSourceVO>> entry : map.entrySet()) {
            List<AdSourceVO> tmp = entry.getValue();
            for (AdSourceVO vo : tmp) {
                vo.setCountdown(calcCountdown(vo.getEndTime()));
            }
        }
    }

    private void calProbability(Long companyId, Map<String, List<AdSourceVO>> map) throws Exception {
        // Index 0 of the same config lists the codes that get a weighted random lead ad. Lists of
        // one ad or fewer are left as they are.
        String[] adCodesList = adBaseReadManage.getProbability(companyId);
        String adCodes = adCodesList[0];
        if (adCodes.isEmpty() == true) {
            return;
        }
        String[] adCodeList = adCodes.split(",");
        for (String s : adCodeList) {
            if (map.containsKey(s)) {
                List<AdSourceVO> list = map.get(s);
                if (list.size()>1) {
                    claExchangeByProbability(list);
                    map.put(s, list);
                }
            }
        }
    }

    /**
     * The total is parsed into an int for Random.nextInt, so it must stay within
     * Integer.MAX_VALUE. A total of 0 leaves the list unchanged.
     */
    private void claExchangeByProbability(List<AdSourceVO> list) {
        Long sumPro = Long.valueOf(0);
        for (AdSourceVO vo : list) {
            if (vo.getProbability() != null) {
                sumPro += vo.getProbability();
            }
        }
        if (sumPro == 0) {
            return;
        }
        Random random = new Random();
        Integer n = 0;
        n = Integer.valueOf(sumPro.toString());
        int ran = random.nextInt(n);
        Long tmp = Long.valueOf(0);
        for (int i = 0; i < list.size(); i++) {
            AdSourceVO vo = list.get(i);
            if (vo.getProbability() != null) {
                tmp += vo.getProbability();
            }
            // A draw below a running total picks the ad that reaches that total, so each ad is
            // picked with its own share. Ads with a null or 0 probability add nothing to the
            // running total and are never picked.
            if (ran < tmp) {
                // The picked ad moves to index 0 and the ads before it shift one place right.
                // Example: probabilities [2, null, 3] sum to 5, and draws 2 to 4 pick the third
                // ad, giving [c, a, b].
                if (i != 0) {
                    for (int j = i; j > 0; j--) {
                        list.set(j, list.get(j - 1));
                    }
                    list.set(0, vo);
                }
                break;
            }
        }

    }

    /**
     * Uses integer division, so the text shows whole days when at least one full day remains and
     * whole hours otherwise. 30 hours gives 1 day, 5.5 hours gives 5 hours, and a passed end time
     * gives a negative hour count.
     */
    private String calcCountdown(Date endTime) {

        Date now = new Date();
        Long diff = endTime.getTime() - now.getTime();
        Long day = diff / (1000 * 60 * 60 * 24);
        Long hour = diff / (1000 * 60 * 60);
        if (day > 0) {
            return "剩余" + day + "天";
        } else {
            return "剩余" + hour + "小时";
        }
    }

    /**
     * DB取广告源：商家和区域(上级)
     *
     * @param companyId
     * @param systemId
     * @param codeId
     * @param merchantId
     * @param areaCode
     * @param sizeLimit
     * @return
     */
    private List<AdSourcePO> setAdSourcesInfo(Long companyId, Long systemId, Long codeId, Long merchantId, Long areaCode, Integer sizeLimit) {
        // Merchant-specific rows come first, then the generic rows. A non-null merchant reads
        // merchant rows, skipping that query when the merchant is -1, and then merchant -1 rows. A
        // null merchant reads the area's rows only for a real area, then area -1 rows. Example:
        // merchant 88 gives 88's ads followed by the -1 ads.
        List<AdSourcePO> list = null;
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("companyId", companyId);
            param.put("systemId", systemId);
            param.put("adCodeId", codeId);
            param.put("nowDate", df.format(new Date()));
            if (null != merchantId) {
                if (merchantId == -1l) {
                    list = new ArrayList<>();
                } else {
                    param.put("merchantId", merchantId);
                    param.put("areaCode", null);
                    list = adSourceMapper.selectAdList(param);
                }
                param.put("merchantId", -1l);
                param.put("areaCode", null);
                List<AdSourcePO> specList = adSourceMapper.selectAdList(param);
                if (specList != null && specList.size() > 0) {
                    list.addAll(specList);
                }
            } else if (null == merchantId) {
                if (areaCode != null&&areaCode != 0 && areaCode != -1) {
                    param.put("merchantId", null);
                    param.put("areaCode", areaCode);
                    list = adSourceMapper.selectAdList(param);
                }else {
                    list = new ArrayList<>();
                }
                param.put("merchantId", null);
                param.put("areaCode", -1l);
                List<AdSourcePO> specList = adSourceMapper.selectAdList(param);
                if (specList != null && specList.size() > 0) {
                    list.addAll(specList);
                }

            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }

        return list;
    }

    /**
     * The code is read through adCodeCacheKey. An empty placeholder, recognised by its null
     * companyId, yields an empty map instead of a query.
     */
    protected Map<String, List<AdSourceVO>> getAdSourcesByAdCode(final AdSourceKey adSourceKey) throws Exception {
        long start = System.currentTimeMillis();
        Map<String, List<AdSourceVO>> map = new HashMap<>();
        //必须在companyId，code platform，pageCode不为空的情况下查询
        AdCodeKey adCodeKey = new AdCodeKey();
        adCodeKey.setCompanyId(adSourceKey.getCompanyId());
        adCodeKey.setAdCode(adSourceKey.getAdCode());
        adCodeKey.setPlatform(adSourceKey.getPlatform());
        adCodeKey.setPageCode(adSourceKey.getPageCode());
        AdCodePO adCodePO = adCodeCacheKey.get(adCodeKey);
        if (adCodePO == null || adCodePO.getCompanyId() == null) {
            log.error("adCodeResult empty !!!!" + adCodeKey);
            return map;
        }
        // A null date makes calcAdSourceByAdCode use the current time.
        calcAdSourceByAdCode(adCodePO, adSourceKey, null, map);
        log.info("total cost: " + (System.currentTimeMillis() - start) + " ms");
        return map;
    }


    /**
     * 获取广告源
     */
    protected Map<String, List<AdSourceVO>> getAdSources(final AdSourceKey adSourceKey) throws Exception {

        long start = System.currentTimeMillis();
        // 多个线程并发写入
        Map<String, List<AdSourceVO>> map = Collections.synchronizedMap(new HashMap<>());
        List<AdCodePO> adCodeResult = selectByPageAndCode(adSourceKey.getPageCode(), adSourceKey.getAdCode(), adSourceKey.getPlatform());
        if (CollectionUtils.isEmpty(adCodeResult)) {
            log.error("adCodeResult empty !!!!");
            return map;
        }
        Set<Future> futures = new HashSet<>();

        //获取对应广告位的广告
        for (final AdBaseCodePO code : adCodeResult) {
            // Each code is processed on the shared pool. Exceptions are caught and logged inside
            // run, so one failing code leaves its entry absent without failing the others.
            futures.add(es.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        calcAdSource(code, adSourceKey, map);
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                        log.error(e.getMessage(), e);
                    }
                }
            }));
        }
        // Waits for all tasks before returning, so the map is complete when it reaches the cache.
        for (Future future : futures) {
            future.get();
        }
        log.info("total cost: " + (System.currentTimeMillis() - start) + " ms");
        return map;
    }

    /**
     * Reads the code's sources valid at nowDate without merchant or area filters, converts them to
     * VOs, then reads which area or merchant each source is attached to and groups them through
     * convertAdSource. The result is false only when the first query throws; no sources gives true
     * with the map untouched.
     */
    private boolean calcAdSourceByAdCode(AdBaseCodePO code, AdSourceKey adSourceKey, Date nowDate, Map<String, List<AdSourceVO>> map) throws Exception {
        List<AdSourcePO> list = null;
        if (code == null) {
            return false;
        }
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("companyId", adSourceKey.getCompanyId());
            param.put("systemId", adSourceKey.getSystemId());
            param.put("adCodeId", code.getId());
            param.put("merchantId", null);
            param.put("areaCode", null);
            param.put("nowDate", df.format(nowDate == null ? new Date() : nowDate));
            list = adSourceMapper.selectAdList(param);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return false;
        }
        if (CollectionUtils.isEmpty(list)) {
            log.info("AdSource empty !!!!" + adSourceKey);
            return true;
        }

        //获取 cms,product
        List<AdSourceVO> adSourceVOList = adSourcePO2AdSourceVO(list, adSourceKey);
        Map<Long, AdSourceVO> adSourceVOMap = new HashMap<>();
        for (AdSourceVO adSource : adSourceVOList) {
            adSourceVOMap.put(adSource.getId(), adSource);
        }

        //获取adSource 和 merchantArea对应关系
        Map<String, Object> param = new HashMap<>();
        param.put("companyId", adSourceKey.getCompanyId());
        param.put("systemId", adSourceKey.getSystemId());
        param.put("adCodeId", code.getId());
        param.put("nowDate", df.format(nowDate == null ? new Date() : nowDate));

        // The mapping query repeats the company, system, code and time filters so that its rows
        // line up with the sources just loaded. Rows whose source id was filtered out during
        // conversion are skipped in convertAdSource.
        List<Map<String, Object>> mapList = adSourceMapper.selectAdSourceWithAreaOrMer(param);

        //进行合并
        convertAdSource(code, mapList, adSourceVOMap, map);
        return true;
    }

    /**
     * Builds the grouped snapshot for one code. It reads sources over the given start and end
     * times for every area, for the key's merchant, store, platform and channel, applies channel
     * overrides, converts them, and files them by area, channel, merchant, store and platform.
     */
    private boolean calcAdSourceByAdCodeByStartTimeAndEndTime(AdBaseCodePO code, AdSourceKey adSourceKey, Date startTime, Date endTime, Map<AdSourceMapKey, List<AdSourceVO>> map) throws Exception {
        List<AdSourcePO> list = null;
        List<AdSourceVO> adSourceVOList = new ArrayList<>();

        if (code == null) {
            return false;
        }
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("companyId", adSourceKey.getCompanyId());
            param.put("systemId", adSourceKey.getSystemId());
            param.put("adCodeId", code.getId());
            // The map keys must match the names the mapper query reads, exactly as spelled here.
            param.put("areaCode", -1); //查全部的广告缓存地图,之后再做层级检索
            param.put("merchantId", adSourceKey.getMerchantId());
            param.put("storeId", adSourceKey.getStoreId());
            param.put("platfrom", adSourceKey.getPlatform());
            param.put("channelCode", adSourceKey.getChannelCode());
            param.put("startTime", df.format(startTime == null ? new Date() : startTime));
            param.put("endTime", df.format(endTime == null ? new Date() : endTime));
            //查询渠道广告的白名单
            List<AdCodeChannelPO> adCodeChannelPOs = adCodeMapper.queryAdCodeChannelByAdCodeId(code.getId().toString());
            // A code with any channel whitelist row adds the adCodeChannelPlat flag to the query.
            if (CollectionUtils.isNotEmpty(adCodeChannelPOs)) {
                param.put("adCodeChannelPlat", 1);
            }
            list = adSourceMapper.selectAdListByStartTimeAndEndTime(param);

            // Rows on any platform other than 1 take their channel-level values. For adType 0,
            // pictures take the channel image and videos take the channel cover and file. Links
            // are taken by refType as below.
            for (AdSourcePO adSourcePO : list){
                //渠道图片优先
                if (adSourcePO.getPlatform().intValue() != 1){
                    if (adSourcePO.getAdType().intValue() == 0){
                        if (adSourcePO.getType().intValue() == AdCodeTypeEnum.PICTURE.getCode()){
                            adSourcePO.setImageUrl(adSourcePO.getChannelImageUrl());
                        }
                        if (adSourcePO.getType().intValue() == AdCodeTypeEnum.VIDEO.getCode()){
                            adSourcePO.setFileImageUrl(adSourcePO.getChannelFileImageUrl());
                            adSourcePO.setFileUrl(adSourcePO.getChannelFileUrl());
                        }

                    }

                    //渠道链接优先

                    //h5海报/app大图
                    if ((Objects.equals(adSourcePO.getRefType(), 0) || Objects.equals(adSourcePO.getRefType(), 26)) && adSourcePO.getType().intValue() != 2) {
                        adSourcePO.setLinkUrl(adSourcePO.getChannelLinkUrl());
                    }
                    //app链接
                    if (Objects.equals(adSourcePO.getRefType(), 27) && adSourcePO.getType().intValue() != 2){
                        // The appCode comes from the code object, which getAdSourceListByAdCode
                        // sets from the request before reloading.
                        if (code.getAppCode() != null){
                            adSourcePO.setLinkUrl(adSourcePO.getChannelLinkUrl().concat("&appCode=" + code.getAppCode()));
                        }else {
                            adSourcePO.setLinkUrl(adSourcePO.getChannelLinkUrl());
                        }

                    }
                    //cms链接
                    if (Objects.equals(adSourcePO.getRefType(), 5)){
                    }
                    //商品链接
                    if (Objects.equals(adSourcePO.getRefType(), 40)){
                        adSourcePO.setLinkUrl(adSourcePO.getProductCode());
                    }
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return false;
        }
        if (CollectionUtils.isEmpty(list)) {
            log.info("AdSource empty !!!!" + adSourceKey);
            return true;
        }

        //转vo
        adSourceVOList = adSourcePO2AdSourceVO(list,adSourceKey);



        // One source id can come back once per channel and platform, so the key joins id, channel
        // and platform. For example, source 12 on channel C1 and platform 3 is "12-C1-3".
        Map<String, AdSourceVO> adSourceVOMap = new HashMap<>();
        for (AdSourceVO adSource : adSourceVOList) {
            adSourceVOMap.put(adSource.getId() + "-" + adSource.getChannelCode() + "-" + adSource.getPlatform(), adSource);
        }

        //进行合并
        for (AdSourcePO adSourcePO : list) {
            Long areaCode = adSourcePO.getAreaCode();
            // A null merchant is filed under -1, matching getAdSourceFromCache, which also turns a
            // null merchant into -1 before looking up a group.
            Long merchantId = adSourcePO.getMerchantId() == null ? -1L : adSourcePO.getMerchantId();
            Long storeId = adSourcePO.getStoreId();
            Integer platform = adSourcePO.getPlatform();
            String channelCode = adSourcePO.getChannelCode();

            //按区域、渠道、商家、门店、平台分组
            AdSourceMapKey adSourceMapKey = new AdSourceMapKey();
            adSourceMapKey.setAreaCode(areaCode);
            adSourceMapKey.setChannelCode(channelCode);
            adSourceMapKey.setMerchantId(merchantId);
            adSourceMapKey.setStoreId(storeId);
            adSourceMapKey.setPlatform(platform);
            List<AdSourceVO> tmpList = map.get(adSourceMapKey);
            if (tmpList == null) {
                tmpList = new ArrayList<>();
                map.put(adSourceMapKey, tmpList);
            }
            // Rows dropped during VO conversion have no entry here and are left out of every
            // group.
            AdSourceVO adSourceVO = adSourceVOMap.get(adSourcePO.getId() + "-" + adSourcePO.getChannelCode() + "-" + adSourcePO.getPlatform());
            if (adSourceVO != null) {
                tmpList.add(adSourceVO);
            }
        }
        return true;
    }

    /**
     * 根据areaCode或merchantId进行分组
     *
     * @param code
     * @param mapList
     * @param adSourceVOMap
     * @param resultMap
     */
    private void convertAdSource(AdBaseCodePO code, List<Map<String, Object>> mapList, Map<Long, AdSourceVO> adSourceVOMap, Map<String, List<AdSourceVO>> resultMap) {
        // Groups by the row's area code when it is non-null and non-zero, otherwise by its
        // merchant id when non-zero, and otherwise under a null key. The values must be Long
        // objects for the casts to work. Each group is capped at the slot's source size limit in
        // row order.
        for (Map<String, Object> tmpMap : mapList) {
            Long tmpId = Long.valueOf(tmpMap.get("adSourceId").toString());
            AdSourceVO adSourceVO = adSourceVOMap.get(tmpId);
            if (adSourceVO != null) {
                Object areaCodeObj = tmpMap.get("areaCode");
                Object merchantIdObj = tmpMap.get("merchantId");

                String mapKey = null;
                if (areaCodeObj != null && (Long) areaCodeObj != 0) {
                    mapKey = areaCodeObj.toString();
                } else if (merchantIdObj != null && (Long) merchantIdObj !=0) {
                    mapKey = merchantIdObj.toString();
                }

                List<AdSourceVO> tmpList = resultMap.get(mapKey);
                if (tmpList == null) {
                    tmpList = new ArrayList<>();
                    resultMap.put(mapKey, tmpList);
                }
                if (tmpList.size() < code.getSourceSizeLimit()) {
                    tmpList.add(adSourceVO);
                }
            }
        }
    }

    /**
     * Copies each row to a VO stamped with the load time, then enriches product-backed ads with
     * product data and linked ads with generated links. Enrichment errors are logged, not thrown.
     * Finally it keeps ads with no reference, product ads that received a product, and other ads
     * that have a link or one of the listed refTypes.
     */
    private List<AdSourceVO> adSourcePO2AdSourceVO(List<AdSourcePO> list, AdSourceKey adSourceKey) {

        //AdSourcePO 转 AdSourceVO
        List<AdSourceVO> voList = new ArrayList<>();
        List<AdSourceVO> productAdList = null;
        List<AdSourceVO> urlAdList = new ArrayList<>();
        for (AdSourcePO source : list) {

            AdSourceVO vo = new AdSourceVO();
            vo.setCacheTimeStr(df.format(new Date()));
            try {
                BeanUtils.copyProperties(source, vo);
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                log.error("error copy propterties from AdSourcePO to AdSourceVO", e);
                continue;
            }
            // CMS page links and mini-program references are not sent to link generation. They
            // pass the final filter only with a link already set or a refType among those listed
            // there.
            if ((vo.getRefType() != null) && (!vo.getRefType().equals(AdReferenceTypeEnum.NOTHING.getCode())) && (!vo.getRefType().equals(AdReferenceTypeEnum.CMS_PAGE_LINK.getCode()))
                    && (!vo.getRefType().equals(AdReferenceTypeEnum.WX_APPLET.getCode()))) {
                if ((vo.getProductCode() != null) && (vo.getRefType().equals(AdReferenceTypeEnum.PRODUCT.getCode()) || vo.getRefType().equals(AdReferenceTypeEnum.APP_DETAIL.getCode())
                        || vo.getRefType().equals(AdReferenceTypeEnum.H5_DETAIL.getCode()) || vo.getRefType().equals(AdReferenceTypeEnum.TV_DETAIL.getCode()) || vo.getRefType().equals(AdReferenceTypeEnum.H5_POINTS_DETAIL.getCode())
                        || vo.getRefType().equals(AdReferenceTypeEnum.APP_POINTS_DETAIL.getCode()) )) {
                    if (productAdList == null) {
                        productAdList = new ArrayList<>();
                    }
                    productAdList.add(vo);
                    vo.setGoods(true);
                }
                urlAdList.add(vo);
            }
            voList.add(vo);
        }

        // A failure in product lookup or link generation leaves the affected ads without product
        // or link. The filter below then decides whether they stay.
        try {
            if (CollectionUtils.isNotEmpty(productAdList)) {
                processProductAd(productAdList, adSourceKey.getMerchantId(),adSourceKey.getCompanyId());
            }
            if (CollectionUtils.isNotEmpty(urlAdList)) {
                //linkUrl
                processLinkUrlAd(urlAdList, adSourceKey);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        List<AdSourceVO> result = new ArrayList<>();
        for(AdSourceVO adSource : voList){
            if (adSource.getRefType() == null || adSource.getRefType().equals(AdReferenceTypeEnum.NOTHING.getCode())){
                result.add(adSource);
                continue;
            }
            if(adSource.getRefType().equals(AdReferenceTypeEnum.PRODUCT.getCode())){
                if(null != adSource.getRefObject()){
                    result.add(adSource);
                }else{
                    log.error("AdSource product is null, Ad Name : " + adSource.getName() + " ,Ad Id : " + adSource.getId() + " ,request parameters: " + adSourceKey.toString());
                }
            }else{
                if (StringUtils.isNotBlank(adSource.getLinkUrl()) || adSource.getRefType().intValue() == 31 || adSource.getRefType().intValue() == 32 || adSource.getRefType().intValue() == 33 || adSource.getRefType().intValue() == 27 || adSource.getRefType().intValue() == 26){
                    result.add(adSource);
                }else{
                    log.error("AdSource CMS is null, Ad Name : " + adSource.getName() + " ,Ad Id : " + adSource.getId() + " ,request parameters: " + adSourceKey.toString());
                }
            }
        }
        return result;
    }

    /**
     * Maps each ad's refId to the ad, asks the product search for those ids, and for each returned
     * product sets the ad's refObject and swaps refId to the product's id. The key set is a view
     * of the map, so ids removed from it are the ones that came back. The remaining ids are
     * removed from both lists.
     */
    private void processMerchantProductToStoreProduct(List<AdSourceVO> productAdList, AdSourceKey adSourceKey, List<AdSourceVO> voList, List<AdSourceVO> urlList) throws Exception {

        // When two ads share a refId, the map keeps only the later one.
        HashMap<Long, AdSourceVO> adSourceMap = new HashMap<>();
        for (AdSourceVO adSourceVO : productAdList) {
            adSourceMap.put(adSourceVO.getRefId(), adSourceVO);
        }
        List productMpids = Collections3.extractToList(productAdList, "refId");
        SearchMerchantProductRequest request = new SearchMerchantProductRequest();
        request.setMpFlag(3);
        request.setChannelCode(adSourceKey.getChannelCode());
        request.setCompanyId(adSourceKey.getCompanyId());
        request.setMmpIds(productMpids);

        SearchMerchantProductResponse response = SearchClient.getSearchBusinessService("ad-whale").queryMerchantProductByMpFlag(request);
        List<MerchantProduct> merchantProductResult = response.getMerchantProductResult();
        Set<Long> adSourceRefIds = adSourceMap.keySet();
        //可售商品放入
        for (MerchantProduct merchantProduct : merchantProductResult) {

            AdSourceVO adSourceVO = adSourceMap.get(merchantProduct.getMmpId());
            adSourceVO.setRefObject(merchantProduct);
            adSourceVO.setRefId(merchantProduct.getId());
            adSourceRefIds.remove(merchantProduct.getMmpId());
        }
        //不可售商品删除
        deleteCannotSaleProduct(voList, adSourceRefIds);
        deleteCannotSaleProduct(urlList, adSourceRefIds);
    }

    /**
     * For each id, only the first ad in the list with that refId is removed.
     */
    private void deleteCannotSaleProduct(List<AdSourceVO> voList, Set<Long> adSourceRefIds) {
        for (Long adSourceRefId : adSourceRefIds) {
            Iterator<AdSourceVO> voIterator = voList.iterator();
            while (voIterator.hasNext()) {
                AdSourceVO voNext = voIterator.next();
                if (adSourceRefId.equals(voNext.getRefId())) {
                    voIterator.remove();
                    log.info("AdSource merchantProduct can not sale ,adsourceId:"+voNext.getId()+",mmpid:"+adSourceRefId);
                    break;
                }
            }
        }
    }

    /**
     * Pool-thread worker for getAdSources. It treats a level-4 area as its parent, reads merchant
     * or area rows plus the -1 rows, converts them and enriches product and link ads. It keeps
     * no-reference ads, product ads with a product and other ads with a link, then stores at most
     * the slot limit under the code.
     */
    private void calcAdSource(AdBaseCodePO code, AdSourceKey adSourceKey, Map<String, List<AdSourceVO>> map) throws Exception {

        Long companyId = adSourceKey.getCompanyId();
        Integer sizeLimit = code.getSourceSizeLimit();
        long adsStart = System.currentTimeMillis();

        Long areaCode = adSourceKey.getAreaCode();
        AreaPO area = areaReadManageImpl.getArea(areaCode);
        if (area != null && area.getLevel().intValue() == 4) {
            areaCode = area.getParentCode();
        }
        Long systemId = adSourceKey.getSystemId();
        Long codeId = code.getId();
        Long merchantId = adSourceKey.getMerchantId();
        List<AdSourcePO> list = setAdSourcesInfo(companyId, systemId, codeId, merchantId, areaCode, sizeLimit);
        log.info("getAdSourceList cost: " + (System.currentTimeMillis() - adsStart) + " ms");
        if (CollectionUtils.isEmpty(list)) {
            log.error("AdSource empty !!!!" + adSourceKey);
            return;
        }
        //AdSourcePO 转 AdSourceVO
        List<AdSourceVO> voList = new ArrayList<>();
        List<AdSourceVO> productAdList = null;
        List<AdSourceVO> urlAdList = new ArrayList<>();
        for (AdSourcePO source : list) {

            AdSourceVO vo = new AdSourceVO();
            try {
                BeanUtils.copyProperties(source, vo);
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                log.error("error copy propterties from AdSourcePO to AdSourceVO");
                continue;
            }
            // Unlike adSourcePO2AdSourceVO, every non-NOTHING reference goes to link generation.
            // TV detail is not among the product types, and enrichment errors propagate to the
            // caller.
            if ((vo.getRefType() != null) && (!vo.getRefType().equals(AdReferenceTypeEnum.NOTHING.getCode()))) {
                if ((vo.getProductCode() != null) && (vo.getRefType().equals(AdReferenceTypeEnum.PRODUCT.getCode()) || vo.getRefType().equals(AdReferenceTypeEnum.APP_DETAIL.getCode())
                        || vo.getRefType().equals(AdReferenceTypeEnum.H5_DETAIL.getCode()) || vo.getRefType().equals(AdReferenceTypeEnum.H5_POINTS_DETAIL.getCode())
                        || vo.getRefType().equals(AdReferenceTypeEnum.APP_POINTS_DETAIL.getCode()))) {
                    if (productAdList == null) {
                        productAdList = new ArrayList<>();
                    }
                    productAdList.add(vo);
                }
                urlAdList.add(vo);
            }
            voList.add(vo);
        }
        if (CollectionUtils.isNotEmpty(productAdList)) {
            processProductAd(productAdList, merchantId, adSourceKey.getCompanyId());
        }
        if (CollectionUtils.isNotEmpty(urlAdList)) {
            //linkUrl
            processLinkUrlAd(urlAdList, adSourceKey);
        }
        List<AdSourceVO> result = new ArrayList<>();
        for(AdSourceVO adSource : voList){
            if(adSource != null){
                if (adSource.getRefType() == null || adSource.getRefType().equals(AdReferenceTypeEnum.NOTHING.getCode())){
                    result.add(adSource);
                    continue;
                }
                if(adSource.getRefType().equals(AdReferenceTypeEnum.PRODUCT.getCode()) ){
                    if(null != adSource.getRefObject()){
                        result.add(adSource);
                    }else{
                        log.error("AdSource product is null, Ad Name : " + adSource.getName() + " ,Ad Id : " + adSource.getId() + " ,request parameters: " + adSourceKey.toString());
                    }
                }else{
                    if (StringUtils.isNotBlank(adSource.getLinkUrl())){
                        result.add(adSource);
                    }else{
                        log.error("AdSource CMS is null, Ad Name : " + adSource.getName() + " ,Ad Id : " + adSource.getId() + " ,request parameters: " + adSourceKey.toString());
                    }
                }
            }else if(adSource == null){
                log.info("adSource is null ---------");
            }else {
                log.info("adSource  linkUrl is null ---------");
                log.info("adSource :" + adSource.getName() + " refType : " + adSource.getRefType() + " refId : "+adSource.getRefId());
            }

        }
        // subList is a view over result, and result is not used elsewhere, so the map holds the
        // first sizeLimit ads.
        if(result.size() > sizeLimit){
            map.put(code.getCode(), result.subList(0,sizeLimit));
        }else{
            map.put(code.getCode(), result);
        }
    }


    /**
     * Queries only with a non-zero company, a code, a page code and a non-zero platform, and a
     * null company or platform throws before that. The DTO's page number is turned into an offset
     * and its merchant defaults to -1. The first row is returned, or an empty AdCodePO so the
     * LoadingCache never receives null.
     */
    protected AdCodePO getAdCodesByKey(AdCodeKey key) throws Exception {
        List<AdCodePO> adCodeResult = new ArrayList<>();
        //参数有效时才查询
        if (key.getCompanyId().longValue() != 0L && key.getAdCode() != null && key.getPageCode() != null && key.getPlatform().intValue() != 0) {
            AdCodeReadDTO adCodeDTO = new AdCodeReadDTO();
            adCodeDTO.setCompanyId(key.getCompanyId());
            adCodeDTO.setPageCode(key.getPageCode());
            adCodeDTO.setPlatform(key.getPlatform());
            adCodeDTO.setCode(key.getAdCode());
            adCodeDTO.setIsEnabled(true);
            Integer pageNum = adCodeDTO.getPageNum();
            Integer pageSize = adCodeDTO.getPageSize();
            adCodeDTO.setPageNum((pageNum - 1) * pageSize);
            if (null == adCodeDTO.getMerchantId()) {
                adCodeDTO.setMerchantId(-1L);
            }
            adCodeResult = adCodeMapper.getAdCodeList(adCodeDTO);
        }

        if (CollectionUtils.isEmpty(adCodeResult)) {
            log.error("adCodeResult  empty !!! companyId=" + key.getCompanyId() + " adCode=" + key.getAdCode() + " platform=" + key.getPlatform() + " pageCode=" + key.getPageCode());
            return new AdCodePO();
        }
        return adCodeResult.get(0);
    }

    /**
     * Needs non-blank page and code strings and a positive platform, otherwise it throws. A
     * comma-separated code string is split into a list so one query returns every listed slot, and
     * an empty result also throws, which keeps failures out of adCodeCache.
     */
    protected List<AdCodePO> getAdCodes(String pageCode, String adCode, Integer platform) throws Exception {
        List<AdCodePO> adCodeResult = Collections.emptyList();
        if (StringUtils.isNotBlank(pageCode) && StringUtils.isNotBlank(adCode) && platform != null && platform > 0) {

            List<String> adCodeList = null;
            if (adCode.contains(",")) {
                String[] adcodeArray = adCode.split(",");
                adCodeList = Arrays.asList(adcodeArray);
            } else {
                adCodeList = new ArrayList<>();
                adCodeList.add(adCode);
            }

            long start = System.currentTimeMillis();
            Map<String, Object> param = new HashMap<>();
            param.put("pageCode", pageCode);
            param.put("code", adCodeList);
            param.put("platform", platform);
            adCodeResult = adCodeMapper.selectByExample2(param);

            log.info("get adCodeList cost : " + (System.currentTimeMillis() - start) + " ms");
            if (CollectionUtils.isEmpty(adCodeResult)) {
                throw OdyExceptionFactory.businessException("190011", pageCode, adCodeList, platform);
            }
        } else {
            throw OdyExceptionFactory.businessException("190012");
        }
        return adCodeResult;
    }

    private void processLinkUrlAd(List<AdSourceVO> vo, AdSourceKey adSourceKey) throws Exception {
        if (CollectionUtils.isEmpty(vo)) {
            return;
        }
        long start = System.currentTimeMillis();
        linkUrlManageImpl.generateLinkUlr(vo, adSourceKey);
        log.info("generate linkUrl cost: " + (System.currentTimeMillis() - start) + " ms");
    }

    /**
     * Fetches products by the ads' productCode values and indexes them by "id-channelCode". An ad
     * matches when its own productCode and channelCode form the same string, so a product with id
     * 501 on channel C1 matches an ad with productCode 501 and channel C1. Matched ads get the
     * product, its id as refId and, if they have no image, its main picture.
     */
    private void processProductAd(List<AdSourceVO> vo, Long merchantId, Long companyId) throws Exception {
        if (CollectionUtils.isEmpty(vo)) {
            return;
        }
        long start = System.currentTimeMillis();

        List list = Collections3.extractToList(vo, "productCode");

        InputDTO<MerchantProductListStoreMerchantProductWithCacheRequest> inputDTO = new InputDTO<>();
        MerchantProductListStoreMerchantProductWithCacheRequest request = new MerchantProductListStoreMerchantProductWithCacheRequest();

        request.setItemIds(list);
        inputDTO.setData(request);
        OutputDTO<List<MerchantProductListStoreMerchantProductWithCacheResponse>> outputDTO = merchantProductReadWithCacheService.listStoreMerchantProductWithCache(inputDTO);
        List<MerchantProductListStoreMerchantProductWithCacheResponse> productList = outputDTO.getData();

        //商品信息填充到广告
        if (CollectionUtils.isNotEmpty(productList)) {
            Map<String, MerchantProductListStoreMerchantProductWithCacheResponse> map = new HashMap<>();
            for (MerchantProductListStoreMerchantProductWithCacheResponse mpvo : productList) {

                map.put(mpvo.getId() + "-" + mpvo.getChannelCode(), mpvo);
            }
            for (AdSourceVO sourceVO : vo) {
                MerchantProductListStoreMerchantProductWithCacheResponse mpvo = map.get(sourceVO.getProductCode() + "-" + sourceVO.getChannelCode());
                if (mpvo != null) {
                    sourceVO.setRefObject(mpvo);
                    sourceVO.setRefId(mpvo.getId());
                    if (StringUtils.isBlank(sourceVO.getImageUrl())) {
                        sourceVO.setImageUrl(mpvo.getMainPictureUrl());
                    }
                }
            }
        } else {
            log.error("get product is null ->" + list);
        }

        log.info("get productList cost: " + (System.currentTimeMillis() - start) + " ms");
    }


    /**
     * The key holds only code, page code and platform. A comma-separated code string is one cache
     * entry, and getAdCodes loads all of its codes together.
     */
    @Override
    public List<AdCodePO> selectByPageAndCode(String pageCode, String adCode, Integer platform) throws Exception {
        AdCodeKey adCodeKey = new AdCodeKey();
        adCodeKey.setAdCode(adCode);
        adCodeKey.setPageCode(pageCode);
        adCodeKey.setPlatform(platform);
        return adCodeCache.get(adCodeKey);
    }

    @Override
    public List<AdSourceMerchantAreaPO> getSourceMerchantAreaConfig(Long sourceId, Long companyConfigId) throws Exception {
        // The parameter names are snake_case because they must match those the mapper query reads.
        Map<String, Long> param = new HashMap<>();
        param.put("source_id", sourceId);
        param.put("company_config_id", companyConfigId);

        return adSourceMapper.getSourceMerchantAreaConfig(param);
    }


    @Override
    public List<AdSourcePO> getAdSourceList(AdSourceReadDTO adSourceReadDTO) throws Exception {
        Long pageId = adSourceReadDTO.getPageId();
        Integer platform = adSourceReadDTO.getPlatform();
        // With a page or platform filter, sources are limited to the company config ids of the
        // matching slots. No matching slot means an empty result without querying sources.
        if (pageId != null || platform != null) {
            AdCodeReadDTO adCodeDTO = new AdCodeReadDTO();
            adCodeDTO.setPageId(pageId);
            adCodeDTO.setCompanyId(adSourceReadDTO.getCompanyId());
            adCodeDTO.setSystemId(adSourceReadDTO.getSystemId());
            adCodeDTO.setPlatform(adSourceReadDTO.getPlatform());

            List<Long> companyConfigIdList = adCodeMapper.getAdCompanyConfigIdList(adCodeDTO);
            if (CollectionUtils.isNotEmpty(companyConfigIdList)) {
                adSourceReadDTO.setCompanyConfigIdList(companyConfigIdList);
            } else {
                return new ArrayList<>();
            }
        }

        // The page number is rewritten in place into a row offset. Page 3 with size 20 becomes 40,
        // so a DTO reused for a second call would be converted again.
        Integer pageNum = adSourceReadDTO.getPageNum();
        Integer pageSize = adSourceReadDTO.getPageSize();
        adSourceReadDTO.setPageNum((pageNum - 1) * pageSize);


        log.info("save adSourceReadDTO : " + adSourceReadDTO);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startTime = adSourceReadDTO.getStartTime();
        if (startTime != null) {
            String startTimeStr = simpleDateFormat.format(startTime);
            adSourceReadDTO.setStartTimeStr(startTimeStr);
        }
        // The end time is widened to 23:59:59 of its day, so a filter ending at 10:15 still
        // includes ads ending later that day.
        Date endTime = adSourceReadDTO.getEndTime();
        Calendar cal1 = Calendar.getInstance();
        if (endTime != null) {
            cal1.setTime(endTime);
            cal1.set(Calendar.HOUR_OF_DAY, 23);
            cal1.set(Calendar.MINUTE, 59);
            cal1.set(Calendar.SECOND, 59);
            endTime = cal1.getTime();
            String endTimeStr = simpleDateFormat.format(endTime);
            adSourceReadDTO.setEndTimeStr(endTimeStr);
        }

        List<AdSourcePO> adSourceList = adSourceMapper.getAdSourceList(adSourceReadDTO);
        for (AdSourcePO adSourcePO : adSourceList){
            // Each source gets one more query for its channel rows. These fill distinct channel
            // and platform names and, for picture rows, the image url field matching platform
            // codes 2 to 7.
            List<AdSourceChannelPO> adSourceChannelList = adSourceMapper.getAdSourceChannelList(adSourcePO.getId());
            List<String> channelCodes = new ArrayList<>();
            List<String> platforms = new ArrayList<>();
            for (AdSourceChannelPO adSourceChannelPO : adSourceChannelList){
                String channelCode = adSourceChannelPO.getChannelName();
                String plat = adSourceChannelPO.getPlatform().toString();
                String platName = PlatformTypeEnum.getName(Integer.parseInt(plat));
                Integer type = adSourceChannelPO.getType();
                String imageUrl = adSourceChannelPO.getImageUrl();
                if (!channelCodes.contains(channelCode)){
                    channelCodes.add(channelCode);
                }
                if (!platforms.contains(platName)){
                    platforms.add(platName);
                }
                if (AdCodeTypeEnum.PICTURE.getCode().equals(type)){
                    if ("2".equals(plat)){
                        adSourcePO.setH5ImgUrl(imageUrl);
                    }else if ("3".equals(plat)){
                        adSourcePO.setAppImgUrl(imageUrl);
                    }else if ("4".equals(plat)){
                        adSourcePO.setTvImgUrl(imageUrl);
                    }else if ("5".equals(plat)){
                        adSourcePO.setAppletImgUrl(imageUrl);
                    }else if ("6".equals(plat)){
                        adSourcePO.setPosImgUrl(imageUrl);
                    }else if ("7".equals(plat)){
                        adSourcePO.setWxAppletImgUrl(imageUrl);
                    }
                }
            }
            // List.toString gives "[a, b]", and cutting between the brackets leaves "a, b". An
            // empty list gives an empty string.
            String channels = channelCodes.toString();
            String subchannels = channels.substring(channels.indexOf("[")+1, channels.indexOf("]"));
            String plats = platforms.toString();
            String subplats = plats.substring(plats.indexOf("[")+1, plats.indexOf("]"));
            adSourcePO.setChannels(subchannels);
            adSourcePO.setPlatforms(subplats);
        }
        return adSourceList;
    }

    /**
     * 运维清缓存
     *
     * @param cleanType
     * @throws Exception
     */
    @Override
    public void cleanCache(String cleanType) throws Exception {
        // With the flag at "1" the hand-built maps are emptied and reloaded; otherwise the
        // LoadingCaches adCodeCache and adSourceCache are invalidated. A blank type is rejected,
        // and an unrecognised type changes nothing.
        String adCacheKey = configService.get("useAdCache.adCacheKey", "1", -1);
        if (StringUtils.isBlank(cleanType)) {
            throw OdyExceptionFactory.businessException("190013");
        }
        if (ADCODE.equals(cleanType)) {
            // The map is swapped for an empty one before reloading. adCodeReload only installs
            // non-empty results, so if the query returns nothing the map stays empty instead of
            // keeping old entries.
            if ("1".equals(adCacheKey)) {
                Map<AdCodeKey, AdCodePO> tmp = new ConcurrentHashMap<>();
                adCodeCacheMap = tmp;
                adCodeReload();
            } else {
                adCodeCache.cleanUp();
                adCodeCache.invalidateAll();
            }
        } else if (ADSOURCE.equals(cleanType)) {
            if ("1".equals(adCacheKey)) {
                Map<AdSourceKey, Map<AdSourceMapKey, List<AdSourceVO>>> tmp = new ConcurrentHashMap<>();
                adSourceCacheMap = tmp;
                adSourceReload();
            } else {
                adSourceCache.cleanUp();
                adSourceCache.invalidateAll();
            }

        } else if (ALL.equals(cleanType)) {
            // tryReload also reloads the presets and resets the link map, not only codes and
            // sources.
            if ("1".equals(adCacheKey)) {
                Map<AdCodeKey, AdCodePO> tmp = new ConcurrentHashMap<>();
                adCodeCacheMap = tmp;
                Map<AdSourceKey, Map<AdSourceMapKey, List<AdSourceVO>>> sourceTmp = new ConcurrentHashMap<>();
                adSourceCacheMap = sourceTmp;
                tryReload();
            } else {
                adCodeCache.cleanUp();
                adCodeCache.invalidateAll();
                adSourceCache.cleanUp();
                adSourceCache.invalidateAll();
            }

        }
    }

    /**
     * 运营根据广告源id查询详情
     *
     * @param adSourceReadDTO
     * @return
     * @throws Exception
     */
    @Override
    public AdSourceDetailVO getAdSourceDetail(AdSourceReadDTO adSourceReadDTO) throws Exception {

        // Returns null when no source matches. A source without refType returns an empty detail
        // object. Otherwise it resolves a product name for product-backed refTypes through product
        // or search services, then adds the slot, merchant and store attachments and the channel
        // rows.
        long start = System.currentTimeMillis();
        AdSourceDetailVO adSourceDetailVO = new AdSourceDetailVO();
        AdSourcePO adSource = adSourceMapper.getAdSource(adSourceReadDTO);
        log.info("getAdSource : " + (System.currentTimeMillis() - start) + " ms");
        if (adSource == null) {
            return null;
        }

        //商品信息
        //判断是否商品
        if(adSource != null && adSource.getRefType() != null) {
            if (adSource.getProductCode() != null) {
                //商品
                if (adSource.getRefType() == 9 || adSource.getRefType() == 2 || adSource.getRefType() == 8) {
                    InputDTO<MerchantProductListStoreMerchantProductWithCacheRequest> inputDTO = new InputDTO<>();
                    MerchantProductListStoreMerchantProductWithCacheRequest request = new MerchantProductListStoreMerchantProductWithCacheRequest();
                    request.setItemIds(Collections.singletonList(Long.valueOf(adSource.getProductCode())));
                    inputDTO.setData(request);

                    OutputDTO<List<MerchantProductListStoreMerchantProductWithCacheResponse>> outputDTO = merchantProductReadWithCacheService.listStoreMerchantProductWithCache(inputDTO);

                    if (CollectionUtils.isNotEmpty(outputDTO.getData())) {
                        MerchantProductListStoreMerchantProductWithCacheResponse product = outputDTO.getData().get(0);
                        if (StringUtils.isNotEmpty(product.getChineseName())) {
                            adSource.setProductName(product.getChineseName());
                        }
                    }
                } else if(adSource.getRefType() == 20 || adSource.getRefType() == 21) {
                    PointSearchRequest request = new PointSearchRequest();
                    request.setCompanyId(Long.valueOf(SystemContext.getCompanyId()+""));
                    request.setKeyword(adSource.getProductCode());
                    SearchResponse response = SearchClient.getSearchService("ad-whal").pointMpSearch(request);
                    if (CollectionUtils.isNotEmpty(response.getMerchantProductResult())) {
                        MerchantProduct merchantProduct = response.getMerchantProductResult().get(0);
                        adSource.setProductName(merchantProduct.getProductName());
                    }
                } else if (adSource.getRefType() == 31 || adSource.getRefType() == 32 || adSource.getRefType() == 33) {
                    SelectionSearchRequest productRequest = new SelectionSearchRequest(Long.valueOf(SystemContext.getCompanyId()+""));
                    List<Long> productCodes = new ArrayList<>();
                    productCodes.add(Long.parseLong(adSource.getProductCode()));
                    productRequest.setProductIdList(productCodes);
                    SelectionSearchResponse productResponse = SearchClient.getSelectionProductSearchService("ad-whale").productSelectionSearch(productRequest);
                    if(productResponse.getProducts() != null && productResponse.getProducts().size() > 0){
                        Product product = productResponse.getProducts().get(0);
                        adSource.setProductName(product.getProductName());
                    }
                }//否则cms,web,h5
            }
        } else {
            return adSourceDetailVO;
        }
        BeanUtils.copyProperties(adSource, adSourceDetailVO);

        //广告位信息
        start = System.currentTimeMillis();
        AdCodePO adCode = adCodeMapper.getAdCode(adSourceReadDTO);
        log.info("getAdCode : " + (System.currentTimeMillis() - start) + " ms");
        if (adCode != null) {
            adSourceDetailVO.setAdCode(adCode);
        }


        //商家和区域信息
        start = System.currentTimeMillis();
        Map<String, Long> param = new HashMap<>();
        param.put("source_id", adSource.getId());
        param.put("company_config_id", adCode == null ? null : adCode.getCompanyConfigId());
        List<AdSourceMerchantAreaPO> list = adSourceMapper.getSourceMerchantAreaConfig(param);
        log.info("getSourceMerchantAreaConfig : " + (System.currentTimeMillis() - start) + " ms");
        if (list != null) {
            adSourceDetailVO.setAdSourceMerchantAreaList(list);
            List<Long> merchantIds = new ArrayList<>();
            List<Long> storeIds = new ArrayList<>();
            boolean flag = false;
            for (AdSourceMerchantAreaPO adSourceMerchantArea : list) {
                Long merchantId = adSourceMerchantArea.getMerchantId();
                if (merchantId != null) {
                    merchantIds.add(merchantId);
                    // Any attachment with merchant -1 makes the merchants map the single "全部"
                    // entry instead of a name lookup.
                    if (merchantId == -1L) {
                        flag = true;
                    }
                }
                Long storeId = adSourceMerchantArea.getStoreId();
                if (storeId != null) {
                    storeIds.add(storeId);
                }
            }

            if (CollectionUtils.isNotEmpty(merchantIds) ) {
                if (flag){
                    Map<Long, String> map = new HashMap<>();
                    map.put(-1L,"全部");
                    adSourceDetailVO.setMerchants(map);
                }else {
                    Long compangId = adSourceReadDTO.getCompanyId();
                    MerchantReadDTO merchantReadDTO = new MerchantReadDTO();
                    merchantReadDTO.setCompanyId(compangId);
                    merchantReadDTO.setMerchantIdList(merchantIds);
                    // Page 0 gives an offset of one page size and any other page gives (page - 1)
                    // × size. With size 10, page 0 gives 10 and page 1 gives 0.
                    merchantReadDTO.setPageStart((merchantReadDTO.getPageNum() == 0 ? 1 : merchantReadDTO.getPageNum() - 1) * merchantReadDTO.getPageSize());
                    start = System.currentTimeMillis();
                    List<MerchantPO> merchants = merchantManageImpl.getMerchants(merchantReadDTO);
                    log.info("getMerchant : " + (System.currentTimeMillis() - start) + " ms");

                    if (CollectionUtils.isNotEmpty(merchants)) {
                        Map<Long, String> map = new HashMap<>();
                        for (MerchantPO merchantPO : merchants) {
                            map.put(merchantPO.getId(), merchantPO.getName());
                        }
                        adSourceDetailVO.setMerchants(map);
                    }
                }
            }

            // Only the first store id is checked. If it is null or -1, or the list is empty, the
            // stores map becomes the single "全部" entry.
            if (CollectionUtils.isNotEmpty(storeIds) && storeIds.get(0) != null && !storeIds.get(0).equals(-1L)) {
                StoreReadDTO storeReadDTO = new StoreReadDTO();
                Long compangId = adSourceReadDTO.getCompanyId();
                storeReadDTO.setCompanyId(compangId);
                storeReadDTO.setStoreIds(storeIds);
                storeReadDTO.setPageStart((((storeReadDTO.getPageNum() - 1)*storeReadDTO.getPageSize()) < 0 ? 0:(storeReadDTO.getPageNum() - 1)*storeReadDTO.getPageSize()));
                List<StorePO> stores = merchantManageImpl.getStores(storeReadDTO);

                if (CollectionUtils.isNotEmpty(stores)) {
                    Map<Long, String> map = new HashMap<>();
                    for (StorePO storePO : stores) {
                        map.put(storePO.getId(), storePO.getName());
                    }
                    adSourceDetailVO.setStores(map);
                }
            } else {
                Map<Long, String> map = new HashMap<>();
                map.put(-1L,"全部");
                adSourceDetailVO.setStores(map);
            }
        }

        //投放渠道图片
        List<AdSourceChannelPO> adSourceChannels = adSourceMapper.getAdSourceChannelList(adSource.getId());
        adSourceDetailVO.setAdSourceChannelPOS(adSourceChannels);

        return adSourceDetailVO;
    }

    @Override
    public Integer count(AdSourceReadDTO adSourceReadDTO) throws Exception {
        // Unlike getAdSourceList, only a page filter triggers the config lookup. An empty config
        // list leaves the filter unset instead of returning zero.
        Long pageId = adSourceReadDTO.getPageId();
        if (pageId != null) {
            AdCodeReadDTO adCodeDTO = new AdCodeReadDTO();
            adCodeDTO.setPageId(pageId);
            adCodeDTO.setCompanyId(adSourceReadDTO.getCompanyId());
            adCodeDTO.setSystemId(adSourceReadDTO.getSystemId());
            adCodeDTO.setPlatform(adSourceReadDTO.getPlatform());
            List<Long> companyConfigIdList = adCodeMapper.getAdCompanyConfigIdList(adCodeDTO);

            if (CollectionUtils.isNotEmpty(companyConfigIdList)) {
                adSourceReadDTO.setCompanyConfigIdList(companyConfigIdList);
            }
        }
        return adSourceMapper.count(adSourceReadDTO);
    }

    @Override
    public List<MailReadPo> getExpiredAdSource() throws Exception {
        // Returns null, not an empty list, when no source has expired.
        List<MailReadPo> result = adSourceMapper.getExpiredAdSource();
        if (CollectionUtils.isNotEmpty(result)){
            return result;
        }
        return null;
    }


    @Override
    public void clearAdSourceCache(Long adCodeId) throws Exception {
        // Only the first cached code with this id has its sources reloaded. A code absent from
        // adCodeCacheMap is not reloaded.
        for (Map.Entry<AdCodeKey, AdCodePO> entry : adCodeCacheMap.entrySet()) {
            Long adCodePOId = entry.getValue().getId();
            if (adCodePOId != null && adCodePOId.equals(adCodeId)) {
                adSourceCacheReload(entry.getValue());
                break;
            }
        }
    }

    @Override
    public void clearAdBaseCache(Long adCodeId) throws Exception {
        AdCodeKey adCodeKey = null;
        AdCodePO poNew = null;
        for (Map.Entry<AdCodeKey, AdCodePO> entry : adCodeCacheMap.entrySet()) {
            Long adCodePOId = entry.getValue().getId();
            if (adCodePOId != null && adCodePOId.equals(adCodeId)) {
                adCodeKey = entry.getKey();
                break;
            }
        }
        AdCodeReadDTO adCodeReadDTO = new AdCodeReadDTO();
        adCodeReadDTO.setId(adCodeId);
        // Read fresh by id, so poNew reflects the latest stored row.
        List<AdCodePO> adCodePOs = adBaseReadManage.getAdCodeList(adCodeReadDTO); //查询出来是更新后的AdCodePO
        if (CollectionUtils.isNotEmpty(adCodePOs)) {
            poNew = adCodePOs.get(0);
            // tmpMap is the live map itself, not a copy, so removals and puts are visible at once.
            Map<AdCodeKey, AdCodePO> tmpMap = adCodeCacheMap;
            // With the code unchanged, sources are reloaded before the entry is replaced, so the
            // reload still runs with the old code object.
            if (null != adCodeKey && poNew.getCode().equals(adCodeKey.getAdCode())) {
                //code没变,只用更新adCode缓存,清对应的缓存，并且重新扫描时间点的广告
                this.clearAdSourceCache(adCodeId);
                tmpMap.remove(adCodeKey);
                tmpMap.put(adCodeKey, poNew);
                adCodeCacheMap = tmpMap;
            } else {
                //adCodeCacheMap没有,添加
                if (null == adCodeKey) {
                    // A key built here takes its page code from pageTypeMap and sets no merchant,
                    // unlike adCodeReload keys, which use merchant -1.
                    AdCodeKey key = new AdCodeKey();
                    key.setPageCode(pageTypeMap.get(poNew.getPageType()).getCode());
                    key.setCompanyId(poNew.getCompanyId());
                    key.setPlatform(poNew.getPlatform());
                    key.setAdCode(poNew.getCode());
                    adCodeKey = key;
                } else {
                    // The old entry is removed before the key object's code is changed, so the map
                    // never holds the key while its fields change.
                    tmpMap.remove(adCodeKey);
                    adCodeKey.setAdCode(poNew.getCode());
                }
                tmpMap.put(adCodeKey, poNew);
                adCodeCacheMap = tmpMap;
                // Runs after the put, because clearAdSourceCache finds the code by scanning
                // adCodeCacheMap for its id.
                this.clearAdSourceCache(adCodeId);
            }
        }
    }


    /**
     * 查预设的广告
     *
     * @param presetVO
     * @return
     */
    @Override
    public List<AdPresetPO> getAdPresetByAdCodeId(AdPresetVO presetVO) throws Exception {
        return adSourceMapper.getPresetByAdCode(presetVO);
    }

    @Override
    public List<AdPresetPO> queryPresetList(AdPresetVO adPresetVO) throws Exception {
        return adSourceMapper.queryPresetList(adPresetVO);
    }

    @Override
    public List<AreaPO> initAreaCodeList(AdSourceReadDTO adSourceReadDTO) throws Exception {
        // Each code other than -1 is resolved through the area service, and codes whose lookup
        // returns no area or no code are left out.
        List<AreaPO> retList = new ArrayList<>();
        List<Long> areaCodes = adSourceMapper.getAreaCodeList(adSourceReadDTO);
        if(areaCodes !=null && CollectionUtils.isNotEmpty(areaCodes)){
            for (Long code : areaCodes){
                AreaPO areaPO = new AreaPO();
                if(code == -1L){
                    areaPO.setCode(-1L);
                    areaPO.setName("全国");
                }else {
                    areaPO = areaReadManageImpl.getArea(code);
                    if(areaPO != null && areaPO.getCode() != null){
                        retList.add(areaPO);
                    }
                }
            }
        }
        return retList;
    }

    @Override
    public Map<Date, List<AdPresetPO>> getAdPresetMapByNow() throws Exception {
        // Returns the preset groups whose time point is at or before now, sharing the cached lists
        // rather than copying them.
        Map<Date, List<AdPresetPO>> retMap = new HashMap<>();
        Date startTime = new Date();
        for(Map.Entry<Date, List<AdPresetPO>> entry : adPresetCacheMap.entrySet()){
            Date time = entry.getKey();
            if((time.before(startTime) || time.equals(startTime) )){
                retMap.put(entry.getKey(), entry.getValue());
            }
        }
        return retMap;
    }

    @Override
    public void reSetPresetById(Long presetId) throws Exception {
        AdPresetPO po = adSourceMapper.getAdPresetById(presetId);
        if(po == null){
            return;
        }
        Map<Date, List<AdPresetPO>> tmpMap = adPresetCacheMap;
        // Removes the preset from each group that holds it. The loop breaks right after the
        // removal because continuing the for-each over a modified list would throw
        // ConcurrentModificationException.
        for(Map.Entry<Date, List<AdPresetPO>> entry : tmpMap.entrySet()){
            List<AdPresetPO> list = entry.getValue();
            if(list.size() > 0){
                for(AdPresetPO p : list){
                    if(Objects.equals(p.getId(),presetId)){
                        list.remove(p);
                        tmpMap.put(entry.getKey(), list);
                        break;
                    }
                }
            }
        }
        // Deleted or written-back presets stay removed and are not re-added.
        if(po.getIsDeleted() == 1 || po.getIsWriteBack() == 1){
            adPresetCacheMap = tmpMap;
            return;
        }
        Date point = po.getTimePoint();
        // The preset is re-added only if its time falls in the window from five minutes before the
        // last load time, inclusive, to five minutes after it, exclusive. With a load at 12:00
        // that is 11:55 up to but not including 12:05.
        if(point.after(addMinute(adPresetCacheTime,-5)) && point.before(addMinute(adPresetCacheTime,5)) || point.equals(addMinute(adPresetCacheTime, -5))){
            List<AdPresetPO> list = tmpMap.get(po.getTimePoint());
            if(list == null){
                list = new ArrayList<>();
            }
            list.add(po);
            tmpMap.put(po.getTimePoint(), list);
        }
        adPresetCacheMap = tmpMap;

    }


    /**
     * 查询预设结果
     *
     * @param adSourceReadDTO
     * @return
     * @throws Exception
     */
    @Override
    public List<AdSourcePO> queryPresetSource(AdSourceReadDTO adSourceReadDTO) throws Exception {
        //根据某历史时间段的查询条件调用getAdSourceList()
        List<AdSourcePO> list = this.getAdSourceList(adSourceReadDTO);
        //找到预设表，进行顺序重排
        if (list != null && list.size() > 1) {
            // The preset in force at nowDate for this code, area and company supplies the sort
            // JSON applied to the whole result list.
            AdPresetDTO adPresetDTO = new AdPresetDTO();
            adPresetDTO.setAdCodeId(adSourceReadDTO.getAdCodeId());
            adPresetDTO.setAreaCode(adSourceReadDTO.getAreaCode());
            adPresetDTO.setNowDate(adSourceReadDTO.getNowDate());
            adPresetDTO.setCompanyId(adSourceReadDTO.getCompanyId());
            AdPresetPO adPresetPO = adSourceMapper.queryPresetLimitByNow(adPresetDTO);
            if (adPresetPO != null) {
                this.sortAdSourceListBySortJson(list, adPresetPO.getSortJson());
            }
            return list;
        }
        return list;
    }

    @Override
    public Map<String, List<AdSourceVO>> getPresetAdSourceList(AdReadDTO dto) throws Exception {
        Map<String, List<AdSourceVO>> map = new HashMap<>();
        // Area and merchant share one id here as in getAdSourceListByAdCode, but without the
        // validity checks. A level-4 area uses its parent, and with no area the merchant is used.
        Long areaOrMerId = dto.getAreaCode();
        if (dto.getAreaCode() != null) {
            AreaPO area = areaReadManageImpl.getArea(dto.getAreaCode());
            if (area != null && area.getLevel().intValue() == 4) {
                areaOrMerId = area.getParentCode();
            }
        } else {
            //使用merchantId
            if (dto.getMerchantId() != null) {
                areaOrMerId = dto.getMerchantId();
            }
        }
        if (areaOrMerId == null) {
            throw OdyExceptionFactory.businessException("190008");
        }
        if (dto.getAdvTime() == null) {
            throw OdyExceptionFactory.businessException("190014");
        }
        AdCodeKey adCodeKey = new AdCodeKey();
        adCodeKey.setPageCode(dto.getPageCode());
        adCodeKey.setCompanyId(dto.getCompanyId());
        adCodeKey.setPlatform(dto.getPlatform());
        if (dto.getAdCode() != null) {
            String[] adCodes = dto.getAdCode().split(",");
            for (int i = 0; i < adCodes.length; i++) {
                List<AdSourceVO> list = new ArrayList<>();
                List<AdSourceVO> list1 = null;
                AdSourceKey adSourceKey = new AdSourceKey();
                Map<String, List<AdSourceVO>> resultMap = null;
                adSourceKey.setCompanyId(dto.getCompanyId());
                adSourceKey.setPageCode(dto.getPageCode());
                adSourceKey.setPlatform(dto.getPlatform());
                adSourceKey.setSystemId(dto.getSystemId());
                adSourceKey.setAdCode(adCodes[i]);
                adCodeKey.setAdCode(adCodes[i]);
                // This key has no merchant set, so it can differ from the merchant -1 keys that
                // adCodeReload stores. A database read then fills the entry, caching an empty
                // placeholder on a miss.
                AdCodePO adCodePO = adCodeCacheMap.get(adCodeKey);  //page platform companyid全部维度查询的时候不准
                if (adCodePO == null) {
                    //查DB
                    AdCodeReadDTO adParam = new AdCodeReadDTO();
                    adParam.setPageNum(1);
                    adParam.setCompanyId(adCodeKey.getCompanyId());
                    adParam.setPageSize(Integer.MAX_VALUE);
                    adParam.setIsEnabled(true);
                    adParam.setPlatform(adCodeKey.getPlatform());
                    adParam.setCode(adCodeKey.getAdCode());
                    List<AdCodePO> adList = adBaseReadManage.getAdCodeList(adParam);
                    if (null != adList && CollectionUtils.isNotEmpty(adList)) {
                        adCodeCacheMap.put(adCodeKey, adList.get(0));
                        adCodePO = adList.get(0);
                    }else {
                        adCodePO = new AdCodePO();
                        adCodeCacheMap.put(adCodeKey, adCodePO);
                    }
                }
                resultMap = new HashMap<>();
                // Sources are read as of advTime, not now, and grouped by area code or merchant id
                // string.
                calcAdSourceByAdCode(adCodePO, adSourceKey, dto.getAdvTime(), resultMap);

                if (resultMap == null || resultMap.size() == 0) {
                    map.put(adCodes[i], new ArrayList<>());
                }else if (areaOrMerId != null) {
                    if (resultMap.containsKey(areaOrMerId.toString())) {
                        map.put(adCodes[i], resultMap.get(areaOrMerId.toString()));
                    } else {
                        map.put(adCodes[i], new ArrayList<>());
                    }
                }
                // When the code has no companyId, list stays the empty list created at the top of
                // the loop, so the page is empty.
                if (adCodePO != null && adCodePO.getCompanyId() != null) {
                    list = map.get(adCodes[i]);

                    if (list != null && list.size() < adCodePO.getSourceSizeLimit()) {
                        int length = adCodePO.getSourceSizeLimit() - list.size();

                        //-1补齐
                        if (!"-1".equals(areaOrMerId.toString()) && resultMap.containsKey("-1")) {
                            list1 = resultMap.get("-1");
                            list.addAll(list1.subList(0, list1.size() <= length ? list1.size() : length));
                        }

                    }
                }
                List<AdSourceVO> retList = new ArrayList<>();
                if (list.size() > (dto.getStart()-1)*dto.getCount()) {
                    if (list.size() < (dto.getStart()) * dto.getCount()) {
                        retList = list.subList((dto.getStart() - 1) * dto.getCount(), list.size());
                    }else {
                        retList = list.subList((dto.getStart() - 1) * dto.getCount(), dto.getStart() * dto.getCount());
                    }
                }

                //对广告进行预设重排
                AdPresetDTO adPresetDTO = new AdPresetDTO();
                adPresetDTO.setAdCodeId(adCodePO.getId());
                adPresetDTO.setAreaCode(dto.getAreaCode());
                adPresetDTO.setNowDate(dto.getAdvTime());
                adPresetDTO.setCompanyId(dto.getCompanyId());
                AdPresetPO adPresetPO = adSourceMapper.queryPresetLimitByNow(adPresetDTO);
                if (adPresetPO != null) {
                    this.sortAdSourceListBySortJson(retList, adPresetPO.getSortJson());
                }
                map.put(adCodes[i], retList);
            }
        }
        return map;
    }

    /**
     * 给list 按预设 sortJSON排序
     *
     * @param list
     * @param sortJson
     * @throws JSONException
     */
    private <T> void sortAdSourceListBySortJson(List<T> list, String sortJson) throws JSONException {

        // The JSON has an "adPreset" array of {adSourceId, sort}, and new sort values are applied
        // only when it has more than one entry. The list is then sorted ascending by sort.
        // Example: ids [5, 7, 9] with sorts [3, 1, 2] and JSON 5→2, 7→1 end as [7, 5, 9], the
        // stable sort keeping 5 before 9.
        if (sortJson == null) {
            return;
        }

        Map<Long, T> listMap = new HashMap<>();
        for (T o : list) {
            if(o instanceof AdSourcePO) {
                AdSourcePO oo = (AdSourcePO)o;
                listMap.put(oo.getId(), o);
            }if(o instanceof AdSourceVO) {
                AdSourceVO oo = (AdSourceVO)o;
                listMap.put(oo.getId(), o);
            }
        }
        JSONObject jsonObject = new JSONObject(sortJson);
        JSONArray sortList = jsonObject.getJSONArray("adPreset");
        if (sortList != null && sortList.length() > 1) {
            for (int i = 0; i < sortList.length(); i++) {
                JSONObject o = sortList.getJSONObject(i);
                if (listMap.containsKey(o.getLong("adSourceId"))) {
                    T po = listMap.get(o.getLong("adSourceId"));
                    if(po instanceof AdSourcePO ){
                        AdSourcePO poo = (AdSourcePO) po;
                        poo.setSort(o.getLong("sort"));
                    }else if (po instanceof AdSourceVO){
                        AdSourceVO poo = (AdSourceVO) po;
                        poo.setSort(o.getLong("sort"));
                    }

                }
            }
        }
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                // The element type is taken from o1 alone, so the list must hold only AdSourcePO
                // or only AdSourceVO.
                if(o1 instanceof AdSourcePO){
                    AdSourcePO o11 = (AdSourcePO)o1;
                    AdSourcePO o22 = (AdSourcePO)o2;
                    if (o22.getSort() > o11.getSort()) {
                        return -1;
                    }
                    if (o22.getSort() < o11.getSort()) {
                        return 1;
                    }
                }else{
                    AdSourceVO o11 = (AdSourceVO)o1;
                    AdSourceVO o22 = (AdSourceVO)o2;
                    if (o22.getSort() > o11.getSort()) {
                        return -1;
                    }
                    if (o22.getSort() < o11.getSort()) {
                        return 1;
                    }
                }
                return 0;
            }
        });

    }


    /**
     * A negative min moves the date back, as reSetPresetById does with -5.
     */
    private Date addMinute(Date date, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, min);
        return calendar.getTime();
    }

    /**
     * The new map is installed only when the query returns at least one page type, so an empty
     * result keeps the previous map.
     */
    private void pageTypeReload() throws Exception {
        Map<Long, PageTypePO> tmpMap = new HashMap<>();
        List<PageTypePO> pageTypePOs = pageTypeMapper.getPageTypes(new PageTypePO());
        for (PageTypePO typePO : pageTypePOs) {
            tmpMap.put(typePO.getId(), typePO);
        }
        if (tmpMap.size() > 0) {
            pageTypeMap = tmpMap;
        }
    }


    /**
     * Page types are reloaded first because each key needs the page code looked up through
     * pageTypeMap. Every enabled code is keyed with merchant -1, and the result replaces the map
     * only when non-empty.
     */
    private void adCodeReload() throws Exception {
        pageTypeReload();
        AdCodeReadDTO adParam = new AdCodeReadDTO();
        Map<AdCodeKey, AdCodePO> tmpMap = new ConcurrentHashMap<>();
        adParam.setPageNum(1);
        adParam.setPageSize(Integer.MAX_VALUE);
        adParam.setIsEnabled(true);
        List<AdCodePO> adList = adBaseReadManage.getAdCodeList(adParam);
        for (AdCodePO po : adList) {
            AdCodeKey adCodeKey = new AdCodeKey();
            adCodeKey.setPageCode(pageTypeMap.get(po.getPageType()).getCode());
            adCodeKey.setCompanyId(po.getCompanyId());
            adCodeKey.setPlatform(po.getPlatform());
            adCodeKey.setAdCode(po.getCode());
            adCodeKey.setMerchantId(-1L); //全部维度的数据
            tmpMap.put(adCodeKey, po);
        }
        if (tmpMap.size() > 0) {
            adCodeCacheMap = tmpMap;
        }
    }

    /**
     * Iterates a copy of adCodeCacheMap so concurrent changes to the live map do not affect the
     * loop. A code whose query throws gets no entry, while a code with no ads gets an empty
     * grouped map.
     */
    private void adSourceReload() throws Exception {
        Map<AdSourceKey, Map<AdSourceMapKey, List<AdSourceVO>>> tmpMap = new ConcurrentHashMap<>();

        Map<AdCodeKey, AdCodePO> adCodePOMap = new ConcurrentHashMap<>();
        adCodePOMap.putAll(adCodeCacheMap);
        for (Map.Entry<AdCodeKey, AdCodePO> entry : adCodePOMap.entrySet()) {
            AdCodeKey adCodeKey = entry.getKey();
            AdSourceKey adSourceKey = new AdSourceKey();
            adSourceKey.setCompanyId(adCodeKey.getCompanyId());
            adSourceKey.setPageCode(adCodeKey.getPageCode());
            adSourceKey.setPlatform(null);	//全部维度，所以平台为空
            adSourceKey.setSystemId(1L);
            adSourceKey.setMerchantId(adCodeKey.getMerchantId());
            adSourceKey.setAdCode(adCodeKey.getAdCode());
            Map<AdSourceMapKey, List<AdSourceVO>> map = new HashMap<>();
            Date endTime = new Date();
            // The window passed is endTime = now and startTime = now plus loadCacheAddTime, which
            // is six minutes later.
            Date startTime = new Date(endTime.getTime()+loadCacheAddTime);
            boolean saveCache = calcAdSourceByAdCodeByStartTimeAndEndTime(entry.getValue(), adSourceKey, startTime, endTime, map);
            if (saveCache) {
                tmpMap.put(adSourceKey, map);
            }
        }
        if (tmpMap.size() > 0) {
            adSourceCacheMap = tmpMap;
        }
    }

    /**
     * Rebuilds one code's grouped snapshot, stores it in adSourceCacheMap and resets the link map.
     * Any exception is logged and the map built so far is returned, which may be empty. The
     * platform and channel come from the code object, so they reflect whatever request last set
     * them.
     */
    private Map<AdSourceMapKey, List<AdSourceVO>> adSourceCacheReload(AdCodePO adCodePO) {
        Map<AdSourceMapKey, List<AdSourceVO>> map = new HashMap<>();
        try {
            AdSourceKey adSourceKey = new AdSourceKey();
            adSourceKey.setCompanyId(adCodePO.getCompanyId());
            adSourceKey.setMerchantId(-1L);
            adSourceKey.setPageCode(pageTypeMap.get(adCodePO.getPageType()).getCode());
            adSourceKey.setPlatform(adCodePO.getPlatform() == null ? null :adCodePO.getPlatform());
            adSourceKey.setStoreId(null);
            adSourceKey.setSystemId(1L);
            adSourceKey.setAdCode(adCodePO.getCode());
            adSourceKey.setChannelCode(adCodePO.getChannelCode() == null ? null :adCodePO.getChannelCode());

            Date endTime = new Date();
            Date startTime = new Date(endTime.getTime()+loadCacheAddTime);
            boolean saveCache = calcAdSourceByAdCodeByStartTimeAndEndTime(adCodePO, adSourceKey, startTime, endTime, map);
            if (saveCache) {
                adSourceCacheMap.put(adSourceKey, map);
            }
            adSourceLinkReload();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        return map;
    }

    /**
     * Each call rebuilds the code's snapshot from the database through adSourceCacheReload, then
     * picks the group matching the key's area, channel, merchant (null becomes -1), store and
     * platform. It drops ads outside their validity period and returns copies.
     */
    private List<AdSourceVO> getAdSourceFromCache(AdCodePO adCodePO, AdSourceKey adSourceKey,String areaOrMerId) throws InvocationTargetException, IllegalAccessException {
        List<AdSourceVO> adSourceVOS = new ArrayList<>();

        AdSourceKey adSourceKeyForOne = new AdSourceKey();
        adSourceKeyForOne.setCompanyId(adSourceKey.getCompanyId());
        adSourceKeyForOne.setAdCode(adSourceKey.getAdCode());
        adSourceKeyForOne.setPageCode(adSourceKey.getPageCode());
        adSourceKeyForOne.setStoreId(null);
        adSourceKeyForOne.setPlatform(null);
        adSourceKeyForOne.setSystemId(1L);
        adSourceKeyForOne.setMerchantId(-1L);
        Map<AdSourceMapKey, List<AdSourceVO>> resultMap = adSourceCacheReload(adCodePO);
        Long areaCode = adSourceKey.getAreaCode();
        Long merchantId = adSourceKey.getMerchantId() == null ? -1L:adSourceKey.getMerchantId();
        Long storeId = adSourceKey.getStoreId();
        Integer platform = adSourceKey.getPlatform();
        String channelCode = adSourceKey.getChannelCode();

        //按区域、渠道、商家、门店、平台查找
        AdSourceMapKey adSourceMapKey = new AdSourceMapKey();
        adSourceMapKey.setAreaCode(areaCode);
        adSourceMapKey.setChannelCode(channelCode);
        adSourceMapKey.setCompanyId(null);
        adSourceMapKey.setMerchantId(merchantId);
        adSourceMapKey.setStoreId(storeId);
        adSourceMapKey.setPlatform(platform);

        //如果没查到缓存
        if (resultMap == null && adCodePO != null) {
            adSourceCacheReload(adCodePO);
        }
        if (resultMap == null || resultMap.size() == 0) {
            return adSourceVOS;
        }
        List<AdSourceVO> mapSource = resultMap.get(adSourceMapKey);
        if (CollectionUtils.isNotEmpty(mapSource)) {
            adSourceVOS.addAll(mapSource);
        }
        //过滤不在有效期内的广告
        Iterator<AdSourceVO> iterator = adSourceVOS.iterator();
        Date now = new Date();
        while (iterator.hasNext()) {
            AdSourceVO adSourceVO = iterator.next();
            // For this one channel code only the end time is checked, so ads that have not started
            // yet are kept.
            if ("0000970003".equals(channelCode)) {
                if (adSourceVO.getEndTime().before(now)){
                    iterator.remove();
                }
                continue;
            }
            if (adSourceVO.getStartTime().after(now) || adSourceVO.getEndTime().before(now)) {
                iterator.remove();
            }
        }

        // Copies are returned so that callers can blank image urls, stamp countdowns and reorder
        // without changing the objects held in adSourceCacheMap.
        List<AdSourceVO> adSourceVOSCopy = new ArrayList<>();
        for(AdSourceVO adSourceVO : adSourceVOS){
            AdSourceVO adSourceVOCopy = new AdSourceVO();
            BeanUtils.copyProperties(adSourceVO,adSourceVOCopy);
            adSourceVOSCopy.add(adSourceVOCopy);
        }

        return adSourceVOSCopy;
    }

    private void adPresetReload() throws Exception {
        Map<Date, List<AdPresetPO>> tmpMap = new ConcurrentHashMap<>();
        // The load time is updated even when no presets are found, and reSetPresetById measures
        // its window from it.
        adPresetCacheTime = new Date();
        List<AdPresetPO> preList = adSourceMapper.queryPresetListByNow(adPresetCacheTime);
        if (CollectionUtils.isNotEmpty(preList)) {
            for (AdPresetPO po : preList) {
                List<AdPresetPO> tmpList = tmpMap.get(po.getTimePoint());
                if (tmpList == null) {
                    tmpList = new ArrayList<>();
                    tmpMap.put(po.getTimePoint(), tmpList);
                }
                tmpList.add(po);
            }
            // Only a non-empty result replaces the map, so an empty query keeps the previous
            // presets.
            adPresetCacheMap = tmpMap;
        }
    }

    private void adSourceLinkReload() throws Exception {
        adSourceLinkCacheMap = new HashMap<>();
    }

    @Override
    protected void tryReload() throws Exception {
        log.info("loading adCode start --------");
        // Codes are loaded first because adSourceReload iterates adCodeCacheMap to decide which
        // sources to load.
        adCodeReload();
        log.info("loading adCode end ------");
        log.info("adCodeCacheMap size:" + adCodeCacheMap.size());
        log.info("loading adSource start------");
        adSourceReload();
        log.info("loading adSource end-------");
        log.info("adSourceCacheMap size:" + adSourceCacheMap.size());
        log.info("loading adPreset start------");
        adPresetReload();
        log.info("loading adPreset end-------");
        log.info("adPresetCacheMap size:" + adPresetCacheMap.size());
        adSourceLinkReload();
        log.info("loading adSourceLink end-------");
        log.info("adSourceLinkCacheMap size:" + adSourceLinkCacheMap.size());
    }

    @Override
    public int getInterval() {
        // Value the base class reads for its reload interval. Its unit is decided there.
        return 5;
    }

    @Override
    public List<AdPresetPO> queryPastPresets(AdPresetVO presetVO) throws Exception {
        // For example, page 2 with size 10 becomes offset 10. The DTO is changed in place.
        presetVO.setPageNum((presetVO.getPageNum() - 1) * presetVO.getPageSize()); //第几页换算成limit里的真实值
        return adSourceMapper.getPastPresetsByAdCode(presetVO);
    }

    @Override
    public List<AdPresetPO> queryNextPresets(AdPresetVO presetVO) throws Exception {
        return adSourceMapper.getNextPresetsByAdCode(presetVO);
    }

    @Override
    public Long countPastPresets(AdPresetVO adPresetVO) throws SQLException {
        return adSourceMapper.countPastPresets(adPresetVO);
    }

    @Override
    public Long countNextPresets(AdPresetVO adPresetVO) throws SQLException{
        return adSourceMapper.countNextPresets(adPresetVO);
    }

    @Override
    public List<AdSourcePO> getAdSourceListByParam(AdReadDTO adReadDTO) throws Exception {


        return adSourceMapper.getAdSourceListByParam(adReadDTO);
    }

    @Override
    public List<FloorVO> queryPageFloor(FloorChannelDTO floorChannelDTO) {
        // Only the platform code from the request is used as a filter.
        FloorChannelPO po = new FloorChannelPO();
        po.setPlatformCode(floorChannelDTO.getPlatformCode());
        return adCodeMapper.queryPageFloor(po);
    }

    @Override
    public List<AdSourceChannelPO> queryAdSourceChannelByAdCodeId(Long adCodeId) {
        return adSourceMapper.getAdSourceChannelByAdCodeId(adCodeId);
    }
}
