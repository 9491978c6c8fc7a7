/*
 * Carries a ReponeCode header and a TeamManager body; accessors only, so both fields remain null
 * until their setters are called.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspTeamManager implements Serializable {


    private ReponeCode header;
    private TeamManager body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public TeamManager getBody() {
        return body;
    }

    public void setBody(TeamManager body) {
        this.body = body;
    }
}
