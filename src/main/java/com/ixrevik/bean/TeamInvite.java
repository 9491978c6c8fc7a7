/*
 * Holds one invitation record as plain serializable state: a set of String fields, each read and
 * written through a matching getter and setter, plus a list of TagList objects. No method
 * validates or converts anything, so numeric-looking values such as the player count and match
 * time stay as whatever text was stored, and unset fields read back as null.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because no serialVersionUID is declared, Java derives one from the class's structure, so adding,
 * removing or retyping a field changes the serialized version.
 */
public class TeamInvite implements Serializable{

	/**
	 * Field names start with a capital letter while setter parameters are lower-case, so each
	 * setter assigns without needing this.
	 */
	private String MatchTime;
	private String MatchExp;
	private String Message ;
	private String InvitationId ;
	private String TeamName ;
	private String TeamLogo;
	private String UserName;
	private String PlayerCount;
	private String Location;
	private String ForecastResult;
	private String PlayerType;
	private String Status;//邀请状态
	private String StatusDesc;//邀请状态说明
	/**
	 * The list is stored and returned by reference, so changes made through the getter's result
	 * show up in this object.
	 */
	private List<TagList> TeamComment;//标签

	
	public String getPlayerType() {
		return PlayerType;
	}
	public void setPlayerType(String playerType) {
		PlayerType = playerType;
	}
	
	public String getLocation() {
		return Location;
	}
	public void setLocation(String location) {
		Location = location;
	}
	
	public String getMatchTime() {
		return MatchTime;
	}
	public void setMatchTime(String matchTime) {
		MatchTime = matchTime;
	}
	
	public String getMatchExp() {
		return MatchExp;
	}
	public void setMatchExp(String matchExp) {
		MatchExp = matchExp;
	}
	
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	
	public String getInvitationId() {
		return InvitationId;
	}
	public void setInvitationId(String invitationId) {
		InvitationId = invitationId;
	}
	
	public String getTeamName() {
		return TeamName;
	}
	public void setTeamName(String teamName) {
		TeamName = teamName;
	}
	
	public String getTeamLogo() {
		return TeamLogo;
	}
	public void setTeamLogo(String teamLogo) {
		TeamLogo = teamLogo;
	}
	
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	
	public String getPlayerCount() {
		return PlayerCount;
	}
	public void setPlayerCount(String playerCount) {
		PlayerCount = playerCount;
	}
	
	public String getForecastResult() {
		return ForecastResult;
	}
	public void setForecastResult(String forecastResult) {
		ForecastResult = forecastResult;
	}
	
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	
	public String getStatusDesc() {
		return StatusDesc;
	}
	public void setStatusDesc(String statusDesc) {
		StatusDesc = statusDesc;
	}
	public List<TagList> getTeamComment() {
		return TeamComment;
	}
	public void setTeamComment(List<TagList> teamComment) {
		TeamComment = teamComment;
	}
}
