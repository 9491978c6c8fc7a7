/*
 * Serializable row that holds scope fields (teamId, startTime, endTime, matchType, type) in the
 * same object as per-player figures: sortNo, attendance, assist and score values. Every value is a
 * String, including counts, averages and percentages. Callers parse numbers themselves, and no
 * field is validated or derived from another. It also inherits BaseClass members.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class Rank extends BaseClass implements Serializable{

	private String playerName;
	private String type;
	private String userId;//球员id
	/**
	 * Team and time window are plain strings; nothing here checks a date format or that startTime
	 * comes before endTime.
	 */
	private String teamId;
	private String startTime;
	private String endTime;
	private String matchType;
	private String sortNo;//排名
	
	private String playerNumber;
	private String userPic;
	//出勤率、出勤场次、出勤场次计算的场次参考
	private String attendPercent;
	private String attendCount;
	/**
	 * Nothing here recomputes attendPercent from attendCount and attendPerMatchCount; all three
	 * keep whatever strings they were last given.
	 */
	private String attendPerMatchCount;
	private String absenceCount;//缺席次数
	
	//助攻次数、场均助攻、	进球
	private String assistCount;
	/**
	 * Averages are strings too and are not derived from assistCount or scoreCount, so a caller
	 * that sorts or formats them must parse them first.
	 */
	private String assistAvg;
	private String scoreCount;
	private String scoreAvg;

	public String getAttendPerMatchCount() {
		return attendPerMatchCount;
	}

	public void setAttendPerMatchCount(String attendPerMatchCount) {
		this.attendPerMatchCount = attendPerMatchCount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAssistCount() {
		return assistCount;
	}

	public void setAssistCount(String assistCount) {
		this.assistCount = assistCount;
	}

	public String getAssistAvg() {
		return assistAvg;
	}

	public void setAssistAvg(String assistAvg) {
		this.assistAvg = assistAvg;
	}

	public String getScoreCount() {
		return scoreCount;
	}

	public void setScoreCount(String scoreCount) {
		this.scoreCount = scoreCount;
	}

	public String getScoreAvg() {
		return scoreAvg;
	}

	public void setScoreAvg(String scoreAvg) {
		this.scoreAvg = scoreAvg;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * Declared after its accessors but still an ordinary instance field, stored independently of
	 * userId.
	 */
	private String memberId;

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getMatchType() {
		return matchType;
	}

	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}

	/**
	 * Position is a string, so a plain String compare orders "10" before "9"; parse to a number
	 * before sorting rows by it.
	 */
	public String getSortNo() {
		return sortNo;
	}

	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}
	
	
	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getAttendCount() {
		return attendCount;
	}

	public void setAttendCount(String attendCount) {
		this.attendCount = attendCount;
	}

	public String getAttendPercent() {
		return attendPercent;
	}

	public void setAttendPercent(String attendPercent) {
		this.attendPercent = attendPercent;
	}

	public String getAbsenceCount() {
		return absenceCount;
	}

	public void setAbsenceCount(String absenceCount) {
		this.absenceCount = absenceCount;
	}

	public String getPlayerNumber() {
		return playerNumber;
	}

	public void setPlayerNumber(String playerNumber) {
		this.playerNumber = playerNumber;
	}

	public String getUserPic() {
		return userPic;
	}

	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
