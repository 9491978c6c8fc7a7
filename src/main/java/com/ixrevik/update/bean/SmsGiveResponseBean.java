/*
 * Header and Body are read only through getters; Body holds the outcome code and the reason text.
 */
package com.ixrevik.update.bean;

/**
 * Response to giveteamsms; result 1 is success, otherwise reason says why.
 */
public class SmsGiveResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Outcome of the gift.
     */
    public static class Body {

        /**
         * Compare with 1 for success; any other value, including 0 when the field is absent, means
         * the gift did not go through.
         */
        private int result;
        private String reason;

        public int getResult() {
            return result;
        }

        public String getReason() {
            return reason;
        }
    }
}
