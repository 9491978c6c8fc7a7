package com.ixrevik.update.bean;

/**
 * Response to getinsurancepayurl: where the order is paid.
 */
public class InsuranceBuyResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Body of getinsurancepayurl; the pay screen opens payUrl.
     */
    public static class Body {

        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }
    }
}
