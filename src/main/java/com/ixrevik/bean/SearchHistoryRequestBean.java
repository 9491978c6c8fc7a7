/*
 * Builds a request from a service name and ids. Each init method makes a fresh header and body, so
 * nothing from an earlier call survives.
 */
package com.ixrevik.bean;

/**
 * 历史球队/场地与同城场地 (gethistoryteamlist, gethistoryfieldlist, getcityfieldlist) request.
 */
public class SearchHistoryRequestBean {

    private Header header;
    private Body body;

    /**
     * Leaves body.memberId null; only initPlace sets it.
     */
    public void initData(String servicename, String teamId) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setTeamId(teamId);
    }

    /**
     * Same as initData plus memberId; calling either method again discards the previous header and
     * body.
     */
    public void initPlace(String servicename, String teamId, String memberId) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setTeamId(teamId);
        body.setMemberId(memberId);
    }

    public static class Header {
        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }
    }

    public static class Body {
        private String teamId;
        private String memberId;

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
