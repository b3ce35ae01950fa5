package ody.soa.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the SDK's deep copier: copies the properties of the same name through JSON.
 */
public class DeepCopier {

    public static final Gson GSON = new Gson();

    public static <T> T copy(Object source, Class<T> targetClass) {
        return source == null ? null : GSON.fromJson(GSON.toJsonTree(source), targetClass);
    }

    public static <T> List<T> copy(Collection<?> source, Class<T> targetClass) {
        return source == null ? null : GSON.fromJson(GSON.toJsonTree(source), TypeToken.getParameterized(List.class, targetClass).getType());
    }
}
