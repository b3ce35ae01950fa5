/*
 * Builds cache keys for ad lookups and pairs each prefix with an expiry in minutes. getKey puts
 * the full class name, then the prefix, then each argument, joining them with underscores.
 */
package com.calvatro.ad.business.utils;

public enum AdCacheKey {

    /**
     * Expiry values: ad results use 5 minutes and ads by page and code use 30 minutes.
     */
    AD_CACHE_DB_KEY("homepage_ad_db", 5),
    ADBYPAGEANDCODE_CACHE_DB_KEY("homepage_adbypage_db", 30);

    private String keyPrefix;
    private int expireMins;

    AdCacheKey(String keyPrefix, int expireMins) {
        this.keyPrefix = keyPrefix;
        this.expireMins = expireMins;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the prefix for every
     * caller of the constant for the rest of the run.
     */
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
     * Example: AD_CACHE_DB_KEY.getKey(1, 2) gives
     * "com.calvatro.ad.business.utils.AdCacheKey_homepage_ad_db_1_2"; a null argument is appended
     * as "null".
     */
    public String getKey(Object ... values) {
        StringBuilder builder = new StringBuilder().append(AdCacheKey.class.getName()).append("_" + this.keyPrefix);
        if (values != null) {
            for (Object val : values) {
                builder.append("_").append(val);
            }
        }
        return builder.toString();
    }

}
