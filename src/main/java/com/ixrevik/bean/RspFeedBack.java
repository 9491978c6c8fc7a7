/*
 * Header-and-body wrapper that carries a ReponeCode header and a FeedBacks body, both null until
 * their setters run.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspFeedBack implements Serializable{
	private ReponeCode header;
	private FeedBacks body;

	public ReponeCode getHeader() {
		return header;
	}
	public void setHeader(ReponeCode header) {
		this.header = header;
	}
	public FeedBacks getBody() {
		return body;
	}
	public void setBody(FeedBacks body) {
		this.body = body;
	}

}
