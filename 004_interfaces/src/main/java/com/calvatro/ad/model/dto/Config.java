/*
 * Stores one key and value String pair with an Integer type tag, as a serializable bean; the value
 * is kept as text and nothing here converts it according to the type.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;

public class Config implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String value;
    private Integer type;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
