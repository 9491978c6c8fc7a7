/*
 * Holds eight String fields: a validity string, several ids, and a target team name, user name and
 * phone number, each exposed through a plain getter and setter with no validation.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class Uuid implements Serializable {
	/**
	 * isValid is a String here, unlike YearlyDataBean where a field of that name is an int, so
	 * comparisons must use text.
	 */
	private String isValid;
	private String invitaid;
	private String memberid;
	private String teamid;
	private String matchid;
	private String toteamname;
	private String tousername;
	/**
	 * No method checks or formats the phone string; it is stored exactly as passed.
	 */
	private String touserphone;

	public String getIsValid() {
		return isValid;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public String getInvitaid() {
		return this.invitaid;
	}

	public void setInvitaid(String invitaid) {
		this.invitaid = invitaid;
	}

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public String getTeamid() {
		return teamid;
	}

	public void setTeamid(String teamid) {
		this.teamid = teamid;
	}

	public String getMatchid() {
		return matchid;
	}

	public void setMatchid(String matchid) {
		this.matchid = matchid;
	}

	public String getToteamname() {
		return toteamname;
	}

	public void setToteamname(String toteamname) {
		this.toteamname = toteamname;
	}

	public String getTousername() {
		return tousername;
	}

	public void setTousername(String tousername) {
		this.tousername = tousername;
	}

	public String getTouserphone() {
		return touserphone;
	}

	public void setTouserphone(String touserphone) {
		this.touserphone = touserphone;
	}
}
