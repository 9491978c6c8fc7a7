/*
 * Response holder for an order's pay state: a header with the response code and a Body with an int
 * state. An absent state reads as 0, the same as not paid.
 */
package com.ixrevik.update.bean;

/**
 * Response to getorderstatus; orderState 0 means not paid.
 */
public class OrderStatusResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Pay state of the order.
     */
    public static class Body {

        private int orderState;

        public int getOrderState() {
            return orderState;
        }
    }
}
