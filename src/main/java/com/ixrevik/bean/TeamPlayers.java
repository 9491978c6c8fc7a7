/*
 * Groups a list of Players with a player count and a position area string, plus a flag that starts
 * false until setIsRed is called.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class TeamPlayers implements Serializable{

	private boolean isRed = false;

	/**
	 * playerCount is stored separately and is not derived from or checked against the size of
	 * players.
	 */
	private int playerCount ;
	private List<Players> players;
	private String positionArea;


	public boolean isRed() {
		return isRed;
	}
	public void setIsRed(boolean isRed) {
		this.isRed = isRed;
	}


	public void setPositionArea(String positionArea){
		this.positionArea = positionArea;
	}
	public String getPositionArea(){
		return this.positionArea;
	}
	public void setPlayerCount(int playerCount){
		this.playerCount = playerCount;
	}
	public int getPlayerCount(){
		return this.playerCount;
	}
	public void setPlayers(List<Players> players){
		this.players = players;
	}
	public List<Players> getPlayers(){
		return this.players;
	}
}
