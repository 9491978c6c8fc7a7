/*
 * Serializable holder for two independent rankings: an AssistData in PlayerAssistRank, as
 * PlayerAssist has, plus a TeamData in PlayerScoreRank.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class PlayerScore implements Serializable {
	private AssistData PlayerAssistRank;
	private TeamData PlayerScoreRank;
	public AssistData getPlayerAssistRank() {
		return PlayerAssistRank;
	}
	public void setPlayerAssistRank(AssistData playerAssistRank) {
		PlayerAssistRank = playerAssistRank;
	}
	public TeamData getPlayerScoreRank() {
		return PlayerScoreRank;
	}
	public void setPlayerScoreRank(TeamData playerScoreRank) {
		PlayerScoreRank = playerScoreRank;
	}
	
	

}
