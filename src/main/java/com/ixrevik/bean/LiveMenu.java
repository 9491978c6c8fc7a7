/*
 * Holds a single int, canShowLiveMenu, which reads 0 until set and is stored and returned as
 * given.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class LiveMenu implements Serializable {

	private int canShowLiveMenu;

	public int getCanShowLiveMenu() {
		return canShowLiveMenu;
	}

	public void setCanShowLiveMenu(int canShowLiveMenu) {
		this.canShowLiveMenu = canShowLiveMenu;
	}
}
