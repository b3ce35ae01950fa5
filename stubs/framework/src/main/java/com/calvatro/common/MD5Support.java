package com.calvatro.common;

import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the framework's MD5 helper: the hex MD5 of a string's UTF-8 bytes.
 */
public class MD5Support {

    public static String MD5(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
