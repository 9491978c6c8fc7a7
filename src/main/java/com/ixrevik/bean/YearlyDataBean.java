/*
 * Holds one year's summary for a member and team: the year, match, win, draw and loss counts, a GD
 * value and two picture strings, all through plain accessors.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * All numeric fields are primitive ints, so unset values read as 0; no method checks that the win,
 * draw and loss counts add up to MatchCount.
 */
public class YearlyDataBean implements Serializable{
	private int isValid;
	private int memberId;
	private int teamId;
	private int Year;
	private int MatchCount;
	private int WinCount;
	private int DrawCount;
	private int LoseCount;
	/**
	 * GD is stored as given and may be negative; nothing here computes it from other fields.
	 */
	private int GD;
	
	private String YearPic;
	private String YearPicRight;
	
	
	public int getYear() {
		return Year;
	}
	public void setYear(int year) {
		Year = year;
	}
	public int getMatchCount() {
		return MatchCount;
	}
	public void setMatchCount(int matchCount) {
		MatchCount = matchCount;
	}
	public int getWinCount() {
		return WinCount;
	}
	public void setWinCount(int winCount) {
		WinCount = winCount;
	}
	public int getDrawCount() {
		return DrawCount;
	}
	public void setDrawCount(int drawCount) {
		DrawCount = drawCount;
	}
	public int getLoseCount() {
		return LoseCount;
	}
	public void setLoseCount(int loseCount) {
		LoseCount = loseCount;
	}
	public int getGD() {
		return GD;
	}
	public void setGD(int gD) {
		GD = gD;
	}
	public int getIsValid() {
		return isValid;
	}
	public void setIsValid(int isValid) {
		this.isValid = isValid;
	}
	public int getMemberId() {
		return memberId;
	}
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}
	public int getTeamId() {
		return teamId;
	}
	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}
	public String getYearPic() {
		return YearPic;
	}
	public void setYearPic(String yearPic) {
		YearPic = yearPic;
	}
	public String getYearPicRight() {
		return YearPicRight;
	}
	public void setYearPicRight(String yearPicRight) {
		YearPicRight = yearPicRight;
	}
}
