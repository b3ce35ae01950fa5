/*
 * Builds response objects for callers. The returnX methods fill an ApiOutputDTO whose code comes
 * from a ReturnCode, while the rtnX and generateJsonResult methods fill a plain JsonResult with a
 * string code, message and data. Each call creates a fresh object, and no state is shared between
 * calls.
 */
package com.calvatro.ad.service.read.util;

import java.util.Collections;

public class ApiBaseAction {

    public ApiBaseAction() {
    }

    /**
     * The message is left unset, so ApiOutputDTO.getMessage later supplies its own success text
     * for SUCCESS.
     */
    public ApiOutputDTO returnSuccess(Object result) {
        ApiOutputDTO apiOutputDTO = new ApiOutputDTO();
        apiOutputDTO.setData(ReturnCode.SUCCESS, result);
        return apiOutputDTO;
    }

    /**
     * Always uses FAIL, which ApiOutputDTO reports as code "100".
     */
    public ApiOutputDTO returnError(Object result, String errMsg) {
        ApiOutputDTO apiOutputDTO = new ApiOutputDTO();
        apiOutputDTO.setData(ReturnCode.FAIL, result);
        apiOutputDTO.setMessage(errMsg);
        return apiOutputDTO;
    }

    public ApiOutputDTO returnResult(ReturnCode returnCode, Object result, String errMsg) {
        ApiOutputDTO apiOutputDTO = new ApiOutputDTO();
        apiOutputDTO.setData(returnCode, result);
        apiOutputDTO.setMessage(errMsg);
        return apiOutputDTO;
    }

    /**
     * 按给定的编码、信息和数据生成Json
     */
    protected JsonResult generateJsonResult(String code, String msg, Object data) {
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode(code);
        jsonResult.setMessage(msg);
        jsonResult.setData(data);
        return jsonResult;
    }

    /**
     * 返回成功的Json，无数据
     */
    protected JsonResult rtnSuccess() {
        JsonResult jsonResult = new JsonResult();
        // "0" matches what ReturnCode.SUCCESS reports, so both response kinds agree on success;
        // data is an empty map rather than null.
        jsonResult.setCode("0");
        jsonResult.setMessage("请求成功");
        jsonResult.setData(Collections.emptyMap());
        return jsonResult;
    }

    /**
     * 返回成功的Json，带数据
     *
     * @param data 返回数据
     */
    protected JsonResult rtnSuccess(Object data) {
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode("0");
        jsonResult.setMessage("请求成功");
        jsonResult.setData(data);
        return jsonResult;
    }

    protected JsonResult rtnJsonResult(String code, String msg, Object data) {
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode(code);
        jsonResult.setMessage(msg);
        jsonResult.setData(data);
        return jsonResult;
    }


}
