/*
 * Combines two roles in one serializable bean: a teamId with a timestamp kept as text, and a
 * header/body structure matching the sample comment above the header field, where the body holds a
 * list of TeamList rows. Header, Body and TeamList are non-static inner classes, so each instance
 * keeps a reference to an enclosing bean and, in plain Java code, can be created only through one.
 * Serializing any of them also serializes that enclosing bean.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryTeamResponseBean implements Serializable{

	private String teamId;
	/**
	 * Kept as text; no parsing or format check happens here.
	 */
	private String strTimeStamp;

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getStrTimeStamp() {
		return strTimeStamp;
	}

	public void setStrTimeStamp(String strTimeStamp) {
		this.strTimeStamp = strTimeStamp;
	}

	/**
	 * header : {"rspCode":0}
	 * body : {"teamList":[{"TeamId":"string","TeamName":"string","TeamLogo":"string","CaptainName":"string","PlayerCount":"int","IsCertified":"int"}]}
	 */

	private Header header;
	private Body body;
	
	public class Header implements Serializable{
		/**
		 * rspCode : 0
		 */
		
		private int rspCode;

		/**
		 * The code is a primitive int, so a Header whose setter never ran reports 0.
		 */
		public void setRspCode(int rspCode) {
			this.rspCode = rspCode;
		}

		public int getRspCode() {
			return rspCode;
		}
	}

	public class Body implements Serializable{
		/**
		 * Public and also backed by accessors, so it can be read or replaced directly without
		 * going through the setter.
		 */
		public List<TeamList> teamList;

		public void setTeamList(List<TeamList> teamList) {
			this.teamList = teamList;
		}

		public List<TeamList> getTeamList() {
			return teamList;
		}		
	}
	
	/**
	 * One row of the team list; its field names start with capitals, mirroring the keys in the
	 * sample comment below.
	 */
	public class TeamList implements Serializable{
		/**
		 * TeamId : string
		 * TeamName : string
		 * TeamLogo : string
		 * CaptainName : string
		 * PlayerCount : int
		 * IsCertified : int
		 */

		private String TeamId;
		private String TeamName;
		private String TeamLogo;
		private String CaptainName;
		/** 当前队员人数 */
		private String PlayerCount;
		/**
		 * Plain int, so it reads 0 when never set.
		 */
		private int IsCertified;

		public void setTeamId(String TeamId) {
			this.TeamId = TeamId;
		}

		public String getTeamId() {
			return TeamId;
		}

		public void setTeamName(String TeamName) {
			this.TeamName = TeamName;
		}

		public String getTeamName() {
			return TeamName;
		}

		public void setTeamLogo(String TeamLogo) {
			this.TeamLogo = TeamLogo;
		}

		public String getTeamLogo() {
			return TeamLogo;
		}

		public void setCaptainName(String CaptainName) {
			this.CaptainName = CaptainName;
		}

		public String getCaptainName() {
			return CaptainName;
		}

		public void setPlayerCount(String PlayerCount) {
			this.PlayerCount = PlayerCount;
		}

		public String getPlayerCount() {
			return PlayerCount;
		}

		public void setIsCertified(int IsCertified) {
			this.IsCertified = IsCertified;
		}

		public int getIsCertified() {
			return IsCertified;
		}
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public Header getHeader() {
		return header;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public Body getBody() {
		return body;
	}
}
