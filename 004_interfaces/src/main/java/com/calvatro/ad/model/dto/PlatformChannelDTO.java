/*
 * Pairs an integer platform code with a list of FloorChannelDTO entries. The setter keeps the
 * given list reference, so later edits to that list remain visible through getChannels.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.List;

public class PlatformChannelDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer platformCode;
    private List<FloorChannelDTO> channels;

    public Integer getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(Integer platformCode) {
        this.platformCode = platformCode;
    }

    public List<FloorChannelDTO> getChannels() {
        return channels;
    }

    public void setChannels(List<FloorChannelDTO> channels) {
        this.channels = channels;
    }
}
