/*
 * Serializable holder for a single fnteamchangeid string, exposed through one getter and one
 * setter.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RecodMatail implements Serializable{
private String fnteamchangeid;

public String getFnteamchangeid() {
	return fnteamchangeid;
}

public void setFnteamchangeid(String fnteamchangeid) {
	this.fnteamchangeid = fnteamchangeid;
}
}
