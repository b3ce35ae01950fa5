/*
 * Holds one message Properties per locale in a static map that tryReload rebuilds from the config
 * center, and serves lookups for the locale held by SystemContext. Lookups fall back to a default
 * when nothing matches.
 */
package com.calvatro.ad.service;

import com.calvatro.ad.business.read.manage.AbstractDBService;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("internationalService")
public class InternationalService extends AbstractDBService {

    private static Logger log = LoggerFactory.getLogger(InternationalService.class);
    /**
     * A concurrent map lets static lookups run while a reload replaces entries; each entry is
     * swapped whole, never edited in place.
     */
    static Map<String, Properties> internationalContexts = new ConcurrentHashMap<>();

    static String[] propertiesFileNames = new String[]{"zh_CN.properties", "en_US.properties"};

    // Loads each locale's messages from the config center, keyed by the file name without extension
    @Override
    protected void tryReload() throws Exception {
        for (String propertiesFileName : propertiesFileNames) {
            // For example, "zh_CN.properties" yields the key "zh_CN".
            String locale = propertiesFileName.substring(0, propertiesFileName.indexOf(".properties"));
            Properties prop = new Properties();
            Properties properties = OccPropertiesLoaderUtils.getProperties("ad-whale", "/ad-whale/ad-whale-business/" + propertiesFileName);
            // A null result still stores an empty copy, so that locale falls back to defaults.
            if (properties != null) {
                prop.putAll(properties);
            }
            internationalContexts.put(locale, prop);
        }
    }


    @Override
    public int getInterval() {
        return 10;
    }

    public static String getI18nValue(String key, String defaultValue) {
        String locale = SystemContext.getLocale();
        if (locale != null) {
            Properties properties = internationalContexts.get(locale);
            // The default is returned when the locale is null, has no entry, or lacks the key.
            if (properties != null && properties.containsKey(key)) {
                return properties.getProperty(key);
            }
        }

        return defaultValue;
    }

    public static Properties getI18nProperties() {
        String locale = SystemContext.getLocale();
        if (locale != null) {
            Properties properties = internationalContexts.get(locale);
            if (properties != null) {
                return properties;
            }
        }
        // A new empty instance is returned each time, so callers never share it.
        return  new Properties();
    }
}
