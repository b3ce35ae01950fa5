package com.calvatro.swift.occ.client.spring;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for the config centre: reads the file of that path from the classpath (UTF-8); null
 * when it is absent.
 */
public class OccPropertiesLoaderUtils {

    public static Properties getProperties(String app, String path) throws IOException {
        try (InputStream in = OccPropertiesLoaderUtils.class.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            Properties properties = new Properties();
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            return properties;
        }
    }
}
