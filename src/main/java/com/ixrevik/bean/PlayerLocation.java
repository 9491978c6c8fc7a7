/*
 * Read-only id and name pair; Players.userLocationId holds these ids, while Players.userPosition
 * holds the objects themselves.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 擅长位置: one position a player is good at.
 */
public class PlayerLocation implements Serializable {

    private String positionId;
    private String positionName;

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }
}
