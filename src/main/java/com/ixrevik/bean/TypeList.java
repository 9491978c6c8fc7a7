/*
 * Wraps a single list of FnType entries in a serializable holder; an unset list reads back as
 * null.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class TypeList implements Serializable {

	private List<FnType> fnTypeList;


	public List<FnType> getFnTypeList() {
		return fnTypeList;
	}

	public void setFnTypeList(List<FnType> fnTypeList) {
		this.fnTypeList = fnTypeList;
	}
}
