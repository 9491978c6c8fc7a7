/*
 * Serializable configuration pairing an int playerType and an isRed string with a list of
 * PlayerTypeDesc entries, each of which lists Players.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class PlayerTypeConfig implements Serializable{

	/**
	 * Starts as an empty string rather than null, unlike the other fields, until setIsRed replaces
	 * it.
	 */
	private String isRed = "";
	private int playerType;
	private List<PlayerTypeDesc> playerTypeDesc;

	public String getIsRed() {
		return isRed;
	}

	public void setIsRed(String isRed) {
		this.isRed = isRed;
	}

	public void setPlayerType(int playerType) {
		this.playerType = playerType;
	}

	public int getPlayerType() {
		return playerType;
	}

	public void setPlayerTypeDesc(List<PlayerTypeDesc> playerTypeDesc) {
		this.playerTypeDesc = playerTypeDesc;
	}

	public List<PlayerTypeDesc> getPlayerTypeDesc() {
		return playerTypeDesc;
	}

}
