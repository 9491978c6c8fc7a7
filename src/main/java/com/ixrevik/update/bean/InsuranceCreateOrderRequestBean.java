/*
 * Request holder for a new insurance order: a RequestHeaderInfo header and an
 * InsuranceCreateOrderRequestBody, each set by its own setter.
 */
package com.ixrevik.update.bean;

/**
 * Request creating an insurance order (createinsuranceorder).
 */
public class InsuranceCreateOrderRequestBean {

    private RequestHeaderInfo header;
    private InsuranceCreateOrderRequestBody body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(InsuranceCreateOrderRequestBody body) {
        this.body = body;
    }
}
