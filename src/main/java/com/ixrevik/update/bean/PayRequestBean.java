/*
 * Request holder for an SMS order: a header and a Body naming the buyer, the team, the chosen
 * package and the pay type, each set by its own setter.
 */
package com.ixrevik.update.bean;

/**
 * Request creating an SMS order (createsmsorder); payType 1 is Alipay, 2 WeChat.
 */
public class PayRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Buyer, team, chosen package id and pay type.
     */
    public static class Body {

        private String memberId;
        private String teamId;
        private String pId;
        /**
         * An unset payType stays 0, which is neither of the two pay types the class comment lists.
         */
        private int payType;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }
}
