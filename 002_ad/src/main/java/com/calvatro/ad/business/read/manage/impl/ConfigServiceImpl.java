/*
 * Reads config values by key and type through ConfigMapper and returns them as text, number or
 * boolean. Every getter goes through get(key, type), and each default overload returns its default
 * whenever that lookup yields null, a failed query included.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.dao.search.ConfigMapper;
import com.calvatro.ad.business.read.manage.ConfigService;
import com.calvatro.ad.model.dto.Config;
import com.calvatro.exception.factory.OdyExceptionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Config values of the config table, read by key and type; the default when there is none.
 */
@Service
public class ConfigServiceImpl implements ConfigService {

    @Autowired
    private ConfigMapper configMapper;

    @Override
    public String get(String key, int type) {
        // The keys key and type are what the mapper query receives.
        Map<String, Object> param = new HashMap<>();
        param.put("key", key);
        param.put("type", type);
        try {
            List<Config> configs = configMapper.queryAllConfigData(param);
            // Only the first row is used when several match, in the order the mapper returns them.
            return configs.isEmpty() ? null : configs.get(0).getValue();
        } catch (Exception e) {
            // Any failure of the query is logged and turned into null, so callers see it as a
            // missing value.
            OdyExceptionFactory.log(e);
            return null;
        }
    }

    @Override
    public String get(String key, String defaultValue, int type) {
        String value = get(key, type);
        return value == null ? defaultValue : value;
    }

    @Override
    public Double getDouble(String key, int type) {
        String value = get(key, type);
        // A stored value that is not a number makes valueOf throw NumberFormatException, which is
        // not caught here; the same holds for getLong and getInt, where "2.5" fails.
        return value == null ? null : Double.valueOf(value);
    }

    @Override
    public Double getDouble(String key, double defaultValue, int type) {
        Double value = getDouble(key, type);
        return value == null ? defaultValue : value;
    }

    @Override
    public Long getLong(String key, int type) {
        String value = get(key, type);
        return value == null ? null : Long.valueOf(value);
    }

    @Override
    public Long getLong(String key, long defaultValue, int type) {
        Long value = getLong(key, type);
        return value == null ? defaultValue : value;
    }

    @Override
    public Integer getInt(String key, int type) {
        String value = get(key, type);
        return value == null ? null : Integer.valueOf(value);
    }

    @Override
    public Integer getInt(String key, int defaultValue, int type) {
        Integer value = getInt(key, type);
        return value == null ? defaultValue : value;
    }

    @Override
    public Boolean getBool(String key, int type) {
        String value = get(key, type);
        // Boolean.valueOf never throws: only "true", in any case, gives true, so "yes" or "1"
        // reads as false.
        return value == null ? null : Boolean.valueOf(value);
    }

    @Override
    public Boolean getBool(String key, boolean defaultValue, int type) {
        Boolean value = getBool(key, type);
        return value == null ? defaultValue : value;
    }
}
