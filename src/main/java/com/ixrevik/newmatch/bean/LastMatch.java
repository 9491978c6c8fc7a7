/*
 * Describes the most recent match: id, result text, visiting team, type, time, place, state code,
 * the vote flags and the confirm flag, plus the attendance list and the MVP vote list. Accessors
 * store and return values unchanged, including the lists, so a caller that edits a returned list
 * edits this object. Type and state are strings here, unlike the int type in NextMatch.
 */
package com.ixrevik.newmatch.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:最近的一场比赛
 */
public class LastMatch implements Serializable {
    private String MatchId;//活动id
    /**
     * Both names and scores sit in one string rather than separate fields; nothing in this class
     * splits it.
     */
    private String MatchResult;//"主队名称:0,客队名称:1",
    private String VisitTeamName;//客队名称
    private String MatchType;//活动类别1,2,3
    private String MatchTime;//活动时间
    private String Address;//比赛地点
    private String MatchState;//NoLogin=-2、ParamError=-1、Failed=0、Success=1、NoJoin=2、NoMatch=3
    private int HasVotedMVP;//是否已经投票，0否，1是
    private int IsNeedVote;//是否需要投票 1需要，0不需要
    private int IsConfirm;//未确认参加 1自动确认参加

    /**
     * Both lists stay null until their setters are called, so check before iterating.
     */
    private List<AttendanceList>AttendanceList;//报名信息
    private List<VotedMVPList>VotedMVPList;

    public List<com.ixrevik.newmatch.bean.VotedMVPList> getVotedMVPList() {
        return VotedMVPList;
    }

    public void setVotedMVPList(List<com.ixrevik.newmatch.bean.VotedMVPList> votedMVPList) {
        VotedMVPList = votedMVPList;
    }

    public List<AttendanceList> getAttendanceList() {
        return AttendanceList;
    }

    public void setAttendanceList(List<AttendanceList> attendanceList) {
        AttendanceList = attendanceList;
    }

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    public String getMatchResult() {
        return MatchResult;
    }

    public void setMatchResult(String matchResult) {
        MatchResult = matchResult;
    }

    public String getVisitTeamName() {
        return VisitTeamName;
    }

    public void setVisitTeamName(String visitTeamName) {
        VisitTeamName = visitTeamName;
    }

    public String getMatchType() {
        return MatchType;
    }

    public void setMatchType(String matchType) {
        MatchType = matchType;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getMatchState() {
        return MatchState;
    }

    public void setMatchState(String matchState) {
        MatchState = matchState;
    }

    public int getHasVotedMVP() {
        return HasVotedMVP;
    }

    public void setHasVotedMVP(int hasVotedMVP) {
        HasVotedMVP = hasVotedMVP;
    }

    public int getIsNeedVote() {
        return IsNeedVote;
    }

    public void setIsNeedVote(int isNeedVote) {
        IsNeedVote = isNeedVote;
    }

    public int getIsConfirm() {
        return IsConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        IsConfirm = isConfirm;
    }
}
