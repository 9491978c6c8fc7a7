/*
 * Holds three String values, mall ids, a member id and a team id, behind plain getters and setters
 * with no checks, so null or empty values are kept as given.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class ConvertGoods implements Serializable {
	private String mallIds;
	private String memberId;
	private String teamid;

	public String getMallIds() {
		return mallIds;
	}

	public void setMallIds(String mallIds) {
		this.mallIds = mallIds;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getTeamid() {
		return teamid;
	}

	public void setTeamid(String teamid) {
		this.teamid = teamid;
	}

}
