/*
 * Carries one team's profile, settings and per-viewer counters as a serializable bean whose
 * accessors copy values in and out unchanged. Flag-like fields are plain ints, so nothing limits
 * them to the 0 and 1 their comments list, and time fields are kept as unparsed strings. With no
 * serialVersionUID declared, changing any field alters the default one and breaks reading back
 * older serialized copies.
 */
package com.ixrevik.newmatch.bean;

import java.io.Serializable;

/**
 * 球队
 */
public class TeamList implements Serializable {

	private String Id;// 球队id
	private String TeamName;// 球队名称
	private String CityName;// 市名称
	private String CityCode;// 市编号
	/**
	 * Kept as a string exactly as received; no date format is enforced, and this field and
	 * CreateOn are set independently.
	 */
	private String EstablishTime;// 创建时间
	private String TeamLogo;// 球队图标
	private String CreateOn;// 创建时间
	/**
	 * Any int is accepted; the setter does not reject values outside 0 and 1.
	 */
	private int IsOpenFinance;// 球队财务是否公开（0不公开，1公开）
	private int FinType;// 财务索引;
	private int IsOpenPlayer;// 球员信息是否对外公开（0不公开，1公开）
	/**
	 * A string like Id; the bean never checks it against any other field.
	 */
	private String CaptainId;
	private int IsTestMode;// (0正常,1为测试球队模式)
	private int UserRole;// 登录者职务
	/**
	 * Counters default to 0 on a new instance, so 0 cannot tell an unset count from an empty one.
	 */
	private int MsgCount;// 未读消息总数
	private int Score;// 积分种子
	private int PlayerCount;// 人数

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setTeamName(String teamName) {
		TeamName = teamName;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getCityCode() {
		return CityCode;
	}

	public void setCityCode(String cityCode) {
		CityCode = cityCode;
	}

	public String getEstablishTime() {
		return EstablishTime;
	}

	public void setEstablishTime(String establishTime) {
		EstablishTime = establishTime;
	}

	public String getTeamLogo() {
		return TeamLogo;
	}

	public void setTeamLogo(String teamLogo) {
		TeamLogo = teamLogo;
	}

	public String getCreateOn() {
		return CreateOn;
	}

	public void setCreateOn(String createOn) {
		CreateOn = createOn;
	}

	public int getIsOpenFinance() {
		return IsOpenFinance;
	}

	public void setIsOpenFinance(int isOpenFinance) {
		IsOpenFinance = isOpenFinance;
	}

	public int getFinType() {
		return FinType;
	}

	public void setFinType(int finType) {
		FinType = finType;
	}

	public int getIsOpenPlayer() {
		return IsOpenPlayer;
	}

	public void setIsOpenPlayer(int isOpenPlayer) {
		IsOpenPlayer = isOpenPlayer;
	}

	public String getCaptainId() {
		return CaptainId;
	}

	public void setCaptainId(String captainId) {
		CaptainId = captainId;
	}

	public int getIsTestMode() {
		return IsTestMode;
	}

	public void setIsTestMode(int isTestMode) {
		IsTestMode = isTestMode;
	}

	public int getUserRole() {
		return UserRole;
	}

	public void setUserRole(int userRole) {
		UserRole = userRole;
	}

	public int getMsgCount() {
		return MsgCount;
	}

	public void setMsgCount(int msgCount) {
		MsgCount = msgCount;
	}

	public int getScore() {
		return Score;
	}

	public void setScore(int score) {
		Score = score;
	}

	public int getPlayerCount() {
		return PlayerCount;
	}

	public void setPlayerCount(int playerCount) {
		PlayerCount = playerCount;
	}
}
