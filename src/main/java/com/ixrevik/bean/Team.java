/*
 * One class serves both directions. Fields with only setters (cityCode, cityName, type, commentId)
 * go out in requests, fields with only getters come from replies, and teamName, memberId and
 * teamId have both. Because Team implements Serializable, the TeamData and Player values it holds
 * must be serializable too for a Team to be written.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 球队: sent to create a team or to name one in a query; replies use it for the created team, the
 * team's data with its leading players, and the points for inviting teams.
 */
public class Team implements Serializable {

    private String teamName;
    private String cityCode;
    private String cityName;
    /**
     * Set to name the member in a request and also readable from a reply.
     */
    private String memberId;
    private String teamId;
    private String type;
    private String commentId;

    /**
     * Reply fields start here; each is a String, so counts and rates such as totalMatchRate must
     * be parsed before any arithmetic.
     */
    private String isValid;
    /**
     * Read separately from teamId; nothing here links the two.
     */
    private String teamId2;
    private String teamLogo;
    private String totalMatchCount;
    private String totalMatchRate;
    private TeamData teamData;
    // 出勤、进球、助攻、MVP 最多的球员
    private Player mostAttendance;
    private Player mostScore;
    private Player mostAssist;
    private Player mostMvp;
    // 邀请成功后双方球队/邀请人所得的贝
    private String setTeamPoints;
    /**
     * The points and successCount are Strings as well, so a caller summing them has to parse each
     * one.
     */
    private String setAccountPoints;
    private String successCount;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getTeamId2() {
        return teamId2;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTotalMatchCount() {
        return totalMatchCount;
    }

    public String getTotalMatchRate() {
        return totalMatchRate;
    }

    public TeamData getTeamData() {
        return teamData;
    }

    public Player getMostAttendance() {
        return mostAttendance;
    }

    public Player getMostScore() {
        return mostScore;
    }

    public Player getMostAssist() {
        return mostAssist;
    }

    public Player getMostMvp() {
        return mostMvp;
    }

    public String getSetTeamPoints() {
        return setTeamPoints;
    }

    public String getSetAccountPoints() {
        return setAccountPoints;
    }

    public String getSuccessCount() {
        return successCount;
    }
}
