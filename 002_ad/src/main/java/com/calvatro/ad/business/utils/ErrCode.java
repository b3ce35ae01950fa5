package com.calvatro.ad.business.utils;

/**
 * Implementations pair a code with its message.
 */
public interface ErrCode {

    /**
     * 获取错误码
     * @return
     */
    public String getCode();

    /**
     * 获取错误信息
     * @return
     */
    public String getMsg();

}
