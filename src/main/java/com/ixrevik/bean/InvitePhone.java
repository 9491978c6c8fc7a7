/*
 * Carries the identifiers and contact details of an invitation target: member, team and match ids
 * plus the invited team name, user name and phone, all as Strings stored and returned unchanged.
 * The class is Serializable with no declared serialVersionUID, so Java derives one from the class
 * structure; adding, removing or retyping a field makes previously serialized instances
 * unreadable.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class InvitePhone implements Serializable {



	private String memberid;
	private String teamid;
	private String matchid;
	private String toteamname;
	private String tousername;
    private String touserphone;
	
	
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
