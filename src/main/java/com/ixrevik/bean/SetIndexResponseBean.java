/*
 * Holds a header with an int rspCode, and a body with team, player, points, phone, signature,
 * picture and role details. Header and Body are non-static inner classes, so their instances
 * belong to an enclosing bean; nothing here builds them, so both stay null until their setters
 * run.
 */
package com.ixrevik.bean;

public class SetIndexResponseBean {
	/**
	 * header : {"rspCode":"int"}
	 */

	private Header header;
	private Body body;

	/**
	 * rspCode : int
	 */

	public class Header {
		/**
		 * Primitive, so an absent code reads as 0; an unset code and an explicit zero look the
		 * same here.
		 */
		private int rspCode;

		public void setRspCode(int rspCode) {
			this.rspCode = rspCode;
		}

		public int getRspCode() {
			return rspCode;
		}
	}

	public class Body {
		/**
		 * teamId : string
		 * playerName : string
		 * teamName : string
		 * accountPoints : string
		 * teamPoints : string
		 * phoneNo : string
		 * isDefaltEntry : string
		 * signature : string
		 * registrationConfirmCount : int
		 */

		private String teamId;
		private String playerName;
		private String teamName;
		/**
		 * Points are kept as Strings, so arithmetic needs parsing first, and Integer.parseInt
		 * throws on non-numeric text.
		 */
		private String accountPoints;
		private String teamPoints;
		private String phoneNo;
		/**
		 * A String flag rather than a boolean; the accessors use the same spelling,
		 * getIsDefaltEntry and setIsDefaltEntry.
		 */
		private String isDefaltEntry;
		private String signature;
		/**
		 * The only int field in Body, so it defaults to 0 when unset, unlike the String fields,
		 * which default to null.
		 */
		private int registrationConfirmCount;
		/**
		 * userPic and userRole are not listed in the sample comment above, but they have accessors
		 * like the rest.
		 */
		private String userPic;
		private String userRole;




		public String getAccountPoints() {
			return accountPoints;
		}

		public void setAccountPoints(String accountPoints) {
			this.accountPoints = accountPoints;
		}

		public String getTeamPoints() {
			return teamPoints;
		}

		public void setTeamPoints(String teamPoints) {
			this.teamPoints = teamPoints;
		}


		public void setTeamName(String teamName) {
			this.teamName = teamName;
		}

		public String getTeamName() {
			return teamName;
		}

		public void setTeamId(String teamId) {
			this.teamId = teamId;
		}

		public String getTeamId() {
			return teamId;
		}


		public void setPlayerName(String playerName) {
			this.playerName = playerName;
		}

		public String getPlayerName() {
			return playerName;
		}

		public void setPhoneNo(String phoneNo) {
			this.phoneNo = phoneNo;
		}

		public String getPhoneNo() {
			return phoneNo;
		}

		public void setIsDefaltEntry(String isDefaltEntry) {
			this.isDefaltEntry = isDefaltEntry;
		}

		public String getIsDefaltEntry() {
			return isDefaltEntry;
		}

		public void setSignature(String signature) {
			this.signature = signature;
		}

		public String getSignature() {
			return signature;
		}

		public void setRegistrationConfirmCount(int registrationConfirmCount) {
			this.registrationConfirmCount = registrationConfirmCount;
		}

		public int getRegistrationConfirmCount() {
			return registrationConfirmCount;
		}

		public void setUserPic(String userPic) {
			this.userPic  =userPic;
		}

		public String getUserPic() {
			return userPic;
		}

		public void setUserRole(String userRole) {
			this.userRole  = userRole;
		}
		public String getUserRole() {
			return userRole;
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
