/*
 * Team statistics holder with season record counts, ranking counts, three Player lists and a Match
 * list, all filled through setters. Every count is a String, so callers must parse it before doing
 * arithmetic, and a missing value reads as null rather than zero. Fields are declared in several
 * places across the class, next to the accessors that use them.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class TeamData implements Serializable{

	/**
	 * Kept as a String here, whereas some other beans in this package hold a similar flag as an
	 * int.
	 */
	private String isValid;
	private String Year;
	/**
	 * Nothing ties MatchCount to WinCount, DrawCount and LoseCount; each is stored on its own, so
	 * "10" alongside "6", "2" and "1" is kept exactly as given.
	 */
	private String MatchCount;
	private String WinCount;
	private String DrawCount;
	private String LoseCount;
	private String GD;
	/**
	 * Set on its own, not derived from the size of matchList, so the two can differ.
	 */
	private String totalCount;


	private String PlayerName;

	private String UserPic;

	private String TeamName;

	private String CurrentPlayerRank;
	private String ScorePlayerCountInHistory;
	private String ScorePlayerCountThisYear;

	private String fnteamid;

	public String getYear() {
		return Year;
	}
	public void setYear(String year) {
		Year = year;
	}

	public String getMatchCount() {
		return MatchCount;
	}
	public void setMatchCount(String matchCount) {
		MatchCount = matchCount;
	}

	public String getWinCount() {
		return WinCount;
	}
	public void setWinCount(String winCount) {
		WinCount = winCount;
	}

	public String getDrawCount() {
		return DrawCount;
	}
	public void setDrawCount(String drawCount) {
		DrawCount = drawCount;
	}

	public String getLoseCount() {
		return LoseCount;
	}
	public void setLoseCount(String loseCount) {
		LoseCount = loseCount;
	}

	public String getGD() {
		return GD;
	}
	/**
	 * The parameter name differs from the field only in case, so the bare assignment targets the
	 * field.
	 */
	public void setGD(String gD) {
		GD = gD;
	}

	public String getFnteamid() {
		return fnteamid;
	}
	public void setFnteamid(String fnteamid) {
		this.fnteamid = fnteamid;
	}

	/**
	 * The rank lists are held by reference: the getters return the same List objects the setters
	 * received, so changes made through either side show up in this bean.
	 */
	private List<Player> PlayerMatchRank;
	private List<Player> PlayerAssistRank;

	public List<Player> getPlayerMatchRank() {
		return PlayerMatchRank;
	}

	public void setPlayerMatchRank(List<Player> playerMatchRank) {
		PlayerMatchRank = playerMatchRank;
	}

	public List<Player> getPlayerAssistRank() {
		return PlayerAssistRank;
	}

	public void setPlayerAssistRank(List<Player> playerAssistRank) {
		PlayerAssistRank = playerAssistRank;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setTeamName(String teamName) {
		TeamName = teamName;
	}

	public String getUserPic() {
		return UserPic;
	}

	public void setUserPic(String userPic) {
		UserPic = userPic;
	}

	public String getPlayerName() {
		return PlayerName;
	}

	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}

	public String getCurrentPlayerRank() {
		return CurrentPlayerRank;
	}

	public void setCurrentPlayerRank(String currentPlayerRank) {
		CurrentPlayerRank = currentPlayerRank;
	}

	public String getScorePlayerCountInHistory() {
		return ScorePlayerCountInHistory;
	}

	public void setScorePlayerCountInHistory(String scorePlayerCountInHistory) {
		ScorePlayerCountInHistory = scorePlayerCountInHistory;
	}

	public String getScorePlayerCountThisYear() {
		return ScorePlayerCountThisYear;
	}

	public void setScorePlayerCountThisYear(String scorePlayerCountThisYear) {
		ScorePlayerCountThisYear = scorePlayerCountThisYear;
	}

	public List<Player> getPlayerScoreRankList() {
		return PlayerScoreRankList;
	}

	public void setPlayerScoreRankList(List<Player> playerScoreRankList) {
		PlayerScoreRankList = playerScoreRankList;
	}

	/**
	 * Declared after its accessors; Java lets method bodies use a field declared further down the
	 * class.
	 */
	private List<Player> PlayerScoreRankList;

	public String getIsValid() {
		return isValid;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	private List<Match> matchList;

	public List<Match> getMatchList() {
		return matchList;
	}

	public void setMatchList(List<Match> matchList) {
		this.matchList = matchList;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
}
