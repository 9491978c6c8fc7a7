/*
 * Shapes request data for creating or updating a match: a Header that carries the service name and
 * a Body that carries the match details. A caller makes an instance, then calls initData for a new
 * match or updateMatch for an existing one. Each call replaces both header and body with fresh
 * objects and copies every argument into them, and the getters then hand those objects out. The
 * two methods differ only in that updateMatch also sets matchId and takes its arguments in a
 * different order.
 */
package com.ixrevik.bean;

/**
 * 创建赛程请求参数实体
 */
public class CreateMatchRequestBean {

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
	 * Both stay null until initData or updateMatch is called or a setter is used, so reading the
	 * body of a fresh instance gives null.
	 */
	private Header header;
	private Body body;

	/**
	 * 用于创建赛程
	 * 
	 * @param serviceName
	 * @param memberId
	 * @param matchDate
	 * @param matchEndDate
	 * @param address
	 * @param duishouname
	 * @param tagname
	 * @param createby
	 * @param teamid
	 * @param remark
	 * @param type
	 * @param fieldId
	 * @param visitTeamId
	 * @param visitTeamLogo
	 */
	public void initData(String serviceName, String memberId, String matchDate, String matchEndDate, String address,
			String duishouname, String tagname, String createby, String teamid, String remark, String type,
			String fieldId, String visitTeamId, String visitTeamLogo, String nomsglist, int matchexp,
			String playerType, String matchColor) {
		// New objects are made on each call rather than reusing the old ones, so nothing from an
		// earlier call survives; matchId is not set here, so a body built by this method always
		// has a null matchId.
		header = new Header();
		body = new Body();
		header.setServicename(serviceName);
		body.setMemberId(memberId);
		// The match date goes into the body's time field and the end date into deadline, so the
		// names differ between parameter and body.
		body.setTime(matchDate);
		body.setDeadline(matchEndDate);
		body.setAddress(address);
		body.setDuishouname(duishouname);
		body.setTagname(tagname);
		body.setCreateby(createby);
		body.setTeamid(teamid);
		body.setRemark(remark);
		body.setType(type);
		body.setFieldId(fieldId);
		body.setVisitTeamId(visitTeamId);
		body.setVisitTeamLogo(visitTeamLogo);
		body.setNomsglist(nomsglist);
		body.setMatchexp(matchexp);
		body.setPlayerType(playerType);
		body.setMatchColor(matchColor);
	}

	/**
	 * Header is a non-static inner class, so each Header is tied to an enclosing
	 * CreateMatchRequestBean and keeps a hidden reference to it; outside this class one is made
	 * with outer.new Header(), whereas Body, being static, can be created on its own.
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
	 * 用于修改赛程
	 * 
	 * @param serviceName
	 * @param memberId
	 * @param matchId
	 * @param matchDate
	 * @param matchEndDate
	 * @param address
	 * @param duishouname
	 * @param tagname
	 * @param createby
	 * @param teamid
	 * @param remark
	 * @param type
	 * @param fieldId
	 * @param visitTeamId
	 * @param visitTeamLogo
	 * @param matchexp
	 */
	public void updateMatch(String serviceName, String memberId, String matchId, String matchDate, String matchEndDate,
			String address, String duishouname, String tagname, String createby, String teamid, String remark,
			String type, String fieldId, String visitTeamId, String visitTeamLogo, int matchexp, String playerType,
			String matchColor, String nomsglist) {
		// Same steps as initData, but the parameters come in another order: matchexp precedes
		// playerType and nomsglist is last. Since most arguments are Strings, passing them in
		// initData's order would still compile and quietly fill the wrong fields.
		header = new Header();
		body = new Body();
		header.setServicename(serviceName);
		body.setMemberId(memberId);
		body.setTime(matchDate);
		body.setDeadline(matchEndDate);
		body.setAddress(address);
		body.setDuishouname(duishouname);
		body.setTagname(tagname);
		body.setCreateby(createby);
		body.setTeamid(teamid);
		body.setRemark(remark);
		body.setType(type);
		body.setFieldId(fieldId);
		body.setVisitTeamId(visitTeamId);
		body.setVisitTeamLogo(visitTeamLogo);
		// This is the one field updateMatch sets that initData does not.
		body.setMatchId(matchId);
		body.setMatchexp(matchexp);
		body.setPlayerType(playerType);
		body.setMatchColor(matchColor);
		body.setNomsglist(nomsglist);
	}

	public static class Body {

		private String playerType;
		private String matchColor;
		private String matchId;
		private String memberId;
		private String time;
		private String deadline;
		private String address;
		private String duishouname;
		private String tagname;
		private String createby;
		private String teamid;
		private String remark;
		private String type;
		private String fieldId;
		private String visitTeamId;
		private String visitTeamLogo;
		private String nomsglist;
		/**
		 * matchexp is an int, so a body whose matchexp was never set reads 0 rather than null.
		 */
		private int matchexp;

		public String getMatchColor() {
			return matchColor;
		}

		public void setMatchColor(String matchColor) {
			this.matchColor = matchColor;
		}

		public String getPlayerType() {
			return playerType;
		}

		public void setPlayerType(String playerType) {
			this.playerType = playerType;
		}

		public String getMatchId() {
			return matchId;
		}

		public void setMatchId(String matchId) {
			this.matchId = matchId;
		}

		public void setMemberId(String memberId) {
			this.memberId = memberId;
		}

		public String getMemberId() {
			return memberId;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getTime() {
			return time;
		}

		public void setDeadline(String deadline) {
			this.deadline = deadline;
		}

		public String getDeadline() {
			return deadline;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getAddress() {
			return address;
		}

		public void setDuishouname(String duishouname) {
			this.duishouname = duishouname;
		}

		public String getDuishouname() {
			return duishouname;
		}

		public void setTagname(String tagname) {
			this.tagname = tagname;
		}

		public String getTagname() {
			return tagname;
		}

		public void setCreateby(String createby) {
			this.createby = createby;
		}

		public String getCreateby() {
			return createby;
		}

		public void setTeamid(String teamid) {
			this.teamid = teamid;
		}

		public String getTeamid() {
			return teamid;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getRemark() {
			return remark;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}

		public void setFieldId(String fieldId) {
			this.fieldId = fieldId;
		}

		public String getFieldId() {
			return fieldId;
		}

		public void setVisitTeamId(String visitTeamId) {
			this.visitTeamId = visitTeamId;
		}

		public String getVisitTeamId() {
			return visitTeamId;
		}

		public void setVisitTeamLogo(String visitTeamLogo) {
			this.visitTeamLogo = visitTeamLogo;
		}

		public String getVisitTeamLogo() {
			return visitTeamLogo;
		}

		public void setNomsglist(String nomsglist) {
			this.nomsglist = nomsglist;
		}

		public String getNomsglist() {
			return nomsglist;
		}

		public void setMatchexp(int matchexp) {
			this.matchexp = matchexp;
		}

		public int getMatchexp() {
			return matchexp;
		}

	}

}
