/*
 * Numeric result codes; ApiOutputDTO.getCode turns them into strings, such as 101 into "101".
 */
package com.calvatro.ad.service.read.util;

public enum ReturnCode {
    SUCCESS(0), FAIL(100), ERROR_PARAM(101), DISABLED(102), EMPTY(110);

    private ReturnCode(int code) {
        this.code = code;
    }

    private int code;

    public int getCode() {
        return code;
    }
}
