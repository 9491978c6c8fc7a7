/*
 * Header-and-body pair of a ReponeCode header and a ShareData body; Java serialization of it
 * succeeds only if both field types are serializable too.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspSharedData implements Serializable {
    private ReponeCode header;
    private ShareData body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public ShareData getBody() {
        return body;
    }

    public void setBody(ShareData body) {
        this.body = body;
    }
}
