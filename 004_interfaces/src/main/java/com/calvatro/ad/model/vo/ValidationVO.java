package com.calvatro.ad.model.vo;

import java.io.Serializable;

public class ValidationVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; nothing here checks, trims or limits it.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
