/*
 * Wraps a single EvaluateInfo under the field match, with one getter and one setter.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class Evaluate implements Serializable {
	private EvaluateInfo match;

	public EvaluateInfo getMatch() {
		return match;
	}

	public void setMatch(EvaluateInfo match) {
		this.match = match;
	}

}
