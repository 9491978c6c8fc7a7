/*
 * Builds request objects made of a header that carries a service name and a body of match-related
 * ids and text. Each of the five builder methods replaces both header and body with new instances
 * and then sets only the fields its own call needs. Values from any earlier call on the same
 * object are therefore dropped, and every body field the builder does not touch stays null.
 * Callers pick one builder per request and read the result through getHeader and getBody.
 */
package com.ixrevik.bean;

public class MatchDetailsRequestBean {
    private Header header;

    public void setHeader(Header header) {
        this.header = header;
    }

    public Header getHeader() {
        return header;
    }

    private Body body;

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    public static class Header {

        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getServicename() {
            return servicename;
        }

    }

    public static class Body {

        /**
         * matchid and matchId are two separate fields. initData and getImage fill matchid, while
         * getReviewList, creatReview and delMatch fill matchId. Whoever reads a body must use the
         * getter that matches the builder that filled it.
         */
        private String matchid;
        private String memberId;
        private String teamId;
        private String reason;
        private String userId;
        /**
         * 评论内容
         */
        private String content;
        /**
         * 比赛Id
         */
        private String matchId;
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMatchid(String matchid) {
            this.matchid = matchid;
        }

        public String getMatchid() {
            return matchid;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberId() {
            return memberId;
        }

    }

    /**
     * After this call the body carries matchid, memberId and teamId. matchId, reason, content and
     * userId stay null.
     */
    public void initData(String servicename, String matchid, String memberId, String teamId) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setMatchid(matchid);
        body.setMemberId(memberId);
        body.setTeamId(teamId);
    }

    /**
     * This method returns nothing, whatever its name suggests. It only fills the header service
     * name and the body's matchid.
     */
    public void getImage(String servicename, String matchid) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setMatchid(matchid);
    }

    public void getReviewList(String servicename, String matchId) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setMatchId(matchId);
    }

    /**
     * The parameters MemberId and teadmId go into the body's memberId and teamId. matchId here is
     * the camel-case field, not matchid.
     */
    public void creatReview(String servicename, String MemberId, String teadmId, String matchId, String content) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setMemberId(MemberId);
        body.setTeamId(teadmId);
        body.setMatchId(matchId);
        body.setContent(content);
    }

    /**
     * Leaves memberId, teamId and content null, because the body is created afresh before matchId
     * and reason are set.
     */
    public void delMatch(String servicename, String matchId, String reason) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setMatchId(matchId);
        body.setReason(reason);
    }
}
