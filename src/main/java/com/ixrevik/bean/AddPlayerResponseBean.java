/*
 * Response for an add-player request: a header with an integer response code and a body with a
 * validity marker, member id, user picture and team id. Both parts stay null until set.
 */
package com.ixrevik.bean;

public class AddPlayerResponseBean {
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



    public class Header {

        /**
         * An int that reads 0 when never set; the shown code attaches no meaning to any particular
         * value.
         */
        private int rspCode;

        public void setRspCode(int rspCode) {
            this.rspCode = rspCode;
        }

        public int getRspCode() {
            return rspCode;
        }
    }

    public class Body {

        /**
         * Stored as a String rather than a boolean, so callers compare its text.
         */
        private String isValid;
        private String memberId;
        private String userPic;
        private String teamId;

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamId() {
            return teamId;
        }
    }
}
