/*
 * Serializable wrapper around a list of PlayerPositionBean entries, each grouping player locations
 * under one position area.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class PlayerLocationResponseBody implements Serializable {

	private List<PlayerPositionBean> position;

	public List<PlayerPositionBean> getPosition() {
		return position;
	}

	public void setPosition(List<PlayerPositionBean> position) {
		this.position = position;
	}
}
