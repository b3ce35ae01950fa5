/*
 * Validates ad material before it is saved and returns a map keyed by success or error constants.
 * adValidate checks each ad by its ref type. Product ads ask the product service which merchants
 * carry the product code. CMS ads send one cmsValidate call per merchant area to a shared static
 * thread pool and then wait for each. adNumValidate checks that the ad's sort weight is not
 * already taken by other ad sources in the same company config and time window, and, depending on
 * company flags, the same merchant and/or area. Both entry points gather messages from every input
 * item before choosing the result key.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.dao.ad.AdSourceMapper;
import com.calvatro.ad.business.read.manage.AdBaseReadManage;
import com.calvatro.ad.business.read.manage.CMSManage;
import com.calvatro.ad.business.read.manage.MerchantManage;
import com.calvatro.ad.business.read.manage.ProductManage;
import com.calvatro.ad.business.read.manage.ValidationManage;
import com.calvatro.ad.model.constant.AdConstants;
import com.calvatro.ad.model.constant.AdReferenceTypeEnum;
import com.calvatro.ad.model.dto.AdSourceReadDTO;
import com.calvatro.ad.model.dto.AdSourceWriteDTO;
import com.calvatro.ad.model.dto.AreaDTO;
import com.calvatro.ad.model.dto.CmsDTO;
import com.calvatro.ad.model.dto.MerchantAreaDTO;
import com.calvatro.ad.model.po.CompanyInfoPO;
import com.calvatro.ad.model.po.MerchantPO;
import com.calvatro.ad.model.vo.ValidationVO;
import com.calvatro.architecture.caddy.SystemContextThreadFactory;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ValidationManageImpl implements ValidationManage {
    static Logger log = LoggerFactory.getLogger(ValidationManageImpl.class);

    /**
     * Shared by every instance and call. It keeps 100 core threads and only grows toward 200 once
     * its 500-slot queue is full; idle extra threads exit after 60 seconds. It uses the executor's
     * default abort policy, so a submit made while the queue is full and 200 threads are busy
     * throws RejectedExecutionException out of adValidate.
     */
    private static final ExecutorService es = new ThreadPoolExecutor(100, 200,
            60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(500),
            SystemContextThreadFactory.getInstance());

    @Autowired
    ProductManage productManageImpl;
    @Autowired
    CMSManage cmsManageImpl;
    @Autowired
    AdSourceMapper adSourceMapper;
    @Autowired
    AdBaseReadManage adBaseReadManage;
    @Autowired
    private MerchantManage merchantManageImpl;

    /**
     * Shared by all callers of this bean; FastDateFormat is thread-safe. Parsing here happens on
     * request threads, never inside the pool tasks.
     */
    static FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

    @Override
    public Map<String, List<ValidationVO>> adValidate(List<AdSourceWriteDTO> adSourceDTOList) throws Exception {
        Map<String, List<ValidationVO>> result = new HashMap<>();
        List<ValidationVO> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(adSourceDTOList)) {
            for (AdSourceWriteDTO adSourceWriteDTO : adSourceDTOList) {
                list.addAll(this.validate(adSourceWriteDTO));
            }
        }
        // An empty or null input, or items that yield no messages, give a map holding only the
        // success key with an empty list. Otherwise only the error key is present, holding every
        // message from every item in input order.
        if (list.size() == 0) {
            result.put(AdConstants.SUCCESS, list);
        } else {
            result.put(AdConstants.ERROR, list);
        }

        return result;
    }

    /**
     * Returns the messages for one ad; ref types other than product and the three CMS kinds give
     * an empty list. Exceptions from the lookups, date parsing or pool tasks propagate to the
     * caller.
     */
    private List<ValidationVO> validate(AdSourceWriteDTO adSourceWriteDTO) throws Exception {

        List<ValidationVO> list = new ArrayList<>();

        if (AdReferenceTypeEnum.PRODUCT.getCode().equals(adSourceWriteDTO.getRefType())) {
            List<MerchantAreaDTO> merchantAreaList = adSourceWriteDTO.getMerchantAreaList();
            List<Long> merchantList = new ArrayList<>();
            List<String> unmatchedList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(merchantAreaList)) {
                for (MerchantAreaDTO merchantAreaDTO : merchantAreaList) {
                    // Areas without a merchant id are skipped, so the product lookup can receive
                    // an empty merchant list even when the area list was not empty.
                    if (merchantAreaDTO.getMerchantId() != null) {
                        merchantList.add(merchantAreaDTO.getMerchantId());
                    }
                }
            } else {
                // A product ad with no merchant areas fails the whole validation with a business
                // exception instead of a message.
                throw OdyExceptionFactory.businessException("190019");
            }

            // 查询有多少个商家和他每个对应的商品
            Map<String, Map<Long, Long>> map = productManageImpl.getProductByCode(adSourceWriteDTO.getProductCode(), adSourceWriteDTO.getCompanyId(), merchantList);
            // A null or empty map from the product lookup counts as a pass.
            if (map != null && map.size() > 0) {
                Map<Long, Long> success = map.get(AdConstants.SUCCESS);
                // A message is built only when no merchant matched at all; if even one merchant
                // has the product, the unmatched ones are not reported.
                if (!MapUtils.isNotEmpty(success)) {
                    Map<Long, Long> error = map.get(AdConstants.ERROR);
                    Iterator<Map.Entry<Long, Long>> entries = error.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry<Long, Long> entry = entries.next();
                        // The merchant is looked up by the entry's value, not by its key.
                        MerchantPO merchantPO = merchantManageImpl.getMerchant(entry.getValue());
                        unmatchedList.add(merchantPO.getName());
                    }
                    ValidationVO validationVO = new ValidationVO();
                    // For two unmatched merchants named A and B the text reads "There is no
                    // product in the merchant : 2 -- [A, B]", as one message for the whole ad.
                    String message = "There is no product in the merchant : " + unmatchedList.size() + " -- " + unmatchedList;
                    validationVO.setMessage(message);
                    list.add(validationVO);
                }
            }
        } else if (AdReferenceTypeEnum.H5_CMS.getCode().equals(adSourceWriteDTO.getRefType()) ||
                AdReferenceTypeEnum.NATIVE_CMS.getCode().equals(adSourceWriteDTO.getRefType()) ||
                AdReferenceTypeEnum.PC_CMS.getCode().equals(adSourceWriteDTO.getRefType())) {
            // validate cms
            log.info("validation 日志 ---------");
            List<MerchantAreaDTO> merchantArea = adSourceWriteDTO.getMerchantAreaList();
            List<Future<ValidationVO>> futures = new ArrayList<>();
            // A CMS ad with no merchant areas submits no checks and passes.
            if (merchantArea != null && merchantArea.size() > 0) {
                for (MerchantAreaDTO merchantAreaDTO : merchantArea) {
                    CmsDTO cmsDTO = new CmsDTO();
                    cmsDTO.setCmsId(adSourceWriteDTO.getRefId());
                    cmsDTO.setMerchantId(merchantAreaDTO.getMerchantId());
                    // Dates are parsed on the calling thread for every area, so a bad time string
                    // throws ParseException before later tasks are submitted, while tasks already
                    // submitted keep running.
                    cmsDTO.setStartDate(df.parse(adSourceWriteDTO.getStartTimeStr()));
                    cmsDTO.setEndDate(df.parse(adSourceWriteDTO.getEndTimeStr()));
                    // Each task captures its own effectively final CmsDTO, so no request object is
                    // shared between threads.
                    futures.add(es.submit(new Callable<ValidationVO>() {
                        @Override
                        public ValidationVO call() throws Exception {
                            return cmsManageImpl.cmsValidate(cmsDTO);
                        }
                    }));
                }
                int count = 0;
                long start = System.currentTimeMillis();
                // Futures are awaited in submission order, so messages follow merchant-area order
                // whichever task finishes first. A task's exception surfaces here as
                // ExecutionException, and null results add nothing.
                for (Future<ValidationVO> future : futures) {
                    ValidationVO validationVO = future.get();
                    if (validationVO != null) {
                        list.add(validationVO);
                        count++;
                        log.info("finish " + count);
                    }
                }
                log.info("cost: " + (System.currentTimeMillis() - start) + " ms");
            }

        }
        return list;
    }

    @Override
    public Map<String, List<ValidationVO>> adNumValidate(List<AdSourceWriteDTO> adSourceDTOList) throws Exception {
        Map<String, List<ValidationVO>> result = new HashMap<>();
        List<ValidationVO> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(adSourceDTOList)) {
            for (AdSourceWriteDTO adSourceWriteDTO : adSourceDTOList) {
                list.addAll(this.validateNum(adSourceWriteDTO));
            }
        }
        if (list.size() == 0) {
            result.put(AdConstants.SUCCESS, list);
        } else {
            result.put(AdConstants.ERROR, list);
        }
        return result;
    }

    /**
     * Loads the company flags once, then queries each merchant-area pair. It stops at the first
     * pair whose existing sort weights include this ad's sort and returns that single message.
     * Merchants whose area list is empty are never queried.
     */
    private List<ValidationVO> validateNum(AdSourceWriteDTO adSourceWriteDTO) throws Exception {
        List<ValidationVO> result = new ArrayList<>();
        List<MerchantAreaDTO> merchantAreaList = adSourceWriteDTO.getMerchantAreaList();
        CompanyInfoPO companyInfo = adBaseReadManage.getInfoByComId(adSourceWriteDTO.getCompanyId());
        if (CollectionUtils.isNotEmpty(merchantAreaList)) {
            for (MerchantAreaDTO merchantAreaDTO : merchantAreaList) {
                Long merchantId = merchantAreaDTO.getMerchantId();
                List<AreaDTO> areaList = merchantAreaDTO.getAreaList();
                if (CollectionUtils.isNotEmpty(areaList)) {
                    for (AreaDTO area : areaList) {
                        AdSourceReadDTO adSourceReadDTO = new AdSourceReadDTO();
                        // 不需要区域维度 ，     需要商家维度
                        if (companyInfo.getAreaFlag() != 1 && companyInfo.getMerchantFlag() == 1) {
                            adSourceReadDTO.setAreaCode(null);
                            adSourceReadDTO.setMerchantId(merchantId);
                        // 需要区域维度，   不需要商家维度
                        } else if (companyInfo.getAreaFlag() == 1 && companyInfo.getMerchantFlag() != 1) {
                            adSourceReadDTO.setAreaCode(area.getAreaCode());
                            adSourceReadDTO.setMerchantId(null);
                        // 需要区域维度和商家维度
                        } else if (companyInfo.getAreaFlag() == 1 && companyInfo.getMerchantFlag() == 1) {
                            adSourceReadDTO.setAreaCode(area.getAreaCode());
                            adSourceReadDTO.setMerchantId(merchantId);
                        }
                        adSourceReadDTO.setCompanyConfigId(adSourceWriteDTO.getCompanyConfigId());
                        adSourceReadDTO.setStartTime(df.parse(adSourceWriteDTO.getStartTimeStr()));
                        adSourceReadDTO.setEndTime(df.parse(adSourceWriteDTO.getEndTimeStr()));
                        adSourceReadDTO.setId(adSourceWriteDTO.getId());
                        // 查询当前权重
                        List<Long> sortList = adSourceMapper.countAdSource(adSourceReadDTO);
                        // Example: existing weights [1, 3] and this ad's sort 3 give a message
                        // listing [1, 3]; a sort of 2 passes this pair and the loop goes on.
                        if (sortList.size() != 0 && sortList.contains(adSourceWriteDTO.getSort())) {
                            ValidationVO vo = new ValidationVO();
                            String message = "在同一商家同一区域同一时间段的素材权重重复,当前权重有 : " + sortList.toString();
                            vo.setMessage(message);
                            result.add(vo);
                            return result;
                        }
                    }
                }
            }
        }
        return result;
    }

}
