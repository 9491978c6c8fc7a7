/*
 * Pairs the response header with InsuranceOrderListResponseBody, which holds the orders; both
 * fields are exposed only through getters, with no setters.
 */
package com.ixrevik.update.bean;

/**
 * Response to getinsuranceorderlist.
 */
public class InsuranceOrderListResponseBean {

    private ResponseHeaderInfo header;
    private InsuranceOrderListResponseBody body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public InsuranceOrderListResponseBody getBody() {
        return body;
    }
}
