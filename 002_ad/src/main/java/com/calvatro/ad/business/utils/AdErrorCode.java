/*
 * Gives error codes and messages for ad queries through the getCode and getMsg methods declared by
 * ErrCode. Codes in the 100s mark bad request parameters, 201 a query failure, the 400s ads that
 * were not found, and the 500s bad startup parameters. Within each group the message is the same
 * text, so only the code tells the cases apart.
 */
package com.calvatro.ad.business.utils;

public enum AdErrorCode implements ErrCode {

    INVALID_PARAM("101", "参数不正确"),
    INVALID_PARAM_PAGECODE("102", "参数不正确"),
    INVALID_PARAM_ADCODE("103", "参数不正确"),
    INVALID_PARAM_COMPANY("104", "参数不正确"),
    INVALID_PARAM_MERCHANTID("105", "参数不正确"),
    ERROR("201", "查询广告出错"),

    NOT_FOUND_PAGE("401", "未找到广告"),
    NOT_FOUND_CODE("402", "未找到广告"),
    NOT_FOUND_AD("403", "未找到广告"),
    NOT_FOUND_ALL("404", "未找到广告"),

    INIT_PARAM_PLATFORM("501", "启动参数不正确"),
    INIT_PARAM_PAGECODE("502", "启动参数不正确"),
    INIT_PARAM_ADCODE("503", "启动参数不正确"),
    INIT_PARAM_COMPANY("504", "启动参数不正确");

    private String code;
    private String msg;

    AdErrorCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}
