/*
 * Carries a ReturnCode enum on a JsonResult so that the enum decides the string code and, when no
 * message is set, the default message.
 */
package com.calvatro.ad.service.read.util;

public class ApiOutputDTO<T> extends JsonResult {

    // 内部使用的错误编码
    private ReturnCode code;

    public ApiOutputDTO() {

    }

    /**
     * 兼容jsonResult,错误码为内部错误码
     */
    @Override
    public String getCode() {
        // An unset code reads as FAIL, giving "100"; SUCCESS gives "0".
        return String.valueOf(this.code == null ? ReturnCode.FAIL.getCode() : code.getCode());
    }

    public void setCode(ReturnCode code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        // A set message wins; otherwise SUCCESS gives fixed text and anything else falls back to
        // getErrMsg.
        return super.getMessage() != null ? super.getMessage() : (this.code != null && this.code == ReturnCode.SUCCESS ? "操作成功" : getErrMsg());
    }

    public void setData(ReturnCode code, T data) {
        this.code = code;
        setData(data);
    }

    public void setData(ReturnCode code, String message, T data) {
        this.code = code;
        setMessage(message);
        setData(data);
    }

}
