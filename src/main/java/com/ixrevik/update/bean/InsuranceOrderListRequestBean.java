package com.ixrevik.update.bean;

/**
 * Request for the member's insurance orders, or one of them (getinsuranceorderlist).
 */
public class InsuranceOrderListRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Member, and the order when only one is wanted.
     */
    public static class Body {

        private String memberId;
        private String orderId;

        public Body(String memberId) {
            this.memberId = memberId;
        }

        public Body(String memberId, String orderId) {
            this.memberId = memberId;
            this.orderId = orderId;
        }
    }
}
