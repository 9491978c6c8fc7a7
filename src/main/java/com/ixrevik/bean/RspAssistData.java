/*
 * Header-and-body wrapper whose body is a PlayerAssist, which in turn wraps one AssistData
 * ranking, next to a ReponeCode header.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspAssistData implements Serializable {
	private ReponeCode header;
	private PlayerAssist body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public PlayerAssist getBody() {
		return body;
	}

	public void setBody(PlayerAssist body) {
		this.body = body;
	}

}
