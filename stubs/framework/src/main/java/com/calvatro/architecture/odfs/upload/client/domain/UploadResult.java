package com.calvatro.architecture.odfs.upload.client.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class UploadResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer successCount;
    private List resultDetail;

    public Integer getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }

    public List getResultDetail() {
        return resultDetail;
    }

    public void setResultDetail(List resultDetail) {
        this.resultDetail = resultDetail;
    }
}
