package com.calvatro.ad.business.utils;

import java.util.UUID;

/**
 * Object names and addresses of files kept in KS3.
 */
public class FileNameUtils {

    /**
     * The name under the folder path, made unique with a random prefix.
     */
    public static String generateFileName(String path, String name) {
        // The dashless UUID is 32 hex characters. For example, "ads" and "a.png" give "ads/<32
        // hex>_a.png", so equal names never collide.
        return join(path, UUID.randomUUID().toString().replace("-", "") + "_" + name);
    }

    /**
     * A random name under the folder path.
     */
    public static String getFileName(String path) {
        return join(path, UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * The address of a stored object under the visit domain.
     */
    public static String generateFileUrl(String visitDomain, String key) {
        return join(visitDomain, key);
    }

    private static String join(String folder, String name) {
        if (folder == null || folder.isEmpty()) {
            // A null or empty folder leaves the name with no leading slash.
            return name;
        }
        // The folder gets only one slash, so "ads" and "ads/" both give "ads/name".
        return folder.endsWith("/") ? folder + name : folder + "/" + name;
    }
}
