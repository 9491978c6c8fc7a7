/*
 * One class carries a fight notice both ways. The publisher sets time, place, contact, expiry and
 * remark, while teamName, teamLogo and score have only getters and come from listing replies.
 * memberId has only a setter, so it is sent but never read back here.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 约战: a team's fight notice (time, place, contact, expiry, remark), as published and as listed
 * with the team's name, logo and strength.
 */
public class ZhanShu implements Serializable {

    /**
     * Both settable and readable, so an id read from one notice can be copied into another object
     * of this class.
     */
    private String invitationId;
    private String teamId;
    private String memberId;
    private String teamName;
    private String teamLogo;
    // 实力值
    private String score;
    private String matchTime;
    private String address;
    // 1 手机, 2 微信, 3 QQ
    private String contactType;
    /**
     * Interpreted according to contactType; both are free Strings, and nothing here checks that
     * they match.
     */
    private String contactNo;
    /**
     * A plain String, so any comparison of expiry happens in callers after parsing.
     */
    private String expireDate;
    private String remark;

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
