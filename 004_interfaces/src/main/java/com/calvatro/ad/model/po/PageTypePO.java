/*
 * Serializable bean for a page type scoped by company and merchant ids. It holds a source code and
 * name, its own code and name, a platform code, and the ids of its creator and updater. Every
 * field is boxed, starts null and is stored without checks.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class PageTypePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long companyId;
    private Long merchantId;
    /**
     * The src pair and the code/name pair are separate fields; nothing here links or checks one
     * against the other.
     */
    private String srcCode;
    private String srcName;
    private String code;
    private String name;
    /**
     * An Integer platform code, unlike the String platform on the company bean.
     */
    private Integer platform;
    /**
     * Only user ids are kept here, with no username fields as in the floor beans.
     */
    private Long createBy;
    private Long updateBy;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcName() {
        return srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }
}
