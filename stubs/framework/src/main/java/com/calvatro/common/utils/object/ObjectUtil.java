package com.calvatro.common.utils.object;

import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the framework's blank check: null, an empty string, collection or map.
 */
public class ObjectUtil {

    public static boolean isBlank(Object value) {
        if (value instanceof CharSequence) {
            return ((CharSequence) value).toString().trim().isEmpty();
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return value == null;
    }
}
