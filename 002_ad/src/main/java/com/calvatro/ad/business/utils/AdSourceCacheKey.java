/*
 * Builds cache keys for basic ad data and pairs each prefix with an expiry in minutes. Unlike
 * AdCacheKey, the key carries no class name. For example, AD_SOURCE_DB_KEY.getKey(1, 2) gives
 * "adSource_db_1_2". The setters change the shared enum constant for every caller.
 */
package com.calvatro.ad.business.utils;

/**
 * 基础数据缓存key值
 */
public enum AdSourceCacheKey {

    //广告来源缓存key
    AD_SOURCE_DB_KEY("adSource_db", 5),

    //页面楼层缓存key
    PAGE_FLOOR_DB_KEY("pageFloor_db", 10080),


    REDIS_CACHE_KEYS("adRedisCacheKeys",-1);


    private String keyPrefix;
    private int expireMins;

    AdSourceCacheKey(String keyPrefix, int expireMins) {
        this.keyPrefix = keyPrefix;
        this.expireMins = expireMins;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    public int getExpireMins() {
        return expireMins;
    }

    public void setExpireMins(int expireMins) {
        this.expireMins = expireMins;
    }

    /**
     * A call with no arguments, or with a single null array, returns the bare prefix. A null
     * element inside the array is appended as "null".
     */
    public String getKey(Object ... values) {
        StringBuilder builder = new StringBuilder().append(this.keyPrefix);
        if (values != null) {
            for (Object val : values) {
                builder.append("_").append(val);
            }
        }
        return builder.toString();
    }

}
