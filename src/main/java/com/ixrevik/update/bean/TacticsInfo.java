package com.ixrevik.update.bean;

import java.io.Serializable;

/**
 * A match invitation (约战) of a team; Serializable so it can go into a Bundle.
 */
public class TacticsInfo implements Serializable {

    private String invitationId;
    private String teamId;
    private String teamName;
    private String teamLogo;
    private String score;
    private String matchTime;
    private String address;
    private String contactType;
    private String contactNo;
    private String remark;

    public String getInvitationId() {
        return invitationId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getScore() {
        return score;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getAddress() {
        return address;
    }

    public String getContactType() {
        return contactType;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getRemark() {
        return remark;
    }
}
