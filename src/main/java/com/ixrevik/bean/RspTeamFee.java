/*
 * Pairs a ReponeCode header with a TeamFee body using plain accessors; both fields are null on a
 * freshly constructed instance.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspTeamFee implements Serializable {
    private ReponeCode header;
    private TeamFee body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public TeamFee getBody() {
        return body;
    }

    public void setBody(TeamFee body) {
        this.body = body;
    }
}
