/*
 * Request payload made of a header that names the service and a body carrying the invitation id,
 * deadline, remark, match exp, nomsglist, team and member ids, and match colour. initData builds
 * both parts in one call, and the setters replace either part separately. Header and Body are
 * non-static inner classes, so each instance belongs to an enclosing request.
 */
package com.ixrevik.bean;

public class AddInvitationRequestBean {

    private Header header;
    private Body body;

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
     * Each call discards any existing header and body and builds new ones, so values set earlier
     * through getBody() are lost. Arguments are stored unchanged, null included. matchColor comes
     * last in the parameter list but second in Body's fields, so callers must follow the parameter
     * order.
     */
    public void initData(String servicename, final String invitationId, final String deadlineTime, final String remark, final String matchExp, final String nomsglist, final String teamId, final String memberId, final String matchColor){
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setInvitationId(invitationId);
        body.setDeadlineTime(deadlineTime);
        body.setRemark(remark);
        body.setMatchExp(matchExp);
        body.setNomsglist(nomsglist);
        body.setTeamId(teamId);
        body.setMemberId(memberId);
        body.setMatchColor(matchColor);
    }

    /**
     * Non-static, so creating one outside this class needs an enclosing instance, as in
     * request.new Header().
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
     * Also non-static. Every value is a String, so the deadline is not parsed or checked as a time
     * here.
     */
    public class Body{

        private String invitationId;
        private String matchColor;
        private String deadlineTime;
        private String remark;
        private String matchExp;
        private String nomsglist;
        private String teamId;
        private String memberId;

        public String getMatchColor() {
            return matchColor;
        }

        public void setMatchColor(String matchColor) {
            this.matchColor = matchColor;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getNomsglist() {
            return nomsglist;
        }

        public void setNomsglist(String nomsglist) {
            this.nomsglist = nomsglist;
        }

        public void setInvitationId(String invitationId) {
            this.invitationId = invitationId;
        }

        public String getInvitationId() {
            return invitationId;
        }

        public void setDeadlineTime(String deadlineTime) {
            this.deadlineTime = deadlineTime;
        }

        public String getDeadlineTime() {
            return deadlineTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setMatchExp(String matchExp) {
            this.matchExp = matchExp;
        }

        public String getMatchExp() {
            return matchExp;
        }
    }
}
