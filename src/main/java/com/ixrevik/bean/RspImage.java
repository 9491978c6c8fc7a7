/*
 * Header-and-body wrapper of a ReponeCode header and an Image body; RspImageData has exactly the
 * same fields.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspImage implements Serializable {
	private ReponeCode header;
	private Image body;

	public ReponeCode getHeader() {
		return header;
	}

	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	public Image getBody() {
		return body;
	}

	public void setBody(Image body) {
		this.body = body;
	}
}
