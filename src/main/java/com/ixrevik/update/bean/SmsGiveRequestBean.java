/*
 * Request bean for a gift of messages. Unlike the other request bodies here, Body takes all three
 * values in its constructor and has no setters, so they are fixed once it is built.
 */
package com.ixrevik.update.bean;

/**
 * Request giving free SMS of a member to a team (giveteamsms).
 */
public class SmsGiveRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Giver, team and number of messages.
     */
    public static class Body {

        private String memberId;
        private String teamId;
        private String num;

        /**
         * num is text, so the caller turns the count into a String, and nothing here checks that
         * it is a positive number.
         */
        public Body(String memberId, String teamId, String num) {
            this.memberId = memberId;
            this.teamId = teamId;
            this.num = num;
        }
    }
}
