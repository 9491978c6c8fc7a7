/*
 * Plain, non-Serializable record for one review entry. It holds ids for itself, its team, user and
 * match, the text content, creator and creation-time strings, an int IsDel flag and PlayerName.
 * Fields use capitalized names, and every accessor reads or writes them directly with no checks.
 */
package com.ixrevik.bean;

public class ReViewListBean {
	private String ID;
	private String TeamId;
	private String UserId;
	private String MatchId;
	private String Content;
	private String CreateBy;
	/**
	 * Creation time kept as an unparsed string.
	 */
	private String CreateOn;
	/**
	 * Primitive int, so it reads 0 until setIsDel runs.
	 */
	private int IsDel;
	private String PlayerName;

	public String getPlayerName() {
		return PlayerName;
	}

	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getID() {
		return this.ID;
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

	public void setContent(String Content) {
		this.Content = Content;
	}

	public String getContent() {
		return this.Content;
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

	public void setIsDel(int IsDel) {
		this.IsDel = IsDel;
	}

	public int getIsDel() {
		return this.IsDel;
	}
}
