/*
 * Header-and-body wrapper pairing a ReponeCode header with an ExchangeMall body; neither field is
 * checked or given a default.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspExchangeMall implements Serializable {
	private ReponeCode header;
	private  ExchangeMall body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public ExchangeMall getBody() {
		return body;
	}

	public void setBody(ExchangeMall body) {
		this.body = body;
	}
	
	
}
