/*
 * Finance history result holding a single account Change, a single team change Change, two Change
 * lists, related MatchData and a totalCount String. Each field is set on its own, so totalCount is
 * not derived from either list and may differ from their sizes.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class TeamFinanceHistoryData implements Serializable{
	private String totalCount;
	private Change financeAccount;
	private List<Change> fnAccountChangeList;
	private List<Change> fnDetailChangeList;

	/**
	 * Kept apart from financeAccount even though both are Change objects; setting one leaves the
	 * other unchanged.
	 */
	private Change fnTeamChangeModel;

	private MatchData matchInfo;

	public Change getFnTeamChangeModel() {
		return fnTeamChangeModel;
	}

	public void setFnTeamChangeModel(Change fnTeamChangeModel) {
		this.fnTeamChangeModel = fnTeamChangeModel;
	}

	public List<Change> getFnDetailChangeList() {
		return fnDetailChangeList;
	}

	public void setFnDetailChangeList(List<Change> fnDetailChangeList) {
		this.fnDetailChangeList = fnDetailChangeList;
	}

	public MatchData getMatchInfo() {
		return matchInfo;
	}

	public void setMatchInfo(MatchData matchInfo) {
		this.matchInfo = matchInfo;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public Change getFinanceAccount() {
		return financeAccount;
	}
	public void setFinanceAccount(Change financeAccount) {
		this.financeAccount = financeAccount;
	}


	public List<Change> getFnAccountChangeList() {
		return fnAccountChangeList;
	}
	public void setFnAccountChangeList(List<Change> fnAccountChangeList) {
		this.fnAccountChangeList = fnAccountChangeList;
	}

}
