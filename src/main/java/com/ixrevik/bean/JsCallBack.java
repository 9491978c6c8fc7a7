/*
 * Pairs a JSData value with a CbFunctions value through plain getters and setters; because the
 * class is Serializable, both referenced objects must also be serializable for an instance to be
 * written.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class JsCallBack implements Serializable {
	private JSData data;
	private CbFunctions cbFunctions;

	public JSData getData() {
		return data;
	}

	public void setData(JSData data) {
		this.data = data;
	}

	public CbFunctions getCbFunctions() {
		return cbFunctions;
	}

	public void setCbFunctions(CbFunctions cbFunctions) {
		this.cbFunctions = cbFunctions;
	}
}
