/*
 * Serializable bean linking a floor, by floorId, to a channel code and a platform code. It also
 * holds the ad code and name, a sort order, a component type, a deletion marker, and who created
 * and last updated the link. Every field is a boxed type with no default, so any field may be null
 * until set.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class FloorChannelPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer marker rather than a boolean; no values are enforced here, and null means it was
     * never set.
     */
    private Integer isDeleted;
    private Long floorId;
    /**
     * Stored as an Integer, while the channel is kept as a String code.
     */
    private Integer platformCode;
    /**
     * Plain ordering value; this class neither sorts entries nor checks that values are unique.
     */
    private Integer sortNo;
    private String adCode;
    private Integer componentType;
    private String channelCode;
    /**
     * The updater and creator are each kept as an id plus a username. The two are set separately,
     * so nothing keeps them consistent.
     */
    private Long updateBy;
    private String updateUsername;
    private Long createBy;
    private String createUsername;
    private String adName;

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getFloorId() {
        return floorId;
    }

    public void setFloorId(Long floorId) {
        this.floorId = floorId;
    }

    public Integer getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(Integer platformCode) {
        this.platformCode = platformCode;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public Integer getComponentType() {
        return componentType;
    }

    public void setComponentType(Integer componentType) {
        this.componentType = componentType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }
}
