/*
 * Header-and-body wrapper of a ReponeCode header and a PlayerData body, field for field the same
 * as PlayerRspData.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class ResponeData implements Serializable {
	private ReponeCode header;
	private PlayerData body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public PlayerData getBody() {
		return body;
	}

	public void setBody(PlayerData body) {
		this.body = body;
	}

}
