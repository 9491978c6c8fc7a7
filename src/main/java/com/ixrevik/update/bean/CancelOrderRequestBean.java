/*
 * Write-only request holder: the caller fills a header and a Body carrying the order id. There are
 * no getters to read them back.
 */
package com.ixrevik.update.bean;

/**
 * Request cancelling an SMS or insurance order (canclesmsorder / cancleinsuranceorder).
 */
public class CancelOrderRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The order to cancel.
     */
    public static class Body {

        private String orderId;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
