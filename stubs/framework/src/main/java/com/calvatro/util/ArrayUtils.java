package com.calvatro.util;

/**
 * Stand-in for the framework's array helper.
 */
public class ArrayUtils {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
