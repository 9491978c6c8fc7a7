/*
 * Request bean with a header and a Body that names the team. The two are set separately through
 * setHeader and setBody, and a Body whose setTeamId is never called keeps teamId null.
 */
package com.ixrevik.update.bean;

/**
 * Request for the team's SMS purchase records (searchhistoryorderinfo).
 */
public class SMSRecordRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Team whose records are listed.
     */
    public static class Body {

        private String teamId;

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }
    }
}
