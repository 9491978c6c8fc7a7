/*
 * Holds one match's evaluation data as thirty-five fields: team, time, address and score text, MVP
 * details, vote and confirm values, two lists of UserMatchInfoList entries, a list of TagList
 * entries and a ShowTag flag. It has no logic; each field has one getter and one setter that store
 * and return the value as given, with no link between fields. Every field except ShowTag is a
 * String or a List, so unset values read null, while ShowTag reads false.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateInfo implements Serializable {
	/**
	 * Capitalized field names are assigned from lower-case parameters without this.; giving a
	 * parameter the field's exact name would make the setter assign the parameter to itself.
	 */
	private String ID;
	private String TeamId;
	private String TeamName;
	private String MatchTime;
	private String Address;
	private String VisitTeamName;
	/**
	 * Scores are text, so adding or comparing them needs parsing by the caller, and an empty or
	 * non-numeric score is stored without complaint.
	 */
	private String HomeTeamScore;
	private String VisitTeamScore;
	private String HomeTeamLogo;
	private String VisitTeamLogo;
	private String IsDel;
	/**
	 * IsConfirm, IsNeedVote and HasMvp are flags kept as Strings, unlike ShowTag, so their allowed
	 * values are not fixed by this class.
	 */
	private String IsConfirm;
	private String DeadlineTime;
	private String Remark;
	private String UserMatchState;
	private String Type;
	private String MatchExp;
	private String FnChangeId;
	/**
	 * VoteCountdown is text as well; nothing here counts it down or ties it to DeadlineTime or
	 * ConfirmTime.
	 */
	private String VoteCountdown;
	private String IsNeedVote;
	private String HasMvp;
	private String MvpId;
	private String MvpName;
	private String MvpNumber;
	private String MvpLogo;
	private String ConfirmTime;
	private String VisitTeamId;
	private String FieldId;
	private String PlayerType;
	/**
	 * The one primitive field: its getter is isShowTag rather than getShowTag, and it defaults to
	 * false when never set.
	 */
	private boolean ShowTag;
	/**
	 * This field has the same name as its element type; in an expression the simple name
	 * UserMatchInfoList means this field, since Java prefers a variable over a type where both
	 * fit, so a static member of that type must be reached by its full name inside this class.
	 */
	private List<UserMatchInfoList> UserMatchInfoList;
	/**
	 * AttendanceList uses the same element type as UserMatchInfoList but is a separate list;
	 * filling one leaves the other null.
	 */
	private List<UserMatchInfoList> AttendanceList;
	private List<TagList> CommentTagList;
	/**
	 * memberId and matchId are lower-case fields next to ID and TeamId; matchId is stored apart
	 * from ID, so setting one never changes the other.
	 */
	private String memberId;
	private String matchId;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getTeamId() {
		return TeamId;
	}

	public void setTeamId(String teamId) {
		TeamId = teamId;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setTeamName(String teamName) {
		TeamName = teamName;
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

	public String getVisitTeamName() {
		return VisitTeamName;
	}

	public void setVisitTeamName(String visitTeamName) {
		VisitTeamName = visitTeamName;
	}

	public String getHomeTeamScore() {
		return HomeTeamScore;
	}

	public void setHomeTeamScore(String homeTeamScore) {
		HomeTeamScore = homeTeamScore;
	}

	public String getVisitTeamScore() {
		return VisitTeamScore;
	}

	public void setVisitTeamScore(String visitTeamScore) {
		VisitTeamScore = visitTeamScore;
	}

	public String getHomeTeamLogo() {
		return HomeTeamLogo;
	}

	public void setHomeTeamLogo(String homeTeamLogo) {
		HomeTeamLogo = homeTeamLogo;
	}

	public String getVisitTeamLogo() {
		return VisitTeamLogo;
	}

	public void setVisitTeamLogo(String visitTeamLogo) {
		VisitTeamLogo = visitTeamLogo;
	}

	public String getIsDel() {
		return IsDel;
	}

	public void setIsDel(String isDel) {
		IsDel = isDel;
	}

	public String getIsConfirm() {
		return IsConfirm;
	}

	public void setIsConfirm(String isConfirm) {
		IsConfirm = isConfirm;
	}

	public String getDeadlineTime() {
		return DeadlineTime;
	}

	public void setDeadlineTime(String deadlineTime) {
		DeadlineTime = deadlineTime;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getUserMatchState() {
		return UserMatchState;
	}

	public void setUserMatchState(String userMatchState) {
		UserMatchState = userMatchState;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getMatchExp() {
		return MatchExp;
	}

	public void setMatchExp(String matchExp) {
		MatchExp = matchExp;
	}

	public String getFnChangeId() {
		return FnChangeId;
	}

	public void setFnChangeId(String fnChangeId) {
		FnChangeId = fnChangeId;
	}

	public String getVoteCountdown() {
		return VoteCountdown;
	}

	public void setVoteCountdown(String voteCountdown) {
		VoteCountdown = voteCountdown;
	}

	public String getIsNeedVote() {
		return IsNeedVote;
	}

	public void setIsNeedVote(String isNeedVote) {
		IsNeedVote = isNeedVote;
	}

	public String getHasMvp() {
		return HasMvp;
	}

	public void setHasMvp(String hasMvp) {
		HasMvp = hasMvp;
	}

	public String getMvpId() {
		return MvpId;
	}

	public void setMvpId(String mvpId) {
		MvpId = mvpId;
	}

	public String getMvpName() {
		return MvpName;
	}

	public void setMvpName(String mvpName) {
		MvpName = mvpName;
	}

	public String getMvpNumber() {
		return MvpNumber;
	}

	public void setMvpNumber(String mvpNumber) {
		MvpNumber = mvpNumber;
	}

	public String getMvpLogo() {
		return MvpLogo;
	}

	public void setMvpLogo(String mvpLogo) {
		MvpLogo = mvpLogo;
	}

	public String getConfirmTime() {
		return ConfirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		ConfirmTime = confirmTime;
	}

	public String getVisitTeamId() {
		return VisitTeamId;
	}

	public void setVisitTeamId(String visitTeamId) {
		VisitTeamId = visitTeamId;
	}

	public String getFieldId() {
		return FieldId;
	}

	public void setFieldId(String fieldId) {
		FieldId = fieldId;
	}

	public String getPlayerType() {
		return PlayerType;
	}

	public void setPlayerType(String playerType) {
		PlayerType = playerType;
	}

	public boolean isShowTag() {
		return ShowTag;
	}

	public void setShowTag(boolean showTag) {
		ShowTag = showTag;
	}

	public List<UserMatchInfoList> getUserMatchInfoList() {
		return UserMatchInfoList;
	}

	public void setUserMatchInfoList(List<UserMatchInfoList> userMatchInfoList) {
		UserMatchInfoList = userMatchInfoList;
	}

	public List<UserMatchInfoList> getAttendanceList() {
		return AttendanceList;
	}

	public void setAttendanceList(List<UserMatchInfoList> attendanceList) {
		AttendanceList = attendanceList;
	}

	public List<TagList> getCommentTagList() {
		return CommentTagList;
	}

	public void setCommentTagList(List<TagList> commentTagList) {
		CommentTagList = commentTagList;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

}
