/*
 * Holds a home-index response as a plain data object: a Header with a numeric code and message,
 * and a Body with team fields, counters and lists of nested records. No method computes anything;
 * each setter overwrites one field and each getter returns it, so ints read 0 and references read
 * null until set. Objects and lists are kept by reference, so changing a list after setting it, or
 * one taken from a getter, changes what every later reader sees. Every nested class is static and
 * can be built on its own.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no serialVersionUID declared, so Java derives one from the class's
 * fields and methods. Adding, removing or renaming a member changes that value, and streams
 * written with the old shape then fail to read with InvalidClassException. Default serialization
 * also walks the whole graph, so every object reachable from header and body must be serializable,
 * including list elements and the List implementation itself.
 */
public class HomeIndexResponseBean implements Serializable {

    /**
     * Null until setHeader is called; getHeader does not create a default, so a reader must check
     * for null before reading the code or message.
     */
    private Header header;
    private Body body;

    /**
     * Stores the given reference without copying, so later changes made to that Header object show
     * through getHeader.
     */
    public void setHeader(Header header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Header getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Static, so it can be created as new HomeIndexResponseBean.Header() with no enclosing bean
     * and carries no hidden reference to one.
     */
    public static class Header implements Serializable {

        /**
         * Defaults to 0 when never set, so a 0 read here cannot be told apart from a header whose
         * code was never filled in.
         */
        private int rspCode;
        private String rspMsg;

        public String getRspMsg() {
            return rspMsg;
        }

        public void setRspMsg(String rspMsg) {
            this.rspMsg = rspMsg;
        }

        public void setRspCode(int rspCode) {
            this.rspCode = rspCode;
        }

        public int getRspCode() {
            return rspCode;
        }
    }

    /**
     * Static holder for the body. All of its state is independent fields: no field is derived from
     * another or kept in step with one, so setting totalCount or MsgCount never changes the lists
     * or the other counters.
     */
    public static class Body implements Serializable {
        /**
         * fnTeamId and teamId are separate fields with separate accessors; setting one leaves the
         * other unchanged.
         */
        private String fnTeamId;

        private String teamName;
        private String teamId;
        private String teamCity;
        private String teamLogo;
        private String userRole;
        private int totalCount;
        /**
         * Declared with a capital M, unlike the other Body fields. The accessors getMsgCount and
         * setMsgCount still reach it, and since Java serialization records the field name,
         * renaming it alters the stored form.
         */
        private int MsgCount;

        /**
         * Kept apart from MsgCount and totalCount; each of the three ints is set only through its
         * own setter and reads 0 otherwise.
         */
        private int hasNewMsgCount;
        /**
         * Each list reads null, not empty, until its setter runs, so code that loops over
         * getMatchList, getMsgList, getSlideList or getTeamList must guard against null.
         */
        private List<MatchList> matchList;
        private List<MsgList> msgList;
        /**
         * Single nested records rather than lists, each null until its setter runs.
         */
        private YearlyData yearlyData;
        private NextMatch nextMatch;
        /**
         * Plain int counter with no link to matchList; it is not computed from the list's size or
         * from any IsConfirm flag in it.
         */
        private int unConfirmMatchNum;
        private List<SlideList> slideList;
        private List<TeamList> teamList;

        /**
         * These three are ints, not booleans, so any nonzero value passes through unchanged and an
         * unset field reads 0.
         */
        private int invitationNum;// 通告数量
        private int isShowInvitation;// 是否显示通告
        private int canVideo;// 是否能上传视频

        public int getCanVideo() {
            return canVideo;
        }

        public void setCanVideo(int canVideo) {
            this.canVideo = canVideo;
        }

        public int getHasNewMsgCount() {
            return hasNewMsgCount;
        }

        public void setHasNewMsgCount(int hasNewMsgCount) {
            this.hasNewMsgCount = hasNewMsgCount;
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

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public int getMsgCount() {
            return MsgCount;
        }

        /**
         * The parameter differs from the field only in case, so the unqualified assignment still
         * targets the field MsgCount.
         */
        public void setMsgCount(int msgCount) {
            MsgCount = msgCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getFnTeamId() {
            return fnTeamId;
        }

        public void setFnTeamId(String fnTeamId) {
            this.fnTeamId = fnTeamId;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamCity(String teamCity) {
            this.teamCity = teamCity;
        }

        public String getTeamCity() {
            return teamCity;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }

        /**
         * Keeps the caller's list object itself and makes no copy or null check, so passing null
         * clears the list.
         */
        public void setMatchList(List<MatchList> matchList) {
            this.matchList = matchList;
        }

        /**
         * Returns the stored list itself, so callers that add or remove entries change the Body's
         * list.
         */
        public List<MatchList> getMatchList() {
            return matchList;
        }

        public void setMsgList(List<MsgList> msgList) {
            this.msgList = msgList;
        }

        public List<MsgList> getMsgList() {
            return msgList;
        }

        public void setYearlyData(YearlyData yearlyData) {
            this.yearlyData = yearlyData;
        }

        public YearlyData getYearlyData() {
            return yearlyData;
        }

        public void setNextMatch(NextMatch nextMatch) {
            this.nextMatch = nextMatch;
        }

        public NextMatch getNextMatch() {
            return nextMatch;
        }

        public void setUnConfirmMatchNum(int unConfirmMatchNum) {
            this.unConfirmMatchNum = unConfirmMatchNum;
        }

        public int getUnConfirmMatchNum() {
            return unConfirmMatchNum;
        }

        public void setSlideList(List<SlideList> slideList) {
            this.slideList = slideList;
        }

        public List<SlideList> getSlideList() {
            return slideList;
        }

        public void setTeamList(List<TeamList> teamList) {
            this.teamList = teamList;
        }

        public List<TeamList> getTeamList() {
            return teamList;
        }
    }

    /**
     * Static record for one entry of teamList. It repeats UserRole and MsgCount, which Body also
     * has, but each TeamList keeps its own values and nothing copies them to or from Body.
     */
    public static class TeamList implements Serializable {
        /**
         * Fields start with a capital letter, unlike Body's lowercase teamName and teamLogo. The
         * accessor names look alike, but the field names, which Java serialization records,
         * differ.
         */
        private String Id;
        private String TeamName;
        private String CityName;
        private String CityCode;
        private String EstablishTime;
        private String TeamLogo;
        private String CreateOn;
        /**
         * Three int values with no range check; any int is stored, and an unset one reads 0.
         */
        private int IsOpenFinance;
        private int FinType;
        private int IsOpenPlayer;
        /**
         * Held as a String like Id; no method here relates it to Id or UserRole.
         */
        private String CaptainId;
        private String UserRole;
        private int MsgCount;

        public String getUserRole() {
            return UserRole;
        }

        /**
         * Assigns without this because the lowercase parameter differs from the field UserRole;
         * renaming the field to match the parameter would need this. added here.
         */
        public void setUserRole(String userRole) {
            UserRole = userRole;
        }

        public int getMsgCount() {
            return MsgCount;
        }

        public void setMsgCount(int msgCount) {
            MsgCount = msgCount;
        }

        /**
         * Parameter and field share the name Id, so this. is what makes the assignment reach the
         * field; without it the parameter would be assigned to itself and Id would stay null.
         */
        public void setId(String Id) {
            this.Id = Id;
        }

        public String getId() {
            return Id;
        }

        public void setTeamName(String TeamName) {
            this.TeamName = TeamName;
        }

        public String getTeamName() {
            return TeamName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityCode(String CityCode) {
            this.CityCode = CityCode;
        }

        public String getCityCode() {
            return CityCode;
        }

        public void setEstablishTime(String EstablishTime) {
            this.EstablishTime = EstablishTime;
        }

        public String getEstablishTime() {
            return EstablishTime;
        }

        public void setTeamLogo(String TeamLogo) {
            this.TeamLogo = TeamLogo;
        }

        public String getTeamLogo() {
            return TeamLogo;
        }

        public void setCreateOn(String CreateOn) {
            this.CreateOn = CreateOn;
        }

        public String getCreateOn() {
            return CreateOn;
        }

        public void setIsOpenFinance(int IsOpenFinance) {
            this.IsOpenFinance = IsOpenFinance;
        }

        public int getIsOpenFinance() {
            return IsOpenFinance;
        }

        public void setFinType(int FinType) {
            this.FinType = FinType;
        }

        public int getFinType() {
            return FinType;
        }

        public void setIsOpenPlayer(int IsOpenPlayer) {
            this.IsOpenPlayer = IsOpenPlayer;
        }

        public int getIsOpenPlayer() {
            return IsOpenPlayer;
        }

        public void setCaptainId(String CaptainId) {
            this.CaptainId = CaptainId;
        }

        public String getCaptainId() {
            return CaptainId;
        }
    }

    /**
     * Static record for one entry of slideList. Rank is stored but never used for ordering here,
     * so entries stay in whatever order the list passed to setSlideList has.
     */
    public static class SlideList implements Serializable {


        private String Pic;
        /**
         * The same four redirect fields appear in MsgList, but the two classes share no supertype,
         * so code that reads redirects must handle each type separately.
         */
        private String RedirectUrl;
        private String RedirectParam;
        private String RedirectTitle;
        private String RedirectId;
        /**
         * An int with no bounds; an unset Rank reads 0, the same as an explicit 0.
         */
        private int Rank;

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getPic() {
            return Pic;
        }

        public void setRedirectUrl(String RedirectUrl) {
            this.RedirectUrl = RedirectUrl;
        }

        public String getRedirectUrl() {
            return RedirectUrl;
        }

        public void setRedirectParam(String RedirectParam) {
            this.RedirectParam = RedirectParam;
        }

        public String getRedirectParam() {
            return RedirectParam;
        }

        public void setRedirectTitle(String RedirectTitle) {
            this.RedirectTitle = RedirectTitle;
        }

        public String getRedirectTitle() {
            return RedirectTitle;
        }

        public void setRedirectId(String RedirectId) {
            this.RedirectId = RedirectId;
        }

        public String getRedirectId() {
            return RedirectId;
        }

        public void setRank(int Rank) {
            this.Rank = Rank;
        }

        public int getRank() {
            return Rank;
        }

    }

    /**
     * Static record for the body's nextMatch. Its fields mix naming styles, ID and matchstate, and
     * the accessors follow them as setID, getID and setMatchstate.
     */
    public static class NextMatch implements Serializable {

        /**
         * The time is held as a String; no parsing or format check happens here, so it is returned
         * exactly as set.
         */
        private String ConvertMatchTime;
        private String DuiShouName;
        private String ID;
        private String matchstate;

        public void setConvertMatchTime(String ConvertMatchTime) {
            this.ConvertMatchTime = ConvertMatchTime;
        }

        public void setDuiShouName(String DuiShouName) {
            this.DuiShouName = DuiShouName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setMatchstate(String matchstate) {
            this.matchstate = matchstate;
        }

        public String getConvertMatchTime() {
            return ConvertMatchTime;
        }

        public String getDuiShouName() {
            return DuiShouName;
        }

        public String getID() {
            return ID;
        }

        public String getMatchstate() {
            return matchstate;
        }
    }

    /**
     * Static record for one entry of matchList. Times are Strings, and flags and counts are ints;
     * nothing here parses, validates or derives one field from another.
     */
    public static class MatchList implements Serializable {

        private String ID;
        private String TeamId;
        private int IsAttendance;
        private int IsSignup;
        private String MatchTime;// 时间
        private String MatchState;
        private String Address;
        private String VisitTeamName;
        /**
         * Both scores are stored separately; no result or winner is worked out from them in this
         * class, and unset scores read 0.
         */
        private int HomeTeamScore;
        private int VisitTeamScore;
        private String VisitTeamLogo;
        /**
         * IsDel and IsConfirm are ints that accept any value and read 0 when never set.
         */
        private int IsDel;
        private int IsConfirm;
        /**
         * A String like MatchTime; nothing checks that the deadline comes before the match time.
         */
        private String DeadlineTime;
        private String Remark;
        private String UserMatchState;
        private int Type;
        /**
         * These counts belong to this entry, and nothing here sums them into the same-named fields
         * of YearlyData.
         */
        private int ScoreCount;
        private int AssistCount;
        private int IsMvp;
        private int AttendCount;
        private int InOrExpend;

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
        }

        public String getTeamId() {
            return TeamId;
        }

        public void setIsAttendance(int IsAttendance) {
            this.IsAttendance = IsAttendance;
        }

        public int getIsAttendance() {
            return IsAttendance;
        }

        public void setIsSignup(int IsSignup) {
            this.IsSignup = IsSignup;
        }

        public int getIsSignup() {
            return IsSignup;
        }

        public void setMatchTime(String MatchTime) {
            this.MatchTime = MatchTime;
        }

        public String getMatchTime() {
            return MatchTime;
        }

        public void setMatchState(String MatchState) {
            this.MatchState = MatchState;
        }

        public String getMatchState() {
            return MatchState;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAddress() {
            return Address;
        }

        public void setVisitTeamName(String VisitTeamName) {
            this.VisitTeamName = VisitTeamName;
        }

        public String getVisitTeamName() {
            return VisitTeamName;
        }

        public void setHomeTeamScore(int HomeTeamScore) {
            this.HomeTeamScore = HomeTeamScore;
        }

        public int getHomeTeamScore() {
            return HomeTeamScore;
        }

        public void setVisitTeamScore(int VisitTeamScore) {
            this.VisitTeamScore = VisitTeamScore;
        }

        public int getVisitTeamScore() {
            return VisitTeamScore;
        }

        public void setVisitTeamLogo(String VisitTeamLogo) {
            this.VisitTeamLogo = VisitTeamLogo;
        }

        public String getVisitTeamLogo() {
            return VisitTeamLogo;
        }

        public void setIsDel(int IsDel) {
            this.IsDel = IsDel;
        }

        public int getIsDel() {
            return IsDel;
        }

        public void setIsConfirm(int IsConfirm) {
            this.IsConfirm = IsConfirm;
        }

        public int getIsConfirm() {
            return IsConfirm;
        }

        public void setDeadlineTime(String DeadlineTime) {
            this.DeadlineTime = DeadlineTime;
        }

        public String getDeadlineTime() {
            return DeadlineTime;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setUserMatchState(String UserMatchState) {
            this.UserMatchState = UserMatchState;
        }

        public String getUserMatchState() {
            return UserMatchState;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getType() {
            return Type;
        }

        public void setScoreCount(int ScoreCount) {
            this.ScoreCount = ScoreCount;
        }

        public int getScoreCount() {
            return ScoreCount;
        }

        public void setAssistCount(int AssistCount) {
            this.AssistCount = AssistCount;
        }

        public int getAssistCount() {
            return AssistCount;
        }

        public void setIsMvp(int IsMvp) {
            this.IsMvp = IsMvp;
        }

        public int getIsMvp() {
            return IsMvp;
        }

        public void setAttendCount(int AttendCount) {
            this.AttendCount = AttendCount;
        }

        public int getAttendCount() {
            return AttendCount;
        }

        public void setInOrExpend(int InOrExpend) {
            this.InOrExpend = InOrExpend;
        }

        public int getInOrExpend() {
            return InOrExpend;
        }
    }

    /**
     * Static record for one entry of msgList. Its getters use this explicitly, which reads the
     * same field as the unqualified form in the other classes.
     */
    public static class MsgList implements Serializable {
        private String Id;

        private String TeamId;

        private String UserId;

        private String MatchId;

        /**
         * MsgType and Priority are ints; entries are not sorted or filtered by them here, so list
         * order is the order the setter received.
         */
        private int MsgType;

        private int Priority;

        private String Picture;

        private String Title;

        private String Style;

        private String Description;

        /**
         * An int counter set from outside; nothing here increments it when a message is read.
         */
        private int ReadCount;

        /**
         * Named IsDelete, while MatchList and Matchphotos use IsDel; the accessors differ too, so
         * the types are not interchangeable.
         */
        private int IsDelete;

        /**
         * StartTime and EndTime are Strings with no parsing, so nothing ensures the end follows
         * the start.
         */
        private String StartTime;

        private String EndTime;

        private String RedirectUrl;

        private String RedirectParam;

        private String RedirectTitle;

        private String RedirectId;

        /**
         * The creation and modification fields are plain Strings set by the caller; none is filled
         * in automatically.
         */
        private String CreateBy;

        private String CreateOn;

        private String ModifyBy;

        private String ModifyOn;

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getId() {
            return this.Id;
        }

        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
        }

        public String getTeamId() {
            return this.TeamId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserId() {
            return this.UserId;
        }

        public void setMatchId(String MatchId) {
            this.MatchId = MatchId;
        }

        public String getMatchId() {
            return this.MatchId;
        }

        public void setMsgType(int MsgType) {
            this.MsgType = MsgType;
        }

        public int getMsgType() {
            return this.MsgType;
        }

        public void setPriority(int Priority) {
            this.Priority = Priority;
        }

        public int getPriority() {
            return this.Priority;
        }

        public void setPicture(String Picture) {
            this.Picture = Picture;
        }

        public String getPicture() {
            return this.Picture;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTitle() {
            return this.Title;
        }

        public void setStyle(String Style) {
            this.Style = Style;
        }

        public String getStyle() {
            return this.Style;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getDescription() {
            return this.Description;
        }

        public void setReadCount(int ReadCount) {
            this.ReadCount = ReadCount;
        }

        public int getReadCount() {
            return this.ReadCount;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public int getIsDelete() {
            return this.IsDelete;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getStartTime() {
            return this.StartTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getEndTime() {
            return this.EndTime;
        }

        public void setRedirectUrl(String RedirectUrl) {
            this.RedirectUrl = RedirectUrl;
        }

        public String getRedirectUrl() {
            return this.RedirectUrl;
        }

        public void setRedirectParam(String RedirectParam) {
            this.RedirectParam = RedirectParam;
        }

        public String getRedirectParam() {
            return this.RedirectParam;
        }

        public void setRedirectTitle(String RedirectTitle) {
            this.RedirectTitle = RedirectTitle;
        }

        public String getRedirectTitle() {
            return this.RedirectTitle;
        }

        public void setRedirectId(String RedirectId) {
            this.RedirectId = RedirectId;
        }

        public String getRedirectId() {
            return this.RedirectId;
        }

        public void setCreateBy(String CreateBy) {
            this.CreateBy = CreateBy;
        }

        public String getCreateBy() {
            return this.CreateBy;
        }

        public void setCreateOn(String CreateOn) {
            this.CreateOn = CreateOn;
        }

        public String getCreateOn() {
            return this.CreateOn;
        }

        public void setModifyBy(String ModifyBy) {
            this.ModifyBy = ModifyBy;
        }

        public String getModifyBy() {
            return this.ModifyBy;
        }

        public void setModifyOn(String ModifyOn) {
            this.ModifyOn = ModifyOn;
        }

        public String getModifyOn() {
            return this.ModifyOn;
        }

    }

    /**
     * Static record for the body's yearlyData, holding one Year as an int that reads 0 when unset.
     */
    public static class YearlyData implements Serializable {

        private int Year;
        private String PlayerName;
        private String PlayerNumber;
        private String YearPic;
        private int AttendanceCount;
        private int ScoreCount;
        private int AssistCount;
        /**
         * AttendanceRate is a String stored separately from AttendanceCount, so setting the count
         * does not update the rate; the caller keeps the two consistent.
         */
        private String AttendanceRate;
        private String PlayerLogo;

        public String getYearPic() {
            return YearPic;
        }

        /**
         * The lowercase parameter differs from the field YearPic, so this assignment reaches the
         * field without this.
         */
        public void setYearPic(String yearPic) {
            YearPic = yearPic;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

        public void setPlayerName(String PlayerName) {
            this.PlayerName = PlayerName;
        }

        public void setPlayerNumber(String PlayerNumber) {
            this.PlayerNumber = PlayerNumber;
        }

        public void setAttendanceCount(int AttendanceCount) {
            this.AttendanceCount = AttendanceCount;
        }

        public void setScoreCount(int ScoreCount) {
            this.ScoreCount = ScoreCount;
        }

        public void setAssistCount(int AssistCount) {
            this.AssistCount = AssistCount;
        }

        public void setAttendanceRate(String AttendanceRate) {
            this.AttendanceRate = AttendanceRate;
        }

        public void setPlayerLogo(String PlayerLogo) {
            this.PlayerLogo = PlayerLogo;
        }

        public int getYear() {
            return Year;
        }

        public String getPlayerName() {
            return PlayerName;
        }

        public String getPlayerNumber() {
            return PlayerNumber;
        }

        public int getAttendanceCount() {
            return AttendanceCount;
        }

        public int getScoreCount() {
            return ScoreCount;
        }

        public int getAssistCount() {
            return AssistCount;
        }

        public String getAttendanceRate() {
            return AttendanceRate;
        }

        public String getPlayerLogo() {
            return PlayerLogo;
        }
    }
}
