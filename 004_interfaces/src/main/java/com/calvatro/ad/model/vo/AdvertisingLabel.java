/*
 * Serializable holder that pairs one label name with the name of the group it belongs to. It has
 * plain getters and setters and no checks on either value.
 */
package com.calvatro.ad.model.vo;

import java.io.Serializable;

public class AdvertisingLabel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String labelGroupName;
    private String lableName;

    public String getLabelGroupName() {
        return labelGroupName;
    }

    public void setLabelGroupName(String labelGroupName) {
        this.labelGroupName = labelGroupName;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }
}
