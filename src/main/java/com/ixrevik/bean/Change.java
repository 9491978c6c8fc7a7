/*
 * Holds one record of twenty-nine String values, named for accounts, teams, amounts, a match and
 * audit data, each behind a plain getter and setter with no logic, checks or conversion. Nothing
 * is derived from anything else: a caller fills fields through the setters and reads them back
 * through the getters. Every value, including amounts, times and flags, stays text, so null, empty
 * or non-numeric input is stored as given and any parsing falls to the code that reads it. The
 * class implements Serializable, and all its fields are Strings, which are serializable
 * themselves.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class Change implements Serializable {
	/**
	 * Field names start with a capital letter while the setter parameters start lower-case; Java
	 * is case-sensitive, so a setter such as setFnAccountId assigns the field without this., and
	 * renaming a parameter to the field's exact name would turn the assignment into a
	 * self-assignment of the parameter.
	 */
	private String FnAccountId;
	private String FnAccountType;
	private String FnteamChangeId;
	private String TypeInOrExpend;
	private String TypeName;
	private String CreateName;
	private String TeamLogo;
	private String TeamName;
	private String UserId;
	private String FinType;
	/**
	 * TotalMoney, ChangeMoney and TotalChangefn are kept as text, so no rounding or range check
	 * happens here; a value such as 12.50 comes back exactly as it was stored.
	 */
	private String TotalMoney;
	private String ID;
	private String OrderId;
	private String TeamId;
	private String FnTeamId;
	private String InOrExpend;
	private String ChangeMoney;
	private String Redundancy;
	private String ChangeType;
	private String ChangeTypeName;
	private String TotalChangefn;
	private String MatchId;
	private String MatchFinType;
	private String Remark;
	private String CreateBy;
	/**
	 * CreateOn and ModifyOn hold whatever text the caller supplies; nothing here sets or updates
	 * them, so they remain null unless their setters are called.
	 */
	private String CreateOn;
	private String ModifyBy;
	private String ModifyOn;
	/**
	 * IsDel is a String, not a boolean, so its allowed values are not fixed by this class; no
	 * default is applied and an unset record reads null.
	 */
	private String IsDel;

	public String getFnAccountId() {
		return FnAccountId;
	}

	public void setFnAccountId(String fnAccountId) {
		FnAccountId = fnAccountId;
	}

	public String getFnAccountType() {
		return FnAccountType;
	}

	public void setFnAccountType(String fnAccountType) {
		FnAccountType = fnAccountType;
	}

	public String getFnteamChangeId() {
		return FnteamChangeId;
	}

	public void setFnteamChangeId(String fnteamChangeId) {
		FnteamChangeId = fnteamChangeId;
	}

	public String getTypeInOrExpend() {
		return TypeInOrExpend;
	}

	public void setTypeInOrExpend(String typeInOrExpend) {
		TypeInOrExpend = typeInOrExpend;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public String getCreateName() {
		return CreateName;
	}

	public void setCreateName(String createName) {
		CreateName = createName;
	}

	public String getTeamLogo() {
		return TeamLogo;
	}

	public void setTeamLogo(String teamLogo) {
		TeamLogo = teamLogo;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setTeamName(String teamName) {
		TeamName = teamName;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getFinType() {
		return FinType;
	}

	public void setFinType(String finType) {
		FinType = finType;
	}

	public String getTotalMoney() {
		return TotalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		TotalMoney = totalMoney;
	}

	public String getID() {
		return ID;
	}

	/**
	 * The parameter is named iD so that it differs in case from the field ID, which the assignment
	 * targets.
	 */
	public void setID(String iD) {
		ID = iD;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public String getTeamId() {
		return TeamId;
	}

	public void setTeamId(String teamId) {
		TeamId = teamId;
	}

	public String getFnTeamId() {
		return FnTeamId;
	}

	public void setFnTeamId(String fnTeamId) {
		FnTeamId = fnTeamId;
	}

	public String getInOrExpend() {
		return InOrExpend;
	}

	public void setInOrExpend(String inOrExpend) {
		InOrExpend = inOrExpend;
	}

	public String getChangeMoney() {
		return ChangeMoney;
	}

	public void setChangeMoney(String changeMoney) {
		ChangeMoney = changeMoney;
	}

	public String getRedundancy() {
		return Redundancy;
	}

	public void setRedundancy(String redundancy) {
		Redundancy = redundancy;
	}

	public String getChangeType() {
		return ChangeType;
	}

	public void setChangeType(String changeType) {
		ChangeType = changeType;
	}

	public String getChangeTypeName() {
		return ChangeTypeName;
	}

	public void setChangeTypeName(String changeTypeName) {
		ChangeTypeName = changeTypeName;
	}

	public String getTotalChangefn() {
		return TotalChangefn;
	}

	public void setTotalChangefn(String totalChangefn) {
		TotalChangefn = totalChangefn;
	}

	public String getMatchId() {
		return MatchId;
	}

	public void setMatchId(String matchId) {
		MatchId = matchId;
	}

	public String getMatchFinType() {
		return MatchFinType;
	}

	public void setMatchFinType(String matchFinType) {
		MatchFinType = matchFinType;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getCreateBy() {
		return CreateBy;
	}

	public void setCreateBy(String createBy) {
		CreateBy = createBy;
	}

	public String getCreateOn() {
		return CreateOn;
	}

	public void setCreateOn(String createOn) {
		CreateOn = createOn;
	}

	public String getModifyBy() {
		return ModifyBy;
	}

	public void setModifyBy(String modifyBy) {
		ModifyBy = modifyBy;
	}

	public String getModifyOn() {
		return ModifyOn;
	}

	public void setModifyOn(String modifyOn) {
		ModifyOn = modifyOn;
	}

	public String getIsDel() {
		return IsDel;
	}

	public void setIsDel(String isDel) {
		IsDel = isDel;
	}

}
