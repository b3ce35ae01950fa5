package com.calvatro.ad.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the client library, read from classpath properties files. A file that is absent
 * adds nothing, so the callers' defaults stay in force.
 */
public class ConfigUtil {

    /**
     * One store is shared by all loaded files. A key repeated in a later file replaces the earlier
     * value.
     */
    private static final Properties PROPERTIES = new Properties();

    public static void loadPropertiesFile(String fileName) {
        try (InputStream in = ConfigUtil.class.getClassLoader().getResourceAsStream(fileName)) {
            if (in != null) {
                PROPERTIES.load(in);
            }
        } catch (IOException e) {
            // A file that exists but cannot be read stops the caller instead of being skipped.
            throw new IllegalStateException("cannot read " + fileName, e);
        }
    }

    /**
     * Null when no loaded file has the key.
     */
    public static String get(String key) {
        return PROPERTIES.getProperty(key);
    }
}
