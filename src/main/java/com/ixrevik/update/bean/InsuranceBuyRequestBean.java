/*
 * Request holder for an insurance pay address: a header plus a Body built in one step from the
 * member id and the order id. Body has no setters, so both ids are fixed at construction.
 */
package com.ixrevik.update.bean;

/**
 * Request for the pay address of a member's insurance order (getinsurancepayurl).
 */
public class InsuranceBuyRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The member and the order to pay.
     */
    public static class Body {

        private String memberId;
        private String orderId;

        public Body(String memberId, String orderId) {
            this.memberId = memberId;
            this.orderId = orderId;
        }
    }
}
