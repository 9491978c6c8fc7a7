/*
 * Builds the request in one call: initData creates a new header and body each time, so calling it
 * again drops the earlier values.
 */
package com.ixrevik.bean;

/**
 * 待确认比赛列表 (getuncomfirmmatchlistindex) request: the team.
 */
public class UnConfirmMatchRequestBean {

    private Header header;
    private Body body;

    /**
     * Until this runs, header and body are both null.
     */
    public void initData(String servicename, String teamId) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setTeamId(teamId);
    }

    public static class Header {
        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }
    }

    public static class Body {
        private String teamId;

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }
    }
}
