/*
 * Holds two process-wide static flags, testENV (initially true) and webENV (initially false), each
 * with static accessors. setWebENV2 and isWebENV2 are instance methods that touch the same static
 * field, so a change made through any instance is seen everywhere.
 */
package com.calvatro.ad.business.utils;

/**
* 用于标识测试环境
* 
* */
public class ConstantOSample {
    static boolean testENV =true ;

    public static boolean isTestENV() {
        return testENV;
    }

    public static void setTestENV(boolean testENV) {
        ConstantOSample.testENV = testENV;
    }

    static boolean webENV = false ;

    public static boolean isWebENV() {
        return webENV;
    }

    public static void setWebENV(boolean webENV) {
        ConstantOSample.webENV = webENV;


    }

    public void setWebENV2(boolean webENV) {
        ConstantOSample.webENV = webENV;

    }
    public boolean isWebENV2() {
        return webENV;
    }
}
