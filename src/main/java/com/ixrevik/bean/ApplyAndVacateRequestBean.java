/*
 * Builds the sign-up or leave request. The header carries the service name; the body says who
 * acts, for whom, for which match and which choice. initData is the one-call way to fill it. It
 * replaces any header and body set before, so call it instead of the setters, or before them.
 */
package com.ixrevik.bean;

/**
 * 报名或请假请求 (confirmmatchsignup160): memberId makes the change, userId is the player it is for.
 */
public class ApplyAndVacateRequestBean {

    private Header header;
    private Body body;

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * isSignup: "1" 报名, "2" 请假.
     */
    public void initData(String servicename, String memberId, String userId, String matchId, String isSignup) {
        // Fresh objects on each call, so a reused bean never keeps a value from an earlier
        // request.
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setMemberId(memberId);
        body.setUserId(userId);
        body.setMatchId(matchId);
        body.setIsSignup(isSignup);
    }

    /**
     * Header and Body are static nested classes, so a caller can build them without an outer
     * instance and pass them to setHeader and setBody.
     */
    public static class Header {
        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }
    }

    public static class Body {
        private String memberId;
        private String userId;
        private String matchId;
        private String isSignup;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setIsSignup(String isSignup) {
            this.isSignup = isSignup;
        }
    }
}
