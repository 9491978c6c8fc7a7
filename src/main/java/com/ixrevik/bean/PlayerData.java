/*
 * Serializable body that both PlayerRspData and ResponeData carry. It bundles a ReturnInfo result,
 * the flags isUpdateSuccess and isUser, and lists of Player, Year and Match entries. Every field
 * is independent plain storage with no checks: references stay null and flags stay false until
 * their setters run.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class PlayerData implements Serializable {

	public ReturnInfo getReturnInfo() {
		return returnInfo;
	}

	public void setReturnInfo(ReturnInfo returnInfo) {
		this.returnInfo = returnInfo;
	}

	/**
	 * Nested result block whose isSuccess and infoMsg carry the outcome details; see ReturnInfo.
	 */
	private ReturnInfo returnInfo;
	private boolean isUpdateSuccess;
	private boolean isUser;
	private List<Player> teamUserData;
	private List<Year> yearList;
	private List<Match> typeList;

	public boolean isUpdateSuccess() {
		return isUpdateSuccess;
	}

	public void setIsUpdateSuccess(boolean isUpdateSuccess) {
		this.isUpdateSuccess = isUpdateSuccess;
	}

	public boolean isUser() {
		return isUser;
	}

	public void setIsUser(boolean isUser) {
		this.isUser = isUser;
	}

	public List<Player> getTeamUserData() {
		return teamUserData;
	}

	public void setTeamUserData(List<Player> teamUserData) {
		this.teamUserData = teamUserData;
	}

	public List<Year> getYearList() {
		return yearList;
	}

	public void setYearList(List<Year> yearList) {
		this.yearList = yearList;
	}

	public List<Match> getTypeList() {
		return typeList;
	}

	public void setTypeList(List<Match> typeList) {
		this.typeList = typeList;
	}

}
