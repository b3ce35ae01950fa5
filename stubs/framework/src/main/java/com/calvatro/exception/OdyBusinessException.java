package com.calvatro.exception;

/**
 * Stand-in for the framework's business exception: an unchecked exception carrying an error code
 * and its arguments.
 */
public class OdyBusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String code;
    private final Object[] params;

    public OdyBusinessException(Throwable cause, String code, Object... params) {
        super(code + (params == null || params.length == 0 ? "" : " " + java.util.Arrays.toString(params)), cause);
        this.code = code;
        this.params = params;
    }

    public String getCode() {
        return code;
    }

    public Object[] getParams() {
        return params;
    }
}
