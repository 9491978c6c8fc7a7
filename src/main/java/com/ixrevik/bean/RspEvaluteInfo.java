/*
 * Header-and-body wrapper of a ReponeCode header and an EvaluateCommit body, unlike
 * RspEvaluateInfo, which carries Evaluate.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspEvaluteInfo implements Serializable {
	private ReponeCode header;
	private EvaluateCommit body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public EvaluateCommit getBody() {
		return body;
	}

	public void setBody(EvaluateCommit body) {
		this.body = body;
	}

}
