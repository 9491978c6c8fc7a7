/*
 * Callback contract to show, hide and draw an input window.
 */
package com.ixrevik.view;

public interface InputWindowListener {
	/**
	 * 显示
	 */
	public void show();
	/**
	 * 隐藏
	 */
	public void hidden();
	
	public void draw();
}
