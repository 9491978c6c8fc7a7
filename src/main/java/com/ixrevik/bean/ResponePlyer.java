/*
 * Header-and-body wrapper pairing a ReponeCode header with a single Players body; both are null
 * until set.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class ResponePlyer implements Serializable {
	private ReponeCode header;
	private Players body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public Players getBody() {
		return body;
	}

	public void setBody(Players body) {
		this.body = body;
	}
}
