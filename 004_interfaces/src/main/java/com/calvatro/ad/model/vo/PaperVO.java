/*
 * Serializable holder for one paper number kept as a String, so leading zeros and letters pass
 * through unchanged.
 */
package com.calvatro.ad.model.vo;

import java.io.Serializable;

public class PaperVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paperNo;

    public String getPaperNo() {
        return paperNo;
    }

    public void setPaperNo(String paperNo) {
        this.paperNo = paperNo;
    }
}
