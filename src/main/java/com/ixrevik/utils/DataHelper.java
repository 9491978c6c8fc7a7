/*
 * Stores user and session strings in the app's private SharedPreferences file named "data", one
 * key per value, through the generic setData/getData pair that every typed accessor delegates to.
 * Each write uses commit(), so it is persisted before the setter returns. Reads return null for a
 * key that was never written. The teamId accessors also mirror the value in the static team_id
 * field, so code holding no Context can read the last known team id.
 */
package com.ixrevik.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DataHelper {

	/**
	 * Within this class it changes only in getTeamId and setTeamId. It starts empty and is not
	 * loaded from storage until getTeamId runs, so it stays empty after process start until one of
	 * them is called.
	 */
	public static String team_id = "";
	
	/**
	 * 保存数据
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void setData(Context context, String key, String value) {
		// Every call looks up the same preferences file by name, and MODE_PRIVATE keeps that file
		// readable only by this app.
		SharedPreferences shareData = context.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = shareData.edit();
		edit.putString(key, value);
		// commit() writes synchronously and returns a boolean that is dropped here, so callers are
		// never told whether the write succeeded.
		edit.commit();
	}

	/**
	 * 取出保存的数据
	 */
	public static String getData(Context context, String key) {
		SharedPreferences shareData = context.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		// The null default means callers must handle a missing key, while an empty string stored
		// earlier comes back as an empty string, not null.
		String data = shareData.getString(key, null);
		return data;
	}

	// ============================ 被封装的方法
	// ==============================

	/**
	 * 获取保存的teamid
	 * 
	 * @param context
	 * @return
	 */
	public static String getTeamId(Context context) {
		String teamId = getData(context, "teamId");
		// The static cache is overwritten even when nothing is stored, so calling this before any
		// setTeamId sets team_id to null.
		team_id = teamId;
		return teamId;
	}

	/**
	 * 保存teamId到本地
	 * 
	 * @param teamId
	 */
	public static void setTeamId(Context context, String teamId) {
		// A null teamId is ignored, which leaves both the stored value and team_id unchanged, but
		// an empty string is still written.
		if (teamId != null) {
			setData(context, "teamId", teamId);
			team_id = teamId;
		}
	}

	public static String getMemberId(Context context) {
		return getData(context, "memberId");
	}

	public static void setMemberId(Context context, String memberId) {
		setData(context, "memberId", memberId);
	}

	/**
	 * 
	 * 保存当前用户角色
	 */
	public static void setUserRole(Context context, String userRole) {
		setData(context, "userRole", userRole);
	}

	public static String getUserRole(Context context) {

		return getData(context, "userRole");
	}
	/**
	 * 保存fnTeamId
	 */
	public static void setFnTeamId(Context context, String fnTeamId) {
		setData(context, "fnTeamId", fnTeamId);
	}

	public static String getFnTeamId(Context context) {

		return getData(context, "fnTeamId");
	}

	/**
	 * 
	 * @param context
	 * @param userName
	 *            保存昵称
	 */
	public static void setUserName(Context context, String userName) {
		setData(context, "userName", userName);
	}

	/**
	 * 
	 * @param context
	 * @return 返回用户昵称
	 */
	public static String getUserName(Context context) {
		return getData(context, "userName");
	}

	/**
	 * 判断是否首次进入
	 * 
	 * @param context
	 */
	public static void setIsFirst(Context context, String isFirst) {
		setData(context, "isFirst", isFirst);
	}

	public static String getIsFirst(Context context) {
		return getData(context, "isFirst");
	}

	// 记录修改了球队基本信息的消息
	public static void setAlterMessage(Context context, String alterMessage) {
		setData(context, "alterMessage", alterMessage);
	}

	public static String getAlterMessage(Context context) {
		return getData(context, "alterMessage");
	}

	// 按指定key保存历史记录
	public static void setHistory(Context context, String key, String Data) {
		setData(context, key, Data);

	}

	public static String getHistory(Context context, String key) {
		return getData(context, key);

	}

	// 启动图
	public static void setStartImage(Context context, String startImage) {
		setData(context, "startImage", startImage);
	}

	public static String getStartImage(Context context) {
		return getData(context, "startImage");
	}

	public static void setNeedPic(Context context, String needPic) {
		setData(context, "needPic", needPic);
	}

	public static String getNeedPic(Context context) {
		return getData(context, "needPic");
	}

	// 储存点击记录（TapModel 的 json）
	public static void setPointAccount(Context context, String pointAccount) {
		// Holds the TapModel JSON built by IxreVik.setLookGoodsNumber, stored as given and never
		// parsed here.
		setData(context, "pointAccount", pointAccount);

	}

	public static String getPointAccount(Context context) {
		return getData(context, "pointAccount");

	}

	// 储存当前选中球队的名称
	public static void setTeamName(Context context, String teamName) {
		setData(context, "teamName", teamName);

	}

	public static String getTeamName(Context context) {
		return getData(context, "teamName");

	}

	// 储存当前选中球队的ID
	public static void setTeamId2(Context context, String teamId2) {
		// Kept under its own key, separate from "teamId", so setting it changes neither that entry
		// nor team_id.
		setData(context, "teamId2", teamId2);
	}

	public static String getTeamId2(Context context) {
		return getData(context, "teamId2");

	}

	public static void setOrderId(Context context, String orderId) {
		setData(context, "orderId", orderId);
	}

	public static String getOrderId(Context context) {
		return getData(context, "orderId");

	}

	public static void setPayParams(Context context, String payParams) {
		setData(context, "payParams", payParams);
	}

	public static String getPayParams(Context context) {
		return getData(context, "payParams");

	}

	/** 保存用户头像 */
	public static void setUserPic(Context context, String userPic) {
		setData(context, "userPic", userPic);

	}

	public static String getUserPic(Context context) {
		return getData(context, "userPic");

	}

	public static void setUserTag(Context context, String userTag) {

		setData(context, "userTag", userTag);
	}

	public static String getUserTag(Context context) {
		return getData(context, "userTag");

	}

}
