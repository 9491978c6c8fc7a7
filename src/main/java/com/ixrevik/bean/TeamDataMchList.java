/*
 * Response pair of a ReponeCode header and a TeamData body, both null until set.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class TeamDataMchList implements Serializable{
	private ReponeCode header;
	private TeamData body;
	public ReponeCode getHeader() {
		return header;
	}
	public void setHeader(ReponeCode header) {
		this.header = header;
	}
	public TeamData getBody() {
		return body;
	}
	public void setBody(TeamData body) {
		this.body = body;
	}
}
