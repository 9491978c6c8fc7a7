/*
 * Request bean whose Body carries the member and team ids. The header and the body are set
 * separately, and a Body field that is never set stays null.
 */
package com.ixrevik.update.bean;

/**
 * Request for a team's SMS balance (getteamsmscount).
 */
public class TeamSMSCountRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Member and team whose balance is asked for.
     */
    public static class Body {

        private String memberId;
        private String teamId;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }
    }
}
