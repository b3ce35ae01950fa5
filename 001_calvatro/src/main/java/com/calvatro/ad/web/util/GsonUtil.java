/*
 * Holds one default Gson instance, which every getGson call returns.
 */
package com.calvatro.ad.web.util;

import com.google.gson.Gson;

/**
 * The admin program's Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
