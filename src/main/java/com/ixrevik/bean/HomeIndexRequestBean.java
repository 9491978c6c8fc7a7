/*
 * Builds request objects made of a Header carrying a service name and a Body carrying request
 * parameters. Each builder method replaces header and body with fresh instances, sets the service
 * name, and fills only the body fields that request needs. Every other body field keeps its
 * default: null for Strings, 0 for ints. Header and Body are static nested Serializable classes,
 * while the outer class does not implement Serializable.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class HomeIndexRequestBean {
    /*
    header中	servicename
body中	teamId 、 memberId
     */
    private Header header;
    private Body body;

    public void setHeader(Header header) {
        this.header = header;
    }

    public Header getHeader() {
        return header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Because header and body are replaced, calling one builder after another discards the earlier
     * values instead of merging them. For example, initData followed by delMessage leaves teamId
     * null.
     */
    public void initData(String servicename, String teamId, String memberId) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setTeamId(teamId);
        body.setMemberId(memberId);
    }

    /**
     * Same as initData but without a team id, so teamId stays null.
     */
    public void initSignData(String servicename, String memberId) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setMemberId(memberId);
    }

    public void delMessage(String servicename, String msgId) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setMsgId(msgId);
    }

    public void cancelInvitation(String servicename, String invitationId) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setInvitationId(invitationId);
    }

    /**
     * Sets three body fields together: the invitation id plus the team and member ids.
     */
    public void DealInvitation(String servicename, String invitationId, String teamId, String memberId) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setInvitationId(invitationId);
        body.setTeamId(teamId);
        body.setMemberId(memberId);
    }

    /**
     * Despite the get prefix, it returns nothing; it only rebuilds header and body with teamId and
     * matchTime.
     */
    public void getInvitationInformation(String servicename, String teamId, String matchTime) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setTeamId(teamId);
        body.setMatchTime(matchTime);
    }

    /**
     * pageSize and pageIndex are passed through unchecked. For example, getAccountHistory(name,
     * team, 20, 1) sends pageSize 20 and pageIndex 1, and whether the index counts from 0 or 1 is
     * left to the receiver.
     */
    public void getAccountHistory(String servicename, String teamId, int pageSize, int pageIndex) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setTeamId(teamId);
        body.setPageSize(pageSize);
        body.setPageIndex(pageIndex);
    }

    public static class Header implements Serializable {
        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getServicename() {
            return servicename;
        }
    }

    /**
     * No builder above sets advertType, fnTeamId or openfinance, so they stay null or 0 unless a
     * caller sets them directly through the body's setters.
     */
    public static class Body implements Serializable {

        private String teamId;
        private String memberId;
        private String msgId;
        private String invitationId;
        private String matchTime;
        //1.球队账户发布的广告，2.球场，融进人脉网，3. 转会信息
        private String advertType;

        //财务球队ID
        private String fnTeamId;
        //每页条数
        private int pageSize;
        //当前第几页
        private int pageIndex;
        //财务功能是否已开通
        private int openfinance;

        public String getAdvertType() {
            return advertType;
        }

        public void setAdvertType(String advertType) {
            this.advertType = advertType;
        }

        public int getOpenfinance() {
            return openfinance;
        }

        public void setOpenfinance(int openfinance) {
            this.openfinance = openfinance;
        }

        public String getFnTeamId() {
            return fnTeamId;
        }

        public void setFnTeamId(String fnTeamId) {
            this.fnTeamId = fnTeamId;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getInvitationId() {
            return invitationId;
        }

        public void setInvitationId(String invitationId) {
            this.invitationId = invitationId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamId() {
            return teamId;
        }
    }
}
