/*
 * Header-and-body wrapper of a ReponeCode header and a Msg body, stored and returned without any
 * checks.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspMsg implements Serializable {
	private ReponeCode header;
	private Msg body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public Msg getBody() {
		return body;
	}

	public void setBody(Msg body) {
		this.body = body;
	}
}
