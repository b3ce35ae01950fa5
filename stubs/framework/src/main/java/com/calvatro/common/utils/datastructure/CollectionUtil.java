package com.calvatro.common.utils.datastructure;

import java.util.Collection;

/**
 * Stand-in for the framework's collection helper.
 */
public class CollectionUtil {

    public static boolean isBlank(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
