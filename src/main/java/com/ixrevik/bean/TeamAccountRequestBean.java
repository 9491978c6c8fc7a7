/*
 * Request envelope made of a RequestHeader and a RequsetAccountBody, both null until updateAccount
 * or the setters supply them.
 */
package com.ixrevik.bean;

public class TeamAccountRequestBean {
    private RequestHeader header;
    private RequsetAccountBody body;

    public RequestHeader getHeader() {
        return header;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public RequsetAccountBody getBody() {
        return body;
    }

    public void setBody(RequsetAccountBody body) {
        this.body = body;
    }

    /**
     * Replaces any existing header and body with new objects, so values set earlier through the
     * setters are lost; changeMoney is stored as the given String without parsing.
     */
    public void updateAccount(String servicename, String memberId, String fnTeamChangeId, String remark, String teamId, String changeMoney) {
        header = new RequestHeader();
        body = new RequsetAccountBody();
        header.setServicename(servicename);
        body.setMemberId(memberId);
        body.setFnTeamChangeId(fnTeamChangeId);
        body.setRemark(remark);

        body.setTeamId(teamId);
        body.setChangeMoney(changeMoney);
    }
}
