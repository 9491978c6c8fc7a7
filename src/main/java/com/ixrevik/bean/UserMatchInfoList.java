/*
 * Carries one player's record for a match: identity and contact strings, match time strings, and a
 * set of int flags and counters, each exposed through a getter and setter. Every int field
 * defaults to 0 when not set, so a flag or count that was never filled reads the same as an
 * explicit 0. The class is Serializable and holds only String and int fields.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class structure, so changing the
 * field list alters the serialized version.
 */
public class UserMatchInfoList implements Serializable{


	private String ID;
	private String UserID;
	private String UserPic;
	private String PhoneNo;
	private String PlayerName;
	private String PlayerNumber;
	private String MatchTime;
	private String DeadlineTime;
	private int IsWaiYuan;//是否外援
	
	public int getIsWaiYuan() {
		return IsWaiYuan;
	}
	public void setIsWaiYuan(int isWaiYuan) {
		IsWaiYuan = isWaiYuan;
	}
	/**
	 * IsAttendance, IsSignup and IsMvp are ints, not booleans; no method limits them to particular
	 * values.
	 */
	private int	IsAttendance;
	private int	IsSignup;
	/**
	 * AssistCount, AttendCount and ScoreCount are independent counters; none is computed from
	 * another.
	 */
	private int	AssistCount;
	private int	AttendCount;
	private int	ScoreCount;
	private int	IsMvp;
	private int	Type;
	
	/**
	 * Both scores are stored as given; nothing here compares them to decide an outcome.
	 */
	private int HomeTeamScore;
	private int VisitTeamScore;
	private int	IsDel;
	private int	IsConfirm;
	
	private int InOrExpend;
	/**
	 * isChecked and apply start lower-case unlike the other fields, but their accessors follow the
	 * same getIsChecked and getApply pattern.
	 */
	private int isChecked;
	private int apply;
	
	
	
	public String getID() {
		return ID;
	}
	/**
	 * Setter parameters differ in case from the fields, so the plain assignment reaches the field
	 * without this.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	
	public String getPhoneNo() {
		return PhoneNo;
	}
	public void setPhoneNo(String phoneNo) {
		PhoneNo = phoneNo;
	}
	
	public String getPlayerName() {
		return PlayerName;
	}
	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}
	
	public String getPlayerNumber() {
		return PlayerNumber;
	}
	public void setPlayerNumber(String playerNumber) {
		PlayerNumber = playerNumber;
	}
	
	public String getUserPic() {
		return UserPic;
	}
	public void setUserPic(String userPic) {
		UserPic = userPic;
	}
	
	public int getIsAttendance() {
		return IsAttendance;
	}
	public void setIsAttendance(int isAttendance) {
		IsAttendance = isAttendance;
	}
	
	public int getIsSignup() {
		return IsSignup;
	}
	public void setIsSignup(int isSignup) {
		IsSignup = isSignup;
	}
	
	public String getMatchTime() {
		return MatchTime;
	}
	public void setMatchTime(String matchTime) {
		MatchTime = matchTime;
	}
	
	public int getHomeTeamScore() {
		return HomeTeamScore;
	}
	public void setHomeTeamScore(int homeTeamScore) {
		HomeTeamScore = homeTeamScore;
	}
	public int getVisitTeamScore() {
		return VisitTeamScore;
	}
	public void setVisitTeamScore(int visitTeamScore) {
		VisitTeamScore = visitTeamScore;
	}
	public int getIsDel() {
		return IsDel;
	}
	public void setIsDel(int isDel) {
		IsDel = isDel;
	}
	public int getIsConfirm() {
		return IsConfirm;
	}
	public void setIsConfirm(int isConfirm) {
		IsConfirm = isConfirm;
	}
	
	public String getDeadlineTime() {
		return DeadlineTime;
	}
	public void setDeadlineTime(String deadlineTime) {
		DeadlineTime = deadlineTime;
	}
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		Type = type;
	}
	public int getScoreCount() {
		return ScoreCount;
	}
	public void setScoreCount(int scoreCount) {
		ScoreCount = scoreCount;
	}
	public int getAssistCount() {
		return AssistCount;
	}
	public void setAssistCount(int assistCount) {
		AssistCount = assistCount;
	}
	public int getIsMvp() {
		return IsMvp;
	}
	public void setIsMvp(int isMvp) {
		IsMvp = isMvp;
	}
	public int getAttendCount() {
		return AttendCount;
	}
	public void setAttendCount(int attendCount) {
		AttendCount = attendCount;
	}
	public int getInOrExpend() {
		return InOrExpend;
	}
	public void setInOrExpend(int inOrExpend) {
		InOrExpend = inOrExpend;
	}
	public int getIsChecked() {
		return isChecked;
	}
	public void setIsChecked(int isChecked) {
		this.isChecked = isChecked;
	}
	public int getApply() {
		return apply;
	}
	public void setApply(int apply) {
		this.apply = apply;
	}
}
