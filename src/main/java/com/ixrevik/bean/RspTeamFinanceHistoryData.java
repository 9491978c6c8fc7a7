/*
 * Pairs a ReponeCode header with a TeamFinanceHistoryData body; the accessors neither copy nor
 * check values, so a null body is stored and returned as is.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspTeamFinanceHistoryData implements Serializable {
    private ReponeCode header;
    private TeamFinanceHistoryData body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public TeamFinanceHistoryData getBody() {
        return body;
    }

    public void setBody(TeamFinanceHistoryData body) {
        this.body = body;
    }
}
