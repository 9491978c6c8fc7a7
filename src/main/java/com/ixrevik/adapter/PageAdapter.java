/*
 * Abstract page source: a page count, a new page view, and a per-position fill step.
 */
package com.ixrevik.adapter;

import android.view.View;

public abstract class PageAdapter {

	public abstract int getCount(); // 提供Page的个数
	
	public abstract View getView(); // 提供一个Page实例
	
	public abstract void addContent(View convertView, int position); // 为页面填充内容的方法
}
