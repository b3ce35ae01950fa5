package com.calvatro.common.utils.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the framework's logger factory.
 */
public class LogUtils {

    public static Logger getLogger(Class<?> type) {
        return LoggerFactory.getLogger(type);
    }
}
