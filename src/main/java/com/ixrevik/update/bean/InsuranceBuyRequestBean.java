package com.ixrevik.update.bean;

/**
 * Request for an insurance pay url (getinsurancepayurl); nothing fills a body.
 */
public class InsuranceBuyRequestBean {

    private RequestHeaderInfo header;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }
}
