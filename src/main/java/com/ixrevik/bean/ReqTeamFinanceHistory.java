/*
 * Request envelope of a header and a TeamFinanceHistory body; the page index and size travel in
 * the body, while the header is a separate object with its own setter.
 */
package com.ixrevik.bean;

/**
 * 账户历史 (getaccounthistory): ReqHeader plus a TeamFinanceHistory body.
 */
public class ReqTeamFinanceHistory {

    private ReqHeader header;
    private TeamFinanceHistory body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public TeamFinanceHistory getBody() {
        return body;
    }

    public void setBody(TeamFinanceHistory body) {
        this.body = body;
    }
}
