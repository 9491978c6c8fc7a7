/*
 * Pairs a ReponeCode header with a BaseClass body, overriding BaseClass's accessors so they use
 * this class's own fields.
 */
package com.ixrevik.bean;

public class TestClass extends BaseClass{

	private ReponeCode header;
	private BaseClass body;

	@Override
	public ReponeCode getHeader() {
		return header;
	}

	@Override
	public void setHeader(ReponeCode header) {
		this.header = header;
	}

	@Override
	public BaseClass getBody() {
		return body;
	}

	public void setBody(BaseClass body) {
		this.body = body;
	}

}
