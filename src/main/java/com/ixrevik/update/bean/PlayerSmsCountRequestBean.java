/*
 * Request holder for a member's free SMS count: a header and a Body naming the member, whose id
 * stays null until setMemberId is called.
 */
package com.ixrevik.update.bean;

/**
 * Request for the member's free SMS balance (getplayerremindersmscount).
 */
public class PlayerSmsCountRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Member whose free SMS are counted.
     */
    public static class Body {

        private String memberId;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
