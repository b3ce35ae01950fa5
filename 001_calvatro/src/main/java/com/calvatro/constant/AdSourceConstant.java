/*
 * Holds ad source constants; VIDEO_FORMAT is a one-entry array containing mp4.
 */
package com.calvatro.constant;

public class AdSourceConstant {
    public final static String[] VIDEO_FORMAT = { "mp4"};

}
