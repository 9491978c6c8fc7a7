package com.ixrevik.update.bean;

/**
 * Response to an order cancel.
 */
public class CancelOrderResponseBean {

    /**
     * Read-only response holder: the header carries the response code and message, and Body says
     * whether the cancel went through. A missing success value reads as false.
     */
    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Whether the order was cancelled.
     */
    public static class Body {

        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }
}
