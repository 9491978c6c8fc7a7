/*
 * Couples a ReponeCode header with a TeamAccountManager body; getters return the stored references
 * directly, so changes made through them affect this object.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspTeamAccountManager implements Serializable {

    private ReponeCode header;
    private TeamAccountManager body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public TeamAccountManager getBody() {
        return body;
    }

    public void setBody(TeamAccountManager body) {
        this.body = body;
    }
}
