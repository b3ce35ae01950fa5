package com.calvatro.ad.business.utils;

import org.springframework.beans.BeanWrapperImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers.
 */
public class Collections3 {

    /**
     * The values of one property of each element, in the collection's order.
     */
    public static List extractToList(Collection collection, String propertyName) {
        // A null collection throws; an empty one gives an empty list.
        List list = new ArrayList(collection.size());
        for (Object item : collection) {
            // Reads through the bean getter; a property that cannot be read throws a
            // BeansException, and null property values stay as null entries.
            list.add(new BeanWrapperImpl(item).getPropertyValue(propertyName));
        }
        return list;
    }
}
