/*
 * Carries a floor's code and name plus the ids and usernames of its creator and last updater, as a
 * serializable bean. The create and update audit pairs sit side by side, and nothing here fills
 * one from the other. Every field is a nullable String or Long, and no value is checked.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;

public class FloorWriteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String floorCode;
    private String floorName;
    /**
     * Each id is paired with a username, and both must be set separately, since the class does not
     * look one up from the other.
     */
    private Long createBy;
    private String createUsername;
    private Long updateBy;
    private String updateUsername;

    public String getFloorCode() {
        return floorCode;
    }

    public void setFloorCode(String floorCode) {
        this.floorCode = floorCode;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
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
}
