/*
 * Wraps one list of ExchangeGoods entries; the setter keeps the given list itself and the getter
 * returns it, null until set.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class Exchange implements Serializable {
	private List<ExchangeGoods> exChangeList;

	public List<ExchangeGoods> getExChangeList() {
		return exChangeList;
	}

	public void setExChangeList(List<ExchangeGoods> exChangeList) {
		this.exChangeList = exChangeList;
	}

}
