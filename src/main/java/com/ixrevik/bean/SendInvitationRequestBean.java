/*
 * Builds an outgoing request in two parts: a header naming the service, and a body with member id,
 * team id, invitation details and a list of competitors. initData creates fresh Header and Body
 * objects, replacing any set before, and fills every one of their fields from its arguments in one
 * call.
 */
package com.ixrevik.bean;

import java.util.List;

public class SendInvitationRequestBean {
	/**
	 * header : {"servicename":"string"}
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

	public class Body {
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

		private String memberId;
		private String teamId;
		private InvitationInfo invitationInfo;
		private List<Competitors> competitors;

		public void setInvitationInfo(InvitationInfo invitationInfo) {
			this.invitationInfo = invitationInfo;
		}

		public InvitationInfo getInvitationInfo() {
			return invitationInfo;
		}

		public void setCompetitors(List<Competitors> competitors) {
			this.competitors = competitors;
		}

		public List<Competitors> getCompetitors() {
			return competitors;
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

	public void initData(String serviceName, String memberId, String teamId, InvitationInfo invitationInfo, List<Competitors> competitorsLists) {

		// Header and Body are non-static inner classes, so they are created here inside this
		// instance; the new pair discards whatever setHeader or setBody stored earlier.
		header = new Header();

		body = new Body();

		header.setServicename(serviceName);
		body.setMemberId(memberId);
		body.setTeamId(teamId);
		body.setInvitationInfo(invitationInfo);
		// The list reference is stored as given, so later changes to competitorsLists show through
		// getCompetitors.
		body.setCompetitors(competitorsLists);
	}

}
