/*
 * Response holder for a new insurance order: a header with the response code and a Body telling
 * whether the order was created, with its new id and a message.
 */
package com.ixrevik.update.bean;

/**
 * Response to createinsuranceorder.
 */
public class InsuranceCreateOrderResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * New order id on success, otherwise the message to show.
     */
    public static class Body {

        /**
         * Reads false when the field is absent, so a body without it counts as failure.
         */
        private boolean isSuccess;
        private String insOrderId;
        private String message;

        public boolean getIsSuccess() {
            return isSuccess;
        }

        public String getInsOrderId() {
            return insOrderId;
        }

        public String getMessage() {
            return message;
        }
    }
}
