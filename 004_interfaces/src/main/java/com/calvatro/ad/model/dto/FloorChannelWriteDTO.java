/*
 * Bundles a save request for a floor's channels: the floor id, a list of FloorChannelDTO entries,
 * a list of platform strings, a list of PlatformChannelDTO entries, a page type and audit fields.
 * The lists are held and returned by reference without copies, so any change a caller makes to a
 * list after setting it shows up here.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.List;

public class FloorChannelWriteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The fields plateforms and plaformChannels keep these spellings in their getters and setters
     * too, so bean-based mapping must use those exact names.
     */
    private List<String> plateforms;
    private List<FloorChannelDTO> floorChannels;
    /**
     * This request-level floor id is separate from the floorId inside each FloorChannelDTO;
     * nothing here copies it into them or checks that they match.
     */
    private String floorId;
    private List<PlatformChannelDTO> plaformChannels;
    private Long updateBy;
    private String updateUsername;
    private Long createBy;
    private String createUsername;
    private Long pageType;

    public List<String> getPlateforms() {
        return plateforms;
    }

    public void setPlateforms(List<String> plateforms) {
        this.plateforms = plateforms;
    }

    public List<FloorChannelDTO> getFloorChannels() {
        return floorChannels;
    }

    public void setFloorChannels(List<FloorChannelDTO> floorChannels) {
        this.floorChannels = floorChannels;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public List<PlatformChannelDTO> getPlaformChannels() {
        return plaformChannels;
    }

    public void setPlaformChannels(List<PlatformChannelDTO> plaformChannels) {
        this.plaformChannels = plaformChannels;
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

    public Long getPageType() {
        return pageType;
    }

    public void setPageType(Long pageType) {
        this.pageType = pageType;
    }
}
