/*
 * Serializable holder for a single Long id, which stays null until setId is called.
 */
package com.calvatro.ad.model.vo;

import java.io.Serializable;

public class ArticleBeanVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
