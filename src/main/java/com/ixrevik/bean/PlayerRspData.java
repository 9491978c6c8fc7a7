/*
 * Header-and-body wrapper pairing a ReponeCode header with a PlayerData body, with the same shape
 * as ResponeData.
 */
package com.ixrevik.bean;

import java.io.Serializable;

//返回队员信息实体
public class PlayerRspData implements Serializable {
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
