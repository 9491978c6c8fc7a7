/*
 * Pairs a ReponeCode header with an RspRank body; plain getters and setters hold both, and either
 * stays null until set.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspNewRank implements Serializable {


    private ReponeCode header;
    private RspRank body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public RspRank getBody() {
        return body;
    }

    public void setBody(RspRank body) {
        this.body = body;
    }
}
