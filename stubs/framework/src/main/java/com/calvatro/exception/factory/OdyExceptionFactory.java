package com.calvatro.exception.factory;

import com.calvatro.exception.OdyBusinessException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the framework's exception factory: logs exceptions and builds business exceptions.
 */
public class OdyExceptionFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(OdyExceptionFactory.class);

    public static void log(Throwable e) {
        LOGGER.error(e.getMessage(), e);
    }

    public static OdyBusinessException businessException(String code, Object... params) {
        return new OdyBusinessException(null, code, params);
    }

    public static OdyBusinessException businessException(Throwable cause, String code, Object... params) {
        return new OdyBusinessException(cause, code, params);
    }
}
