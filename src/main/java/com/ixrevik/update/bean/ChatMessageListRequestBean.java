/*
 * Request holder for the chat between two users: a header and a Body with the member's id and the
 * other user's id. Each id is set by its own setter and stays null if that setter is not called.
 */
package com.ixrevik.update.bean;

/**
 * Request for the chat between the member and another player (getchatmessagelist).
 */
public class ChatMessageListRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The member and the player he chats with.
     */
    public static class Body {

        private String memberId;
        private String toUserId;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }
    }
}
