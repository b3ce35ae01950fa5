/*
 * Fetches the Spring bean named "dataCache" as a CacheProxy on every call.
 */
package com.calvatro.ad.business.utils;

import com.calvatro.cache.CacheProxy;

public abstract class CacheUtil {
    public static CacheProxy getCache() {
        return (CacheProxy) SpringBeanFactory.getBean("dataCache");
    }
}
