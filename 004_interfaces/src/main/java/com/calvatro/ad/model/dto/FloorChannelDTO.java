/*
 * Describes one channel entry of a floor as a serializable bean: the floor, its sort position,
 * platform, deletion flag, ad code and name, page and component type, and who created and last
 * updated it. FloorChannelWriteDTO carries a list of these objects. All fields are boxed, so each
 * can be null, and the class performs no checks.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;

public class FloorChannelDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A String, unlike the Long floor ids in FloorReadDTO, so moving a value between the two needs
     * a parse or format step.
     */
    private String floorId;
    private Integer sortNo;
    private Integer platformCode;
    /**
     * An Integer flag rather than a Boolean, so any int or null can be stored.
     */
    private Integer isDeleted;
    private String adCode;
    private String adName;
    /**
     * Each audit id is paired with a username String; the two are set separately, and nothing
     * checks that they belong together.
     */
    private Long createBy;
    private String createUsername;
    private Long updateBy;
    private String updateUsername;
    private Long pageType;
    private Integer componentType;

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public Integer getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(Integer platformCode) {
        this.platformCode = platformCode;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Long getPageType() {
        return pageType;
    }

    public void setPageType(Long pageType) {
        this.pageType = pageType;
    }

    public Integer getComponentType() {
        return componentType;
    }

    public void setComponentType(Integer componentType) {
        this.componentType = componentType;
    }
}
