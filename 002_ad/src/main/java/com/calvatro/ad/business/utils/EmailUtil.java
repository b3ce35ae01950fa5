/*
 * Serves per-merchant alert mail settings from an in-memory cache keyed first by merchant id, then
 * by platform. On the first request for a merchant, getMailByPlatform loads every platform through
 * AdBaseReadManage and afterwards answers from the cache. updateEmailSetting writes through
 * AdBaseWriteManage and, when the write returns 0, rebuilds that merchant's cache entry through
 * emailMapReload. Callers receive a copy of the cached entry, or null.
 */
package com.calvatro.ad.business.utils;

import com.calvatro.ad.business.read.manage.AdBaseReadManage;
import com.calvatro.ad.business.write.manage.AdBaseWriteManage;
import com.calvatro.ad.model.dto.AdCodeWriteDTO;
import com.calvatro.ad.model.po.MailPO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EmailUtil {

    @Autowired
    private AdBaseReadManage adBaseReadManage;

    @Autowired
    private AdBaseWriteManage adBaseWriteManage;

    /**
     * These are the only platforms loaded per merchant, so one cache miss costs three loadMailPO
     * reads. A platform outside this set is never cached and always yields null.
     */
    private final int[] platforms = new int[]{1,2,3};

    public MailPO getMailByPlatform(Integer mcId,Integer platform) throws Exception {
        MailPO m = null ;
        if(platform == null ){
            throw OdyExceptionFactory.businessException("190021");// 广告位类型不可为空
        }
        if(mcId == null ){
            throw OdyExceptionFactory.businessException("190022");// 商家id不可为空
        }
        // The miss check is per merchant, not per platform. Once a merchant is cached, a null
        // entry for one platform is returned as null without reloading. Two threads that miss
        // together may both load; the last put wins.
        Map<Integer,MailPO> map = emailMap.get(mcId);
        if(map == null){
            m = updateEmailCache(mcId).get(platform);
        }else{
            m = map.get(platform);
        }
        return emailPoReload(m);
    }
    /**
     * Returns a fresh MailPO with email, platform and warnTime copied, so a caller that changes
     * the result does not change the cached object. An entry whose email is null gives null, the
     * same as a missing entry.
     */
    private MailPO emailPoReload(MailPO m){
        if(m!=null &&m.getEmail()!=null){
            MailPO res = new MailPO();
            res.setEmail(m.getEmail());
            res.setPlatform(m.getPlatform());
            res.setWarnTime(m.getWarnTime());
            return res ;
        }
        return null ;
    }
    /**
     * A concurrent map with no expiry, filled lazily and replaced whole per merchant on reload.
     */
    private Map<Integer,Map<Integer,MailPO>> emailMap = new ConcurrentHashMap<>();
    /**
     * Builds a new map and puts it in whole, so a reader sees either the old or the new
     * per-merchant map, never a half-filled one.
     */
    private Map<Integer,MailPO> updateEmailCache(Integer mcId) throws Exception {
        Map<Integer,MailPO> map = new HashMap<>();
        for(int i : platforms){
            map.put(i,adBaseReadManage.loadMailPO(mcId,i));
        }
        emailMap.put(mcId,map);
        return map ;
    }
    public int updateEmailSetting(Long mcId,Integer platform,String email,Integer warnTime) throws Exception {
        if(mcId == null){
            throw OdyExceptionFactory.businessException("190023");// 商家id不可为空
        }
        if(platform == null){
            throw OdyExceptionFactory.businessException("190021");// 广告位类型不可为空
        }
        AdCodeWriteDTO adCodeWriteDTO =new AdCodeWriteDTO();
        // Only the first authorised merchant of the current user is compared; an empty list makes
        // get(0) throw.
        List<AuthMerchantDTO> authMerchantDTOS = UserContainer.getMerchantInfo().getAuthMerchantList();
        Long merchantId = authMerchantDTOS.get(0).getMerchantId();
        //集团和直营
        if (mcId.equals(merchantId)){
            adCodeWriteDTO.setMerchantId(mcId);
        }else {
            //加盟商
            adCodeWriteDTO.setCompanyId(mcId);
        }
        adCodeWriteDTO.setPlatform(platform);
        adCodeWriteDTO.setWarnTime(warnTime);
        adCodeWriteDTO.setEmail(email);
        int flag =adBaseWriteManage.updateEmailSetting(adCodeWriteDTO);
        // The cache is refreshed only when the write manager returns 0; any other result leaves
        // the old cached settings in place.
        if(flag == 0){
            //更新成功,重新加载缓存
            emailMapReload(mcId.intValue());
        }
        // Callers always receive 0; the write result only decides the cache reload.
        return 0 ;
    }
    /**
     * Same load as updateEmailCache, but it rejects a null id and returns nothing, so other code
     * can force a refresh.
     */
    public void emailMapReload(Integer mcId) throws Exception {
        if(mcId == null){
            throw OdyExceptionFactory.businessException("190023");// 商家id不可为空
        }
        Map<Integer,MailPO> map = new HashMap<>();
        for(int i : platforms){
            map.put(i,adBaseReadManage.loadMailPO(mcId,i));
        }
        emailMap.put(mcId,map);
    }
}
