package com.calvatro.ad.web.util;

import com.calvatro.ad.service.InternationalService;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the admin controllers: the JSON answers {code, message, data} ("0" success, "-1"
 * failure) and the texts of the request's locale.
 */
public abstract class BaseAction {

    /**
     * data is put even when null, so the key is always present. Fail answers carry no data key at
     * all.
     */
    protected Object successReturnObject(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", "0");
        result.put("message", "success");
        result.put("data", data);
        return result;
    }

    protected Object failReturnObject(String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", "-1");
        result.put("message", message);
        return result;
    }

    /**
     * The locale is not passed here; InternationalService resolves it.
     */
    protected String i18n(String key, String defaultValue) {
        return InternationalService.getI18nValue(key, defaultValue);
    }
}
