/*
 * Plain holder for two double percentages, highPer and leftPer, both 0.0 until set; it is not
 * Serializable.
 */
package com.ixrevik.bean;

/**
 * 球员类型
 */
public class PlayerTypeDetail {

	private double highPer;
	private double leftPer;

	public void setLeftPer(double leftPer) {
		this.leftPer = leftPer;
	}

	public double getLeftPer() {
		return leftPer;
	}

	public void setHighPer(double highPer) {
		this.highPer = highPer;
	}

	public double getHighPer() {
		return highPer;
	}
}
