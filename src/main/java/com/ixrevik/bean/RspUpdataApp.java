/*
 * Pairs a ReponeCode header with a CheckUpdateInfo body; each accessor reads or replaces its field
 * directly, without copying or checks.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspUpdataApp implements Serializable {
    private ReponeCode header;
    private CheckUpdateInfo body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public CheckUpdateInfo getBody() {
        return body;
    }

    public void setBody(CheckUpdateInfo body) {
        this.body = body;
    }
}
