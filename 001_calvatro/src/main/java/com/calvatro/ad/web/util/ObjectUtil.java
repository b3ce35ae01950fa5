package com.calvatro.ad.web.util;

import java.util.Map;

/**
 * Blank checks of the admin program.
 */
public class ObjectUtil {

    /**
     * Returns true for null and for an empty map. A map that holds only null values is not blank.
     */
    public static boolean isBlank(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
