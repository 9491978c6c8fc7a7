/*
 * Request holder asking for an order's pay state: a header and a Body with the order id, which
 * stays null until setOrderId is called.
 */
package com.ixrevik.update.bean;

/**
 * Request for the pay state of an order (getorderstatus).
 */
public class OrderStatusRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The order asked about.
     */
    public static class Body {

        private String orderId;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
