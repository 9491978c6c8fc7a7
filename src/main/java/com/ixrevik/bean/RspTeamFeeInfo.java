/*
 * The body here is a TeamIncome, carried beside a ReponeCode header through plain getters and
 * setters with no further logic.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspTeamFeeInfo implements Serializable {
    private ReponeCode header;
    private TeamIncome body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public TeamIncome getBody() {
        return body;
    }

    public void setBody(TeamIncome body) {
        this.body = body;
    }
}
