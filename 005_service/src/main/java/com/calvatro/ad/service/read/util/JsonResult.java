package com.calvatro.ad.service.read.util;

import java.io.Serializable;

/**
 * A JSON answer: a code ("0" is success), a message and the data.
 */
public class JsonResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Text, so compare with "0" by equals; a number 0 never matches.
     */
    private String code;
    private String message;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The message for a failed answer that carries none of its own.
     */
    public String getErrMsg() {
        // The code is appended as it is, so a null code gives the text null.
        return "操作失败，错误码：" + getCode();
    }
}
