/*
 * Holds video listings in three lists of MyVideoBean (my videos, all videos, current city videos),
 * alongside team id, paging and type values and a hasMyVideo flag. Setters store and getters
 * return values unchanged; lists are kept by reference and stay null until set, while int fields
 * start at 0.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class LiveBean implements Serializable {

	public List<MyVideoBean> getMyVideoInfo() {
		return myVideoInfo;
	}

	public void setMyVideoInfo(List<MyVideoBean> myVideoInfo) {
		this.myVideoInfo = myVideoInfo;
	}

	/**
	 * Fields are declared after the first accessor pair; Java allows that order and it has no
	 * effect on behavior.
	 */
	private List<MyVideoBean> myVideoInfo;
	private List<MyVideoBean> allVideoInfo;

	private List<MyVideoBean> currentCityVideoInfo;
	/**
	 * Kept separately from allPageCount; the class does not relate either count to the size of any
	 * list.
	 */
	private int currentCityPageCount;

	private String teamId;
	private int pageSize;
	private int pageIndex;
	private int type;
	private int allPageCount;
	private int hasMyVideo;

	public List<MyVideoBean> getCurrentCityVideoInfo() {
		return currentCityVideoInfo;
	}

	public void setCurrentCityVideoInfo(List<MyVideoBean> currentCityVideoInfo) {
		this.currentCityVideoInfo = currentCityVideoInfo;
	}

	public int getCurrentCityPageCount() {
		return currentCityPageCount;
	}

	public void setCurrentCityPageCount(int currentCityPageCount) {
		this.currentCityPageCount = currentCityPageCount;
	}

	public List<MyVideoBean> getAllVideoInfo() {
		return allVideoInfo;
	}

	public void setAllVideoInfo(List<MyVideoBean> allVideoInfo) {
		this.allVideoInfo = allVideoInfo;
	}

	public int getAllPageCount() {
		return allPageCount;
	}

	public void setAllPageCount(int allPageCount) {
		this.allPageCount = allPageCount;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getHasMyVideo() {
		return hasMyVideo;
	}

	public void setHasMyVideo(int hasMyVideo) {
		this.hasMyVideo = hasMyVideo;
	}
}
