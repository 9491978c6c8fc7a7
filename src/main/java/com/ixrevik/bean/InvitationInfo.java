/*
 * Carries the details of one invitation as plain fields with getters and setters, doing no checks
 * or conversion; unset Strings read null and numbers read 0.
 */
package com.ixrevik.bean;

/**
 * Unlike the response beans, this class does not implement Serializable.
 */
public class InvitationInfo {
    private String location;
    private String locationId;
    private String matchTime;
    /**
     * Stored as a double, so decimal amounts such as 0.1 are held as the nearest binary value.
     */
    private double fee;
    private String message;
    private String expireDate;
    /**
     * An int with no range check; any value is accepted, and it reads 0 when unset.
     */
    private int playerType;

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getFee() {
        return fee;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationId() {
        return locationId;
    }
}
