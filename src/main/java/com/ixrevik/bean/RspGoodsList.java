/*
 * Header-and-body wrapper holding a ReponeCode header and a GoodsList body, with plain accessors
 * and no checks.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspGoodsList implements Serializable{
	private ReponeCode header;
	private GoodsList body;

	public ReponeCode getHeader() {
		return header;
	}
	public void setHeader(ReponeCode header) {
		this.header = header;
	}
	public GoodsList getBody() {
		return body;
	}
	public void setBody(GoodsList body) {
		this.body = body;
	}

}
