/*
 * Serializable entry in PlayerTypeConfig's list. It holds an id and a name for one player type, a
 * bgChange string, and the Players that belong to that type. All fields are stored exactly as set.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class PlayerTypeDesc implements Serializable{
	/**
	 * Starts as an empty string, not null, so getBgChange returns "" until a setter replaces it.
	 */
	private String bgChange = "";

	public String getBgChange() {
		return bgChange;
	}

	public void setBgChange(String bgChange) {
		this.bgChange = bgChange;
	}

	private String playerTypeId;
	private String playerTypeName;
	private List<Players> playerTypeDetail;

	public void setPlayerTypeId(String playerTypeId) {
		this.playerTypeId = playerTypeId;
	}

	public String getPlayerTypeId() {
		return playerTypeId;
	}

	public void setPlayerTypeName(String playerTypeName) {
		this.playerTypeName = playerTypeName;
	}

	public String getPlayerTypeName() {
		return playerTypeName;
	}

	public List<Players> getPlayerTypeDetail() {
		return playerTypeDetail;
	}

	public void setPlayerTypeDetail(List<Players> playerTypeDetail) {
		this.playerTypeDetail = playerTypeDetail;
	}

}
