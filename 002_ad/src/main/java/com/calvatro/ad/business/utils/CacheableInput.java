/*
 * Declares an object that supplies its own cache key string.
 */
package com.calvatro.ad.business.utils;

public interface CacheableInput {

    String getCacheKey();
}
