package com.calvatro.cache;

/**
 * Stand-in for the framework's cache interface; expiry is in minutes.
 */
public interface CacheProxy {

    Object get(String key);

    void put(String key, Object value, int expireMins);
}
