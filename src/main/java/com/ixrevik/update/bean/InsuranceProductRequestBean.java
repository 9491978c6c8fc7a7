/*
 * Header-only request holder. The caller sets the header, and there is no body field to fill.
 */
package com.ixrevik.update.bean;

/**
 * Request for the insurance products (getinsuranceproduct); it has no body.
 */
public class InsuranceProductRequestBean {

    private RequestHeaderInfo header;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }
}
