/*
 * Pairs a CbFunctions value with a list of Parments entries, both stored and returned by
 * reference; Java serialization of an instance also needs the list and its elements to be
 * serializable.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class JsParment implements Serializable {
	private CbFunctions cbFunctions;
	private List<Parments> parments;

	public CbFunctions getCbFunctions() {
		return cbFunctions;
	}

	public void setCbFunctions(CbFunctions cbFunctions) {
		this.cbFunctions = cbFunctions;
	}

	public List<Parments> getParments() {
		return parments;
	}

	public void setParments(List<Parments> parments) {
		this.parments = parments;
	}
}
