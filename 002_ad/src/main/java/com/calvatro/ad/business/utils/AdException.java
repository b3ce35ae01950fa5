/*
 * Unchecked ad error that keeps a code and message pair.
 */
package com.calvatro.ad.business.utils;

public class AdException extends RuntimeException{

    private final static long serialVersionUID = 1L;

    protected String errCode;

    protected String errMsg;

    public AdException(String code, String msg) {
        // The message also goes to the superclass, so getMessage() returns the same text as
        // errMsg.
        super(msg);
        this.errCode = code;
        this.errMsg = msg;
    }


}
