package com.calvatro.soa;

import java.io.Serializable;

/**
 * Stand-in for the framework's SOA response envelope: code "0" means success.
 */
public class OutputDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private T data;
    private String errorMessage;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
