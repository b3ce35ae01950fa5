package com.calvatro.project.util;

import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the framework's argument checks: an IllegalArgumentException for a null object or
 * a null property.
 */
public class ValidUtils {

    public static void notNull(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("argument is null");
        }
    }

    public static void fieldNotNull(Object value, String field) {
        if (new BeanWrapperImpl(value).getPropertyValue(field) == null) {
            throw new IllegalArgumentException(field + " is null");
        }
    }
}
