/*
 * initData builds the whole request at once and replaces any earlier header and body; the nested
 * setters exist for that method's use.
 */
package com.ixrevik.bean;

/**
 * 保存比赛照片 (upmatchphotos) request: the uploaded paths of one match, joined with "$".
 */
public class UpLoadMatchPhotoesRequestBean {

    private Header header;
    private Body body;

    /**
     * urls is one String, so a caller joins the paths first, for example two paths a and b become
     * "a$b"; nothing here splits or checks them.
     */
    public void initData(String servicename, String memberId, String matchId, String urls) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setMemberId(memberId);
        body.setMatchId(matchId);
        body.setUrls(urls);
    }

    public static class Header {
        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }
    }

    public static class Body {
        private String memberId;
        private String matchId;
        private String urls;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }
    }
}
