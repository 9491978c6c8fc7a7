/*
 * Header-and-body wrapper carrying a ReponeCode header and a PlayerAttendence body, which itself
 * wraps one AssistData value.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspAttedenceData implements Serializable{
	private ReponeCode header;
	private PlayerAttendence body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public PlayerAttendence getBody() {
		return body;
	}

	public void setBody(PlayerAttendence body) {
		this.body = body;
	}
}
