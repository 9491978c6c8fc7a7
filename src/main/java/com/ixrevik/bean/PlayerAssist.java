/*
 * Serializable holder that carries one AssistData ranking, read and replaced only through its
 * getter and setter.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class PlayerAssist implements Serializable{
	private AssistData PlayerAssistRank;

	public AssistData getPlayerAssistRank() {
		return PlayerAssistRank;
	}

	public void setPlayerAssistRank(AssistData playerAssistRank) {
		PlayerAssistRank = playerAssistRank;
	}
	
	

}
