/*
 * Pairs a response header with a TacticsListInfo body, the same type MyFightActivity casts from
 * its list-load message. Its accessors store and return values unchecked, so either part may be
 * null.
 */
package com.ixrevik.update.bean;

public class SameCityFrightingResponseBean {
    private ResponseHeaderInfo header;
    private TacticsListInfo body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public void setHeader(ResponseHeaderInfo header) {
        this.header = header;
    }

    public TacticsListInfo getBody() {
        return body;
    }

    public void setBody(TacticsListInfo body) {
        this.body = body;
    }
}
