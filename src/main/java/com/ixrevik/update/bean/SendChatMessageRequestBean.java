/*
 * Request bean whose Body names the sending member, that member's team, the receiving user and the
 * text. The header and each Body field are set separately, so any field left unset stays null when
 * the bean is sent, and toUserId is the receiver while memberId is the sender.
 */
package com.ixrevik.update.bean;

/**
 * Request that sends a chat message to another player (sendchatmessage).
 */
public class SendChatMessageRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The member, his team, the player he writes to and the text.
     */
    public static class Body {

        private String memberId;
        private String teamId;
        private String toUserId;
        private String content;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
