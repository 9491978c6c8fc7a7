/*
 * Serializable result block held inside PlayerData. It has an int infoType, an int isSuccess and a
 * nested InfoMsg carrying account and team point values plus a message title and text. Ints
 * default to 0 and references to null until set.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class ReturnInfo implements Serializable {

	private int infoType;
	private int isSuccess;
	private InfoMsg infoMsg;

	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}

	public int getInfoType() {
		return this.infoType;
	}

	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}

	public int getIsSuccess() {
		return this.isSuccess;
	}

	public void setInfoMsg(InfoMsg infoMsg) {
		this.infoMsg = infoMsg;
	}

	public InfoMsg getInfoMsg() {
		return this.infoMsg;
	}

	/**
	 * Static nested, so it can be built without a ReturnInfo instance. It must be Serializable
	 * itself for ReturnInfo's non-transient infoMsg field to serialize.
	 */
	public static class InfoMsg implements Serializable {

		private int accountPoint;
		private int teamPoint;
		private String msg;
		private String title;

		public void setAccountPoint(int accountPoint) {
			this.accountPoint = accountPoint;
		}

		public int getAccountPoint() {
			return this.accountPoint;
		}

		public void setTeamPoint(int teamPoint) {
			this.teamPoint = teamPoint;
		}

		public int getTeamPoint() {
			return this.teamPoint;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getMsg() {
			return this.msg;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle() {
			return this.title;
		}
	}
}
