/*
 * Pairs a ReponeCode header with a Teams body; plain accessors store and return the references and
 * do nothing more.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspTeamIvite implements Serializable {
    private ReponeCode header;
    private Teams body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public Teams getBody() {
        return body;
    }

    public void setBody(Teams body) {
        this.body = body;
    }
}
