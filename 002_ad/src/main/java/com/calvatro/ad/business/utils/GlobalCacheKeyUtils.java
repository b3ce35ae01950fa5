/*
 * Builds cache-key strings from input values. Each value is rendered by appendSingleObjProperties,
 * which picks its form by type and ends it with "_". For nested lists and maps it calls back into
 * appendProperty, so each nested collection becomes its own fragment, hashed if long. The public
 * List and Map forms hash their whole result with MD5Support.MD5 once it exceeds 30 characters.
 * appendProperties instead reads named bean properties into "(name_value)" groups, with no
 * hashing.
 */
package com.calvatro.ad.business.utils;

import com.calvatro.common.MD5Support;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能：用于缓存的组合属性
 *
 */
public class GlobalCacheKeyUtils {
    private static Logger logger = LoggerFactory.getLogger(GlobalCacheKeyUtils.class);
    /**
     *
     * 用户存储的对象类名+属性 如果长度过长，则使用md5
     */
    public final static int MAX_LIST_KEY_LENGTH = 30;
    public final static int MAX_KEY_SIZE = 256;

    /**
     * Renders each non-null entry as "(key.value_)" after a leading "_". For example, {a=1}
     * becomes "_" then "(a." then "1_" then ")", giving "_(a.1_)". The result is never hashed. Any
     * failure is rethrown as business error 040014; a null or empty map gives "".
     */
    private static String appendPropertyToMap(Map map) {
        if (map != null && map.size() != 0) {
            try {
                Set hashSet = map.entrySet();
                if (null != hashSet && hashSet.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    Iterator iterator =  map.entrySet().iterator();
                    stringBuilder.append("_");
                    while(iterator.hasNext()) {
                        Object obj = iterator.next();
                        if(((Map.Entry) obj).getValue() == null) {
                            continue;
                        }
                        stringBuilder.append("(");
                        stringBuilder.append(((Map.Entry) obj).getKey());
                        stringBuilder.append(".");
                        obj = ((Map.Entry) obj).getValue();
                        appendSingleObjProperties(obj,stringBuilder);
                        stringBuilder.append(")");
                    }
                    return stringBuilder.toString();
                }
            }catch(Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(GlobalCacheKeyUtils.class).error("appendProperty to List is error", e);
                throw OdyExceptionFactory.businessException(e, "040014");
            }
        }
        return "";
    }

    /**
     * The type checks run in order: List, Map, CacheableInput, Number, String, Boolean, then bean
     * id, then toString. For example, 5 gives "5_" and true gives "true_". Nothing happens when
     * the builder is null.
     */
    private static void appendSingleObjProperties(Object obj,StringBuilder stringBuilder) {
        if(null == stringBuilder) {
            return;
        }
        // A null value still writes "null_", unlike map entries with null values, which the
        // callers skip before reaching here.
        if(obj == null) {
            stringBuilder.append("null");
        }
        else if(obj instanceof List) {
            // A nested list becomes its own fragment, hashed if longer than 30 characters. An
            // empty nested list adds only the trailing "_".
            stringBuilder.append(appendProperty((List)obj));
        }
        else if(obj instanceof Map) {
            stringBuilder.append(appendProperty((Map) obj));
        }
        else if(obj instanceof CacheableInput) {
            stringBuilder.append(((CacheableInput) obj).getCacheKey());
        }
        else if(obj instanceof Number) {
            stringBuilder.append(obj.toString());
        }
        else if(obj instanceof String){
            stringBuilder.append(obj);
        }
        else if(obj instanceof Boolean){
            stringBuilder.append(((Boolean)obj).booleanValue());
        }
        else {
            // Beans with a readable id contribute only that id, so two objects with the same id
            // but different other fields produce the same fragment.
            if(PropertyUtils.isReadable(obj, "id")) {
                try {
                    stringBuilder.append(PropertyUtils.getProperty(obj, "id"));
                }catch(Exception e) {
                    OdyExceptionFactory.log(e);
                    LogUtils.getLogger(GlobalCacheKeyUtils.class).error("appendProperty param type {} not support getId() method", obj.getClass());
                    // A failure while reading a readable id is rethrown as business error 040033
                    // rather than falling back to toString.
                    throw OdyExceptionFactory.businessException(e, "040033");
                }
            }
            else {
                // Any other type falls back to toString and logs an error, so key stability then
                // rests on that type's toString.
                LogUtils.getLogger(GlobalCacheKeyUtils.class).error("appendProperty param type {} not support", obj.getClass());
                stringBuilder.append(obj.toString());
            }
        }
        stringBuilder.append("_");
    }

    /**
     * Concatenates "key." plus the value fragment for each non-null entry, in the map's own
     * iteration order. For example, {a=1, b=x} gives "a.1_b.x_", which at 8 characters is kept
     * unhashed. Exceptions from nested rendering are not caught here.
     */
    public static String appendProperty(Map map) {
        if (map == null || map.size() == 0) {
            return "";
        }
        Set set = map.entrySet();
        if (set == null || set.size() <= 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator =  map.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry obj = (Map.Entry)iterator.next();
            // Because null-valued entries are skipped, {a=null} produces "", the same key as an
            // empty map.
            if(obj.getValue() == null) {
                continue;
            }
            stringBuilder.append(obj.getKey());
            stringBuilder.append(".");
            appendSingleObjProperties(obj.getValue(),stringBuilder);
        }
        return returnStringBuilder(stringBuilder);
    }

        /**
         * Each element is rendered in order. For example, [1, "ab"] gives "1_ab_". A rendering
         * longer than 30 characters is returned as its MD5 form.
         */
        public static <T> String appendProperty(List<T> traceLinkList) {
        if (CollectionUtils.isEmpty(traceLinkList)) {
            return "";
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (T obj : traceLinkList) {
                appendSingleObjProperties(obj,stringBuilder);
            }
            return returnStringBuilder(stringBuilder);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(GlobalCacheKeyUtils.class).error("GlobalCacheKeyUtils.appendProperty to List is error", e);
        }
        return "";
    }

    /**
     * A null builder yields "". Only results strictly longer than MAX_LIST_KEY_LENGTH are hashed.
     */
    private static String returnStringBuilder(StringBuilder stringBuilder) {
        if (stringBuilder == null) {
            return "";
        }
        String ret = stringBuilder.toString();
        if (ret.length() > MAX_LIST_KEY_LENGTH) {
            ret = MD5Support.MD5(ret);
        }
        return ret;
    }

    /**
     * For each named property with a non-null value, appends "_(name_value)", then one final "_".
     * For example, id=7 and name=null give "_(id_7)_", and no names at all give "_". The builder
     * is returned unhashed. A failed read, such as an unknown property, logs and returns null, so
     * callers must handle null.
     */
    public static StringBuilder appendProperties(Object obj, String ... propName) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (String prop : propName) {
                Object objValue = BeanUtils.getProperty(obj, prop);
                if (objValue != null) {
                    stringBuilder.append("_");
                    stringBuilder.append("(").append(prop).append("_").append(objValue).append(")");
                }
            }
            stringBuilder.append("_");
            return stringBuilder;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(GlobalCacheKeyUtils.class).error("error read bean", e);
            return null;
        }
    }

}
