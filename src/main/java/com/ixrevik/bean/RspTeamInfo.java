/*
 * Holds a ReponeCode header and a TeamDetail body, each exposed by a getter and setter with no
 * defaults, so both start null.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspTeamInfo implements Serializable {
    private ReponeCode header;
    private TeamDetail body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public TeamDetail getBody() {
        return body;
    }

    public void setBody(TeamDetail body) {
        this.body = body;
    }

}
