package com.calvatro.ad.business.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings read from classpath properties files, loaded by name into one store. A file that is
 * absent adds nothing; a key that is absent gives the default.
 */
public class ConfigUtil {

    /**
     * One store is shared by every loaded file. A key in a later file replaces the value an
     * earlier file gave it.
     */
    private static final Properties PROPERTIES = new Properties();

    public static void loadPropertiesFile(String fileName) {
        try (InputStream in = ConfigUtil.class.getClassLoader().getResourceAsStream(fileName)) {
            if (in != null) {
                PROPERTIES.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + fileName, e);
        }
    }

    public static String get(String key) {
        return PROPERTIES.getProperty(key);
    }

    public static long getLong(String key, long defaultValue) {
        String value = get(key);
        // A value that is not a whole number throws NumberFormatException instead of giving the
        // default.
        return value == null ? defaultValue : Long.parseLong(value.trim());
    }

    public static boolean getBool(String key, boolean defaultValue) {
        String value = get(key);
        // Any value other than "true", in any letter case, gives false rather than the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public static int getInt(String key) {
        // There is no default here. An absent key throws NullPointerException at trim.
        return Integer.parseInt(get(key).trim());
    }
}
