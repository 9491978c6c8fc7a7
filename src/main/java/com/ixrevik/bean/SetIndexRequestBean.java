/*
 * Builds a request whose header names a service and whose body carries a team id and a member id;
 * initData creates both parts and fills them in one call.
 */
package com.ixrevik.bean;

public class SetIndexRequestBean {
	/**
	 * header : {"servicename":"string"}
	 * body : {"teamId":"string","memberId":"string"}
	 */

	private Header header;
	private Body body;

	/**
	 * servicename : string
	 */

	public class Header {
		private String servicename;

		public void setServicename(String servicename) {
			this.servicename = servicename;
		}

		public String getServicename() {
			return servicename;
		}
	}

	/**
	 * teamId : string
	 * memberId : string
	 */

	public class Body {
		private String memberId;
		private String teamId;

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

	/**
	 * Argument order is serviceName, teamId, memberId; the two ids are both Strings, so passing
	 * them swapped still compiles.
	 */
	public void initData(String serviceName, String teamId, String memberId) {

		// Each call replaces any header and body set earlier with new inner instances.
		header = new Header();

		body = new Body();

		header.setServicename(serviceName);
		body.setTeamId(teamId);
		body.setMemberId(memberId);
	}
}
