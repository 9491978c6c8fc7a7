/*
 * Holds a service response split into a header and a same-city team list body. Its accessors store
 * and return values with no checks, so either part may be null.
 */
package com.ixrevik.update.bean;

public class SameCityAllTeamResponseBean {
    private ResponseHeaderInfo header;
    private SameCityAllTeamListInfo body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public void setHeader(ResponseHeaderInfo header) {
        this.header = header;
    }

    public SameCityAllTeamListInfo getBody() {
        return body;
    }

    public void setBody(SameCityAllTeamListInfo body) {
        this.body = body;
    }
}
