/*
 * Checks usernames against a pattern of 6 to 18 ASCII letters or digits.
 */
package com.calvatro.ad.business.utils;

import java.util.regex.Pattern;

public class Validation {
    
    /**
     * 用户名正则表达式
     */
    public final static String USERNAME_REG_EXP = "^[A-Za-z0-9]{6,18}$";
    
    /**
     * 判断用户名是否符合规则
     * @param username
     * @return
     */
    public static boolean isUsername(String username){
        return Validation.Regular(USERNAME_REG_EXP, username);
    }

    /**
     * 利用正则表达式判断字符串是否匹配
     * @param regex
     * @param str
     * @return
     */
    private static boolean Regular(String regex,String str){
        // Null, empty or whitespace-only input returns false before the pattern is tried. "abc123"
        // passes, while "abc12" and "abc_123" fail.
        if(null!=(str) && str.trim().length()>0){
            return Pattern.matches(regex, str);
        }
        return false;
    }

}
