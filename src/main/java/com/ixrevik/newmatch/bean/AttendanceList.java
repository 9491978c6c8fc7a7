/*
 * Holds one player's entry for a match: identity and contact fields, attendance and sign-up flags,
 * confirmation state and deadline, match score, personal goals and assists, MVP, starter or
 * substitute, and the 外援 flag. Every field is private and has a plain getter and setter that store
 * or return the value unchanged. The class implements Serializable with no declared
 * serialVersionUID, so Java derives one from the class shape. Adding, removing or retyping a field
 * therefore makes earlier serialized copies unreadable.
 */
package com.ixrevik.newmatch.bean;

import java.io.Serializable;

/**
 * Describe:报名信息
 */
public class AttendanceList implements Serializable {
    private String ID;
    private String UserID;//用户id
    private String PhoneNo;//用户手机号
    private String PlayerName;//用户名字
    private String PlayerNumber;//球员号码
    private String UserPic;//头像
    /**
     * IsAttendance marks leave with 2 while IsSignup marks it with 0, so the two flags cannot be
     * compared value for value.
     */
    private int IsAttendance;//是否出席 1 是已报名，2 是请假
    private int IsSignup;//0 请假，1 报名
    /**
     * Times are kept as strings exactly as received; nothing here parses them.
     */
    private String MatchTime;//比赛时间
    /**
     * Unset int fields stay 0, and several fields here also use 0 as a real value, such as leave
     * in IsSignup or not MVP in IsMvp.
     */
    private int HomeTeamScore;//主队进球
    private int VisitTeamScore;//客队进球
    private int IsDel;//是否过期
    private int IsConfirm;//0未确认参加时间，1已过参加时间
    private String DeadlineTime;//确认参加截止时间
    /**
     * Even codes are unconfirmed and odd codes confirmed, in pairs: 0/1 attend, 2/3 leave, 4/5
     * standby.
     */
    private int Type;//0未确认参加，1确认参加，2未确认请假，3确认请假，4未确认待命，5确认待命
    private int ScoreCount;//进球个数
    private int AssistCount;//助攻个数
    private int IsMvp;//0否，1是
    private int AttendCount;//到场人数
    private int InOrExpend;//0出场,1替补
    private int IsWaiYuan;//0非外援,1外援
    public int getIsWaiYuan() {
        return IsWaiYuan;
    }

    /**
     * The parameter name differs from the field, but the value is stored as given.
     */
    public void setIsWaiYuan(int waiYuan) {
        IsWaiYuan = waiYuan;
    }
    public int getInOrExpend() {
        return InOrExpend;
    }

    public void setInOrExpend(int inOrExpend) {
        InOrExpend = inOrExpend;
    }

    public int getAttendCount() {
        return AttendCount;
    }

    public void setAttendCount(int attendCount) {
        AttendCount = attendCount;
    }

    public int getIsMvp() {
        return IsMvp;
    }

    public void setIsMvp(int isMvp) {
        IsMvp = isMvp;
    }

    public int getAssistCount() {
        return AssistCount;
    }

    public void setAssistCount(int assistCount) {
        AssistCount = assistCount;
    }

    public int getScoreCount() {
        return ScoreCount;
    }

    public void setScoreCount(int scoreCount) {
        ScoreCount = scoreCount;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getDeadlineTime() {
        return DeadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        DeadlineTime = deadlineTime;
    }

    public int getIsConfirm() {
        return IsConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        IsConfirm = isConfirm;
    }

    public int getIsDel() {
        return IsDel;
    }

    public void setIsDel(int isDel) {
        IsDel = isDel;
    }

    public int getVisitTeamScore() {
        return VisitTeamScore;
    }

    public void setVisitTeamScore(int visitTeamScore) {
        VisitTeamScore = visitTeamScore;
    }

    public int getHomeTeamScore() {
        return HomeTeamScore;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        HomeTeamScore = homeTeamScore;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }

    public int getIsSignup() {
        return IsSignup;
    }

    public void setIsSignup(int isSignup) {
        IsSignup = isSignup;
    }

    public int getIsAttendance() {
        return IsAttendance;
    }

    public void setIsAttendance(int isAttendance) {
        IsAttendance = isAttendance;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getPlayerNumber() {
        return PlayerNumber;
    }

    public void setPlayerNumber(String playerNumber) {
        PlayerNumber = playerNumber;
    }

    public String getPlayerName() {
        return PlayerName;
    }

    public void setPlayerName(String playerName) {
        PlayerName = playerName;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
