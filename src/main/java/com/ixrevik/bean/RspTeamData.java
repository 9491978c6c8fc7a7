/*
 * Holds a ReponeCode header and a Team body; each setter replaces the previous reference, and
 * nothing validates or copies the value.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspTeamData implements Serializable {
    private ReponeCode header;
    private Team body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public Team getBody() {
        return body;
    }

    public void setBody(Team body) {
        this.body = body;
    }
}
