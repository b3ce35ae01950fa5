/*
 * Serializable holder for a label group name and the list of label names under it. The setter
 * stores the list it is given, and the getter returns that same list object.
 */
package com.calvatro.ad.model.vo;

import java.io.Serializable;
import java.util.List;

public class AdvertisingLabelVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String labelGroupName;
    private List<String> labels;

    public String getLabelGroupName() {
        return labelGroupName;
    }

    public void setLabelGroupName(String labelGroupName) {
        this.labelGroupName = labelGroupName;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
