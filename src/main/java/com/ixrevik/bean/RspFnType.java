/*
 * Header-and-body wrapper pairing a ReponeCode header with a TypeList body, stored exactly as
 * passed to the setters.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspFnType implements Serializable{
	private ReponeCode header;
	private TypeList body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public TypeList getBody() {
		return body;
	}

	public void setBody(TypeList body) {
		this.body = body;
	}
	
}
