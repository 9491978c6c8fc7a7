/*
 * Response holder whose only readable part is the header. Body declares no fields, so getBody
 * gives at most an empty object.
 */
package com.ixrevik.update.bean;

/**
 * Response to getinsurancepayurl; nothing reads its body.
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
     * Body of getinsurancepayurl, not read by any screen.
     */
    public static class Body {
    }
}
