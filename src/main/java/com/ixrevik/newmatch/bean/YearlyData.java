/*
 * Holds one player's figures for a single year, such as attendance, score and assist counts, in a
 * serializable bean with one getter and setter per field and no derived values.
 */
package com.ixrevik.newmatch.bean;

import java.io.Serializable;

public class YearlyData implements Serializable {
	
	/**
	 * Int fields start at 0, so an unset Year reads as 0 rather than null.
	 */
	private int Year;
	private String PlayerName;
	private String PlayerNumber;
	private int AttendanceCount;
	private int ScoreCount;
	private int AssistCount;
	/**
	 * Kept as a string that is set directly, so it is never recomputed from AttendanceCount and
	 * may disagree with it.
	 */
	private String AttendanceRate;
	private String PlayerLogo;
	private String YearPic;
	
	public int getYear() {
		return Year;
	}
	public void setYear(int year) {
		Year = year;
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
	public int getAttendanceCount() {
		return AttendanceCount;
	}
	public void setAttendanceCount(int attendanceCount) {
		AttendanceCount = attendanceCount;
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
	public String getAttendanceRate() {
		return AttendanceRate;
	}
	public void setAttendanceRate(String attendanceRate) {
		AttendanceRate = attendanceRate;
	}
	public String getPlayerLogo() {
		return PlayerLogo;
	}
	public void setPlayerLogo(String playerLogo) {
		PlayerLogo = playerLogo;
	}
	public String getYearPic() {
		return YearPic;
	}
	public void setYearPic(String yearPic) {
		YearPic = yearPic;
	}
}
