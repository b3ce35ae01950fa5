package com.calvatro.common.utils.string;

import org.apache.commons.lang.StringUtils;

/**
 * Stand-in for the framework's string helper.
 */
public class StringUtil {

    public static boolean isBlank(String value) {
        return StringUtils.isBlank(value);
    }
}
