/*
 * Holds a request made of a header, which carries a service name, and a body, which carries
 * team-fee fields. Two fill methods build the request for two operations: remindTa sets the
 * reminder fields and confirmFee sets the confirmation fields. Each fill replaces header and body
 * with new objects, so calling one after the other keeps nothing from the first call. Body fields
 * that the chosen method does not set stay null.
 */
package com.ixrevik.dialog;

public class RemindRequestBean {

    private Header header;
    private Body body;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Sets playerId, fee, feeTime, teamId and fnTeamChangeId; changePlayerMapId and memberId stay
     * null.
     */
    public void remindTa(String servicename, String playerId, String fee, String feeTime, String teamId, String fnTeamChangeId) {
        this.header = new Header();
        this.body = new Body();
        header.setServicename(servicename);
        body.setPlayerId(playerId);
        body.setFee(fee);
        body.setFeeTime(feeTime);
        body.setTeamId(teamId);
        body.setFnTeamChangeId(fnTeamChangeId);
    }

    /**
     * Sets changePlayerMapId, memberId, fnTeamChangeId and teamId; playerId, fee and feeTime stay
     * null.
     */
    public void confirmFee(String servicename, String changePlayerMapId, String memberId, String fnTeamChangeId, String teamId) {
        this.header = new Header();
        this.body = new Body();
        header.setServicename(servicename);
        body.setChangePlayerMapId(changePlayerMapId);
        body.setMemberId(memberId);
        body.setFnTeamChangeId(fnTeamChangeId);
        body.setTeamId(teamId);
    }

    /**
     * Inner, non-static class, so each instance belongs to a RemindRequestBean. Code outside must
     * create it through an outer instance, as the fill methods do implicitly.
     */
    public class Header {
        private String servicename;

        public String getServicename() {
            return servicename;
        }

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }
    }

    /**
     * Both fill methods write fnTeamChangeId and teamId; each of the other five fields is written
     * by only one of them.
     */
    public class Body {
        private String playerId;
        private String fee;
        private String feeTime;
        private String changePlayerMapId;
        private String memberId;
        private String fnTeamChangeId;
        private String teamId;

        public String getFnTeamChangeId() {
            return fnTeamChangeId;
        }

        public void setFnTeamChangeId(String fnTeamChangeId) {
            this.fnTeamChangeId = fnTeamChangeId;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getChangePlayerMapId() {
            return changePlayerMapId;
        }

        public void setChangePlayerMapId(String changePlayerMapId) {
            this.changePlayerMapId = changePlayerMapId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getPlayerId() {
            return playerId;
        }

        public void setPlayerId(String playerId) {
            this.playerId = playerId;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getFeeTime() {
            return feeTime;
        }

        public void setFeeTime(String feeTime) {
            this.feeTime = feeTime;
        }
    }
}
