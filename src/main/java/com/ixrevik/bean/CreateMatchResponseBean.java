/*
 * Holds a match response as a Header with an int response code and a Body with a validity string,
 * a match id and a ReturnInfo, all set and read through plain accessors.
 */
package com.ixrevik.bean;

public class CreateMatchResponseBean {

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

	private Header header;
	private Body body;

	public class Header {
		/**
		 * As an int, rspCode reads 0 when never set, so 0 cannot be told apart from a missing
		 * code.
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

		private String isValid;
		private String matchId;
		private ReturnInfo returnInfo;

		public void setIsValid(String isValid) {
			this.isValid = isValid;
		}

		public String getIsValid() {
			return isValid;
		}

		public void setMatchId(String matchId) {
			this.matchId = matchId;
		}

		public String getMatchId() {
			return matchId;
		}

		public void setReturnInfo(ReturnInfo returnInfo) {
			this.returnInfo = returnInfo;
		}

		public ReturnInfo getReturnInfo() {
			return returnInfo;
		}

	}

}
