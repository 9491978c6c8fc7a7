/*
 * Header-and-body wrapper pairing a ReponeCode header with a MallDatail body, each field set and
 * read independently.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspMallDatail implements Serializable{
	private ReponeCode header;
	private  MallDatail body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public MallDatail getBody() {
		return body;
	}

	public void setBody(MallDatail body) {
		this.body = body;
	}
	
	
}
