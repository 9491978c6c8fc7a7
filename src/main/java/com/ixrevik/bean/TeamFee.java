/*
 * Holds fee-related values and results: team, match, member and invitation identifiers, contact
 * details, paging values, a sort key, a free parameter string, and Pay lists split into paid and
 * not paid, each with its own page count. Every scalar value is a String, so pageIndex and
 * pageSize need parsing before use, and every field stays null until its setter runs.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class TeamFee implements Serializable {

	private String teamId;
	/**
	 * Paging values are Strings; nothing here checks that they are numeric or positive.
	 */
	private String pageIndex;
	private String pageSize;
	private String address;
	private String userName;
	private String phoneNo;
	private String matchId;
	private String memberId;
	private String invitationId;
	private String sortBy;
	/**
	 * Paired by name with notPayedList and payedList; the counts are set separately and are not
	 * computed from the list sizes.
	 */
	private String notPayedPageCount;
	private String payedPageCount;
	/**
	 * Both lists are stored by reference, so the getters hand back the caller's own List objects.
	 */
	private List<Pay> notPayedList;
	private List<Pay> payedList;

	private String parameter;

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getInvitationId() {
		return invitationId;
	}

	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}

	public String getSortBy() {
		return sortBy;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public String getNotPayedPageCount() {
		return notPayedPageCount;
	}

	public void setNotPayedPageCount(String notPayedPageCount) {
		this.notPayedPageCount = notPayedPageCount;
	}

	public String getPayedPageCount() {
		return payedPageCount;
	}

	public void setPayedPageCount(String payedPageCount) {
		this.payedPageCount = payedPageCount;
	}

	public List<Pay> getNotPayedList() {
		return notPayedList;
	}

	public void setNotPayedList(List<Pay> notPayedList) {
		this.notPayedList = notPayedList;
	}

	public List<Pay> getPayedList() {
		return payedList;
	}

	public void setPayedList(List<Pay> payedList) {
		this.payedList = payedList;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

}
