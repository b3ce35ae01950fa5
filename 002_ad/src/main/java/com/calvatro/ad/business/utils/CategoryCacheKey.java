/*
 * Builds navigation category cache keys. The full class name and prefix are joined with the
 * arguments by underscores, and the keys expire after 10 minutes.
 */
package com.calvatro.ad.business.utils;

public enum CategoryCacheKey {
    NAV_CATEGORY_DB_KEY("nav_category_db", 10);

    private String keyPrefix;
    private int expireMins;

    CategoryCacheKey(String keyPrefix, int expireMins) {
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

    public String getKey(Object ... values) {
        // Example: getKey(5) gives
        // "com.calvatro.ad.business.utils.CategoryCacheKey_nav_category_db_5".
        StringBuilder builder = new StringBuilder().append(CategoryCacheKey.class.getName()).append("_" + this.keyPrefix);
        if (values != null) {
            for (Object val : values) {
                builder.append("_").append(val);
            }
        }
        return builder.toString();
    }

    /**
     * Prints a sample key. The arguments form an array of null, 1 and 2, so the key ends
     * "_nav_category_db_null_1_2". A lone null argument would instead skip the loop through the
     * values != null check.
     */
    public static void main(String[] args) {
        System.out.println(CategoryCacheKey.NAV_CATEGORY_DB_KEY.getKey(null, 1, 2));
    }
}
