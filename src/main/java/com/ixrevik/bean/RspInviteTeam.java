/*
 * Pairs a ReponeCode header with a Team body, matching RspCreateTeam's layout; both fields start
 * null until set.
 */
package com.ixrevik.bean;

import java.io.Serializable;

//邀请球队返回实体
public class RspInviteTeam implements Serializable {
	private ReponeCode header;
	private Team body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public Team getBody() {
		return body;
	}

	public void setBody(Team body) {
		this.body = body;
	}
}
