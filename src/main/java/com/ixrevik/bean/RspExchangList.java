/*
 * Header-and-body wrapper pairing a ReponeCode header with an Exchange body, each read and
 * replaced through its own accessor.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspExchangList implements Serializable {
	private ReponeCode header;
	private Exchange body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public Exchange getBody() {
		return body;
	}

	public void setBody(Exchange body) {
		this.body = body;
	}
}
