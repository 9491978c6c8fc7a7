/*
 * Holds only the request header, set through setHeader; there is no body field to fill.
 */
package com.ixrevik.update.bean;

/**
 * Request for the SMS packages on sale (getteamsmsproduct); it has no body.
 */
public class SMSProductRequestBean {

    private RequestHeaderInfo header;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }
}
