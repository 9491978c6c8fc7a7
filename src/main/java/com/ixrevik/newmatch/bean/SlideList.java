/*
 * Holds one slide entry as a plain serializable bean: an image reference, redirect fields and an
 * integer rank, each read and written through its own getter and setter with no checks.
 */
package com.ixrevik.newmatch.bean;

import java.io.Serializable;

/**
 * 幻灯片
 */
public class SlideList implements Serializable {

	/**
	 * No serialVersionUID is declared, so adding, removing or retyping a field changes the default
	 * one and older serialized copies stop deserializing.
	 */
	private String Pic;
	private String RedirectUrl;
	private String RedirectParam;
	private String RedirectTitle;
	private String RedirectId;
	private int Rank;

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

	public String getRedirectUrl() {
		return RedirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		RedirectUrl = redirectUrl;
	}

	public String getRedirectParam() {
		return RedirectParam;
	}

	public void setRedirectParam(String redirectParam) {
		RedirectParam = redirectParam;
	}

	public String getRedirectTitle() {
		return RedirectTitle;
	}

	public void setRedirectTitle(String redirectTitle) {
		RedirectTitle = redirectTitle;
	}

	public String getRedirectId() {
		return RedirectId;
	}

	public void setRedirectId(String redirectId) {
		RedirectId = redirectId;
	}

	public int getRank() {
		return Rank;
	}

	public void setRank(int rank) {
		Rank = rank;
	}
}
