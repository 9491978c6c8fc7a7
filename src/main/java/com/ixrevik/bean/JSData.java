/*
 * Write-only carrier: callers set just the values one callback needs and leave the rest null. With
 * no getters, the fields are read only by whatever serialises the object.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * Data handed back to the web page through the JS bridge.
 */
public class JSData implements Serializable {

    private String latitude;
    private String longitude;
    private String version;
    private String playerName;
    private String playerNumber;
    // boxed, so the callbacks that never set it send no successs key
    private Integer successs;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerNumber(String playerNumber) {
        this.playerNumber = playerNumber;
    }

    /**
     * Boxes the int, so once this is called the field never returns to null.
     */
    public void setSuccesss(int successs) {
        this.successs = successs;
    }
}
