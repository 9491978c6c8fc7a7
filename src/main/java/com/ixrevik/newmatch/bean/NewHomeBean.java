/*
 * Gathers the home page data in one object: user role, sign-in info, yearly data, a team's name,
 * logo, ids and city, slides, the team list, last and next match info, and counters for
 * invitations, unread messages, messages to read and unconfirmed matches. Each accessor passes the
 * value through unchanged, so lists and nested beans are shared with the caller. Serializing this
 * object also serializes every nested value. Any non-null nested value whose class is not
 * Serializable makes that throw NotSerializableException.
 */
package com.ixrevik.newmatch.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:主页
 */
public class NewHomeBean implements Serializable {
    private String userRole;

    /**
     * Carries the validity flag, sign state, day value and ReturnInfo defined in SignInfo.
     */
    private SignInfo signInfo;
    private YearlyData yearlyData;//年度

    private String teamName;
    private String teamLogo;
    private String teamId;
    private String teamCity;
    private String fnTeamId;

    private List<SlideList> slideList;
    private List<TeamList> teamList;//球队列表
    /**
     * Wraps a has-last-match flag and a single LastMatch.
     */
    private LastMatchInfor lastMatchInfo;//上次的比赛
    /**
     * Holds NextMatch entries, the kind NextMatchAdapter shows as pages.
     */
    private NextMatchInfor nextMatchInfo;//下次的比赛

    private int invitationNum;//邀请好友数量
    /**
     * Int fields default to 0 when never set, which for this flag means hidden.
     */
    private int isShowInvitation;//是否显示邀请好友标签 0不显示，1显示
    private int hasNewMsgCount;//未读消息总数
    private int canVideo;

    private int needReadCount;//需要阅读得消息
    private int unConfirmMatchNum;//未确认比赛

    public int getNeedReadCount() {
        return needReadCount;
    }

    public void setNeedReadCount(int needReadCount) {
        this.needReadCount = needReadCount;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamCity() {
        return teamCity;
    }

    public void setTeamCity(String teamCity) {
        this.teamCity = teamCity;
    }

    public String getFnTeamId() {
        return fnTeamId;
    }

    public void setFnTeamId(String fnTeamId) {
        this.fnTeamId = fnTeamId;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public SignInfo getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
    }

    public YearlyData getYearlyData() {
        return yearlyData;
    }

    public void setYearlyData(YearlyData yearlyData) {
        this.yearlyData = yearlyData;
    }

    public int getUnConfirmMatchNum() {
        return unConfirmMatchNum;
    }

    public void setUnConfirmMatchNum(int unConfirmMatchNum) {
        this.unConfirmMatchNum = unConfirmMatchNum;
    }

    public List<SlideList> getSlideList() {
        return slideList;
    }

    public void setSlideList(List<SlideList> slideList) {
        this.slideList = slideList;
    }

    public List<TeamList> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<TeamList> teamList) {
        this.teamList = teamList;
    }

    public int getInvitationNum() {
        return invitationNum;
    }

    public void setInvitationNum(int invitationNum) {
        this.invitationNum = invitationNum;
    }

    public int getIsShowInvitation() {
        return isShowInvitation;
    }

    public void setIsShowInvitation(int isShowInvitation) {
        this.isShowInvitation = isShowInvitation;
    }

    public int getHasNewMsgCount() {
        return hasNewMsgCount;
    }

    public void setHasNewMsgCount(int hasNewMsgCount) {
        this.hasNewMsgCount = hasNewMsgCount;
    }

    public int getCanVideo() {
        return canVideo;
    }

    public void setCanVideo(int canVideo) {
        this.canVideo = canVideo;
    }

    public LastMatchInfor getLastMatchInfo() {
        return lastMatchInfo;
    }

    public void setLastMatchInfo(LastMatchInfor lastMatchInfo) {
        this.lastMatchInfo = lastMatchInfo;
    }

    public NextMatchInfor getNextMatchInfo() {
        return nextMatchInfo;
    }

    public void setNextMatchInfo(NextMatchInfor nextMatchInfo) {
        this.nextMatchInfo = nextMatchInfo;
    }

}
