/*
 * Normalises URL strings. ensureUrl makes links without a scheme protocol-relative, and
 * transLateUrl fills in placeholder values and strips query parameters left unfilled.
 */
package com.calvatro.ad.business.utils;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class URLUtils {

    public static String ensureUrl(String url) {
        if (StringUtils.isBlank(url)) {
            return url;
        }

        if (!url.matches("^(\\w{2,12}:)?/(/)?.*")) {
            return "//".concat(url);
        }

        return url;
    }

    //请注意url中的参数是${itemId},${cityCode} 这种格式
    /**
     * 用map中的值替换url中的 ${key} 占位符，未替换的参数会被去掉
     *
     * @param map
     * @param result
     * @return
     */
    public static String transLateUrl(Map<String, String> map, String result) {
        // A null or empty map leaves the string untouched, placeholders included.
        if (map != null && !map.isEmpty() && result != null) {
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();
                String val = next.getValue();
                //特殊处理
                if ("itemid".equalsIgnoreCase(key)) {
                    key = "mpId";
                }
                if (StringUtils.isNotBlank(val)) {
                    result = result.replace("${" + key + "}", val);
                }
            }
            //最后将未替换的参数去掉
            result = result.replaceAll("&\\w+=\\$\\{\\w+\\}", "");
            result = result.replaceAll("\\?\\w+=\\$\\{\\w+\\}", "?");
            result = result.replaceAll("\\?&", "?");

        }
        return result;
    }

}
