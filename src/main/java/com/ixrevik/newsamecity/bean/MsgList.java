/*
 * Holds eleven values for one message-list entry: ten strings and one int, each with a plain
 * getter and setter. Implementing Serializable lets a whole entry be written as one object, for
 * example into a Bundle or an Intent extra.
 */
package com.ixrevik.newsamecity.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from the class shape, and adding or changing
 * fields alters it.
 */
public class MsgList implements Serializable {

	private String ID;
	private String UserId;
	private String PlayerName;
	private String TeamName;
	private String TeamLogo;
	private String TeamId2;
	/**
	 * The only non-string field; it reads 0 until it is set.
	 */
	private int NeedRead;
	private String CreateOn;
	private String ModifyOn;
	private String LastContent;
	private String ModifyOnStr;
	
	/**
	 * Getters return fields as stored, so a string field not yet set reads as null.
	 */
	public String getID() {
		return ID;
	}
	/**
	 * The parameter differs from the field only in case, so the assignment needs no this.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getPlayerName() {
		return PlayerName;
	}
	public void setPlayerName(String playerName) {
		PlayerName = playerName;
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
	public String getTeamId2() {
		return TeamId2;
	}
	public void setTeamId2(String teamId2) {
		TeamId2 = teamId2;
	}
	public int getNeedRead() {
		return NeedRead;
	}
	public void setNeedRead(int needRead) {
		NeedRead = needRead;
	}
	public String getCreateOn() {
		return CreateOn;
	}
	public void setCreateOn(String createOn) {
		CreateOn = createOn;
	}
	public String getModifyOn() {
		return ModifyOn;
	}
	public void setModifyOn(String modifyOn) {
		ModifyOn = modifyOn;
	}
	public String getLastContent() {
		return LastContent;
	}
	public void setLastContent(String lastContent) {
		LastContent = lastContent;
	}
	public String getModifyOnStr() {
		return ModifyOnStr;
	}
	public void setModifyOnStr(String modifyOnStr) {
		ModifyOnStr = modifyOnStr;
	}
}
