/*
 * Mutable class used in three ways, each filling its own fields and leaving the rest null, zero or
 * false: a player profile exchanged with the server, a marker on the tactics board with pixel and
 * fraction coordinates, and a position group nesting further Players. Several values have getters
 * only (number, phoneNo, isActive, age, playerCount, players), so they come in from outside and
 * callers cannot replace them here.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 球员: the personal info of a player (getpersonalinfo, updatepersonalinfo150), a player placed in a
 * tactic, or a position group of the tactics screen with its players.
 */
public class Players implements Serializable, Cloneable {

    private String memberId;
    private String teamId;
    private String userId;
    private String playerId;
    private String playerName;
    // 球衣号码, sent as playerNumber and shown from number
    private String playerNumber;
    /**
     * Has no setter, so after setPlayerNumber it still holds its old value until it is refilled
     * from outside.
     */
    private String number;
    /**
     * Only read; a new number goes out through phoneNoNew, leaving this one unchanged.
     */
    private String phoneNo;
    // 修改后的手机号
    private String phoneNoNew;
    // "1" 管理员
    private String userRole;
    private String userPic;
    // "1" 已激活APP
    private String isActive;
    private String birthYear;
    /**
     * Age has no setter and is never worked out from birthYear here; both, like height and weight,
     * are text.
     */
    private String age;
    private String height;
    private String weight;
    // 擅长位置的id, joined with ","
    private String userLocationId;
    /**
     * Neither this list nor userLocationId updates the other, so ids "1,3" sit beside a matching
     * two-item list only if both are set.
     */
    private List<PlayerLocation> userPosition;

    // 战术板上的位置: pixels, and fractions of the screen width
    private float xLeft;
    private float yTop;
    /**
     * Nothing converts between the pixel and fraction pairs: xLeft 540 on a 1080-wide screen
     * matches leftPer 0.5 only when the caller sets both.
     */
    private float leftPer;
    private float highPer;

    // 位置分组: 前场, 中场, 后场 and the players in it
    private String positionArea;
    /**
     * Not derived from players, so it can differ from players.size().
     */
    private int playerCount;
    private List<Players> players;
    // the group picked on screen
    private boolean isRed;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerNumber() {
        return playerNumber;
    }

    public void setPlayerNumber(String playerNumber) {
        this.playerNumber = playerNumber;
    }

    public String getNumber() {
        return number;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNoNew(String phoneNoNew) {
        this.phoneNoNew = phoneNoNew;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getUserLocationId() {
        return userLocationId;
    }

    public void setUserLocationId(String userLocationId) {
        this.userLocationId = userLocationId;
    }

    public List<PlayerLocation> getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(List<PlayerLocation> userPosition) {
        this.userPosition = userPosition;
    }

    public float getxLeft() {
        return xLeft;
    }

    public void setxLeft(float xLeft) {
        this.xLeft = xLeft;
    }

    public float getyTop() {
        return yTop;
    }

    public void setyTop(float yTop) {
        this.yTop = yTop;
    }

    public float getLeftPer() {
        return leftPer;
    }

    public void setLeftPer(float leftPer) {
        this.leftPer = leftPer;
    }

    public float getHighPer() {
        return highPer;
    }

    public void setHighPer(float highPer) {
        this.highPer = highPer;
    }

    public String getPositionArea() {
        return positionArea;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public List<Players> getPlayers() {
        return players;
    }

    public boolean isRed() {
        return isRed;
    }

    /**
     * Starts false on every new instance, so no group is picked until this is called.
     */
    public void setIsRed(boolean isRed) {
        this.isRed = isRed;
    }

    /**
     * A shallow copy: the lists are shared with the original.
     */
    @Override
    public Players clone() {
        // Reassigning a field on the copy leaves the original alone, but adding to or removing
        // from getPlayers() or getUserPosition() on either object shows in both.
        try {
            return (Players) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot occur while the class implements Cloneable, so it becomes an unchecked error
            // rather than a checked exception every caller would have to handle.
            throw new AssertionError(e);
        }
    }
}
