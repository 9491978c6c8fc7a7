/*
 * Serializable grouping of PlayerLocation entries under one positionArea string.
 * PlayerLocationResponseBody holds a list of these. Both fields start null and are stored exactly
 * as given.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class PlayerPositionBean implements Serializable {

	private String positionArea;

	public String getPositionArea() {
		return positionArea;
	}

	public void setPositionArea(String positionArea) {
		this.positionArea = positionArea;
	}

	public List<PlayerLocation> getUserPosition() {
		return userPosition;
	}

	public void setUserPosition(List<PlayerLocation> userPosition) {
		this.userPosition = userPosition;
	}

	private List<PlayerLocation> userPosition;

}
