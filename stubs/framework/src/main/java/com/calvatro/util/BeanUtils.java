package com.calvatro.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the framework's bean copier: copies the properties of the same name and type.
 */
public class BeanUtils {

    public static <T> List<T> copyList(List<?> source, Class<T> targetClass) {
        List<T> result = new ArrayList<>();
        for (Object item : source) {
            T target = org.springframework.beans.BeanUtils.instantiateClass(targetClass);
            org.springframework.beans.BeanUtils.copyProperties(item, target);
            result.add(target);
        }
        return result;
    }
}
