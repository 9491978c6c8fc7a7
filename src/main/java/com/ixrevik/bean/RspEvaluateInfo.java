/*
 * Header-and-body wrapper of a ReponeCode header and an Evaluate body; RspEvaluteInfo differs only
 * in carrying EvaluateCommit.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspEvaluateInfo implements Serializable {
	private ReponeCode header;
	private Evaluate body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public Evaluate getBody() {
		return body;
	}

	public void setBody(Evaluate body) {
		this.body = body;
	}

}
