/*
 * Holds one schedule entry with team and match ids, time, place, opponent, scores, per-player
 * counts and money fields. Every field is a String, including scores, counts and flags, so callers
 * must parse numbers themselves. The accessors store and return values unchanged, with no
 * conversion or checks.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 比赛、训练 实体类
 *
 *
 */
public class Match implements Serializable {
	 /**
	  * Field names start with a capital letter while getters and setters follow camel case, so
	  * getTeamId maps to TeamId; reflection over fields reports the capitalized names.
	  */
	 private String ID ;
	 private String TeamId ;
	 private String IsAttendance ;
	 private String IsSignup ;
	 private String MatchTime ;
	 private String MatchState ;
	 private String Address;
	 private String VisitTeamName ;
	 /**
	  * Scores arrive as text: Integer.parseInt("3") yields 3, but a null or non-numeric value
	  * throws NumberFormatException, so check before converting.
	  */
	 private String HomeTeamScore ;
	 private String VisitTeamScore ;
	 private String VisitTeamLogo ;
	 private String IsDel ;
	 private String IsConfirm ;
	 private String DeadlineTime ;
	 private String Remark ;
	 private String Type ;
	 /**
	  * ScoreCount, AssistCount and AttendCount are Strings here although the same names are ints
	  * in LastOrNextMatchResponseBean.AttendanceList; moving a value between the two needs an
	  * explicit conversion.
	  */
	 private String ScoreCount ;
	 private String AssistCount;
	 private String IsMvp ;
	 private String AttendCount ;
	 /**
	  * ChangeMoney and InOrExpend are also kept as text; the class applies no format, sign or
	  * range to them.
	  */
	 private String ChangeMoney ;
	 private String InOrExpend ;
	 /**
	  * UserMatchState is separate from MatchState; nothing in the class derives one from the
	  * other.
	  */
	 private String UserMatchState;
	 /**
	  * typeId and typeName sit beside Type; the class does not keep them consistent, so setting
	  * one leaves the others unchanged.
	  */
	 private String typeId;
	 private String typeName;

	/**
	 * Every getter returns null for a field that was never set, since all fields are references.
	 */
	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getTeamId() {
		return TeamId;
	}

	public void setTeamId(String teamId) {
		TeamId = teamId;
	}

	public String getIsAttendance() {
		return IsAttendance;
	}

	public void setIsAttendance(String isAttendance) {
		IsAttendance = isAttendance;
	}

	public String getIsSignup() {
		return IsSignup;
	}

	public void setIsSignup(String isSignup) {
		IsSignup = isSignup;
	}

	public String getMatchTime() {
		return MatchTime;
	}

	public void setMatchTime(String matchTime) {
		MatchTime = matchTime;
	}

	public String getMatchState() {
		return MatchState;
	}

	public void setMatchState(String matchState) {
		MatchState = matchState;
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

	public String getScoreCount() {
		return ScoreCount;
	}

	public void setScoreCount(String scoreCount) {
		ScoreCount = scoreCount;
	}

	public String getAssistCount() {
		return AssistCount;
	}

	public void setAssistCount(String assistCount) {
		AssistCount = assistCount;
	}

	public String getIsMvp() {
		return IsMvp;
	}

	public void setIsMvp(String isMvp) {
		IsMvp = isMvp;
	}

	public String getAttendCount() {
		return AttendCount;
	}

	public void setAttendCount(String attendCount) {
		AttendCount = attendCount;
	}

	public String getChangeMoney() {
		return ChangeMoney;
	}

	public void setChangeMoney(String changeMoney) {
		ChangeMoney = changeMoney;
	}

	public String getInOrExpend() {
		return InOrExpend;
	}

	public void setInOrExpend(String inOrExpend) {
		InOrExpend = inOrExpend;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
}
