/*
 * Request holder for a member's feedback list: a header and a Body naming the member. Each is set
 * separately, and the request holds null for any part left unset.
 */
package com.ixrevik.update.bean;

/**
 * Request for the member's feedback and the answers (getmemberfeedbackinfolist).
 */
public class FeedBackListRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Member whose feedback is listed.
     */
    public static class Body {

        private String memberId;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
