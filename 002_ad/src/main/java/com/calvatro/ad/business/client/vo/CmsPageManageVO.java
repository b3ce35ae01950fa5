/*
 * One CMS page in a list reply: its numeric page id, name, platform and status, all boxed and
 * nullable.
 */
package com.calvatro.ad.business.client.vo;

import java.io.Serializable;

public class CmsPageManageVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A Long here, where CmsPageManageDTO takes the page id as a String.
     */
    private Long pageId;
    private String name;
    private Integer platform;
    private Integer status;

    public Long getPageId() {
        return pageId;
    }

    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
