/*
 * Serializable bean holding a channel's code and name as two plain strings. It does no checks, and
 * either field stays null until its setter is called.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class Channel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private String channelName;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
