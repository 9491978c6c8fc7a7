/*
 * Builds a request whose header names a service and whose body carries three ids: a member id, a
 * vote target id and a match id. initData creates new Header and Body inner instances and fills
 * them; before it runs, getHeader and getBody return null.
 */
package com.ixrevik.bean;

public class VoteMvpRequestBean {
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
     * Arguments come in the order memberId, voteMvpId, matchId; the setters run in a different
     * order, which has no effect because each writes its own field. A second call discards the
     * previous header and body.
     */
    public void initData(String servicename,String memberId,String voteMvpId,String matchId){
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setMemberId(memberId);
        body.setMatchId(matchId);
        body.setVoteMvpId(voteMvpId);
    }

    public class Header {

        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getServicename() {
            return servicename;
        }

    }

    public class Body {

        private String memberId;

        private String voteMvpId;

        private String matchId;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setVoteMvpId(String voteMvpId) {
            this.voteMvpId = voteMvpId;
        }

        public String getVoteMvpId() {
            return voteMvpId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getMatchId() {
            return matchId;
        }

    }
}
