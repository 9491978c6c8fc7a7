/*
 * Serializable holder for one AssistData value, kept in PlayerMatchRank and read or replaced only
 * through its two accessors.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class PlayerAttendence implements Serializable {
	private AssistData PlayerMatchRank;

	public AssistData getPlayerMatchRank() {
		return PlayerMatchRank;
	}

	public void setPlayerMatchRank(AssistData playerMatchRank) {
		PlayerMatchRank = playerMatchRank;
	}
	

}
