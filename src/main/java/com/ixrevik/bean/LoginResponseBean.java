/*
 * Holds a login response made of a Body and a Header. The Body carries identifiers, role and
 * status strings, and the Header carries a numeric code. Both parts are non-static inner classes,
 * so creating one with new needs an enclosing LoginResponseBean, and every accessor just stores or
 * returns its field.
 */
package com.ixrevik.bean;

public class LoginResponseBean {

	private Body body;
	private Header header;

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

	public class Body {

		/**
		 * A Boolean wrapper, so getSuccess returns null when never set; unboxing that into a
		 * boolean, as in if (body.getSuccess()), throws NullPointerException.
		 */
		private Boolean isSuccess;
		private String memberId;
		private String teamId;
		/**
		 * A second team id kept beside teamId; nothing here relates the two.
		 */
		private String teamId2;
		private String isValid;
		private String userRole;
		private String isActive;
		private String userId;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getTeamId2() {
			return teamId2;
		}

		public void setTeamId2(String teamId2) {
			this.teamId2 = teamId2;
		}

		public void setMemberId(String memberId) {
			this.memberId = memberId;
		}

		public String getMemberId() {
			return memberId;
		}

		public void setTeamId(String teamId) {
			this.teamId = teamId;
		}

		public String getTeamId() {
			return teamId;
		}

		public void setIsValid(String isValid) {
			this.isValid = isValid;
		}

		public String getIsValid() {
			return isValid;
		}

		public void setUserRole(String userRole) {
			this.userRole = userRole;
		}

		public String getUserRole() {
			return userRole;
		}

		public void setIsActive(String isActive) {
			this.isActive = isActive;
		}

		public String getIsActive() {
			return isActive;
		}

		public Boolean getSuccess() {
			return isSuccess;
		}

		public void setSuccess(Boolean success) {
			isSuccess = success;
		}
	}

	public class Header {
		private int rspCode;

		public void setRspCode(int rspCode) {
			this.rspCode = rspCode;
		}

		public int getRspCode() {
			return rspCode;
		}
	}

}
