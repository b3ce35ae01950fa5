package com.calvatro.architecture.odfs.upload.client.domain;

import java.io.Serializable;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class UploadResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer successCount;
    private String resultDetail;

    public Integer getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }

    public String getResultDetail() {
        return resultDetail;
    }

    public void setResultDetail(String resultDetail) {
        this.resultDetail = resultDetail;
    }
}
