/*
 * Header-and-body wrapper pairing a ReponeCode header with a DataAddress body; both references
 * stay null until their setters run.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspAddress implements Serializable {
	private ReponeCode header;
	private DataAddress body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public DataAddress getBody() {
		return body;
	}

	public void setBody(DataAddress body) {
		this.body = body;
	}
}
