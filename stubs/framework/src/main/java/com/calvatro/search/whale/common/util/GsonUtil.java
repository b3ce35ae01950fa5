package com.calvatro.search.whale.common.util;

import com.google.gson.Gson;

/**
 * Stand-in for the search client's Gson holder.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
