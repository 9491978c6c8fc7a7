/*
 * Holds a match create response as a header with an integer response code and a body with a
 * validity string, the match id and a ReturnInfo object; it only stores these values and checks
 * none of them.
 */
package com.ixrevik.bean;

public class CreatMatchResponseBean {
    public class Header {
        /**
         * Primitive, so it reads 0 when never set.
         */
        private int rspCode;


        public void setRspCode(int rspCode) {
            this.rspCode = rspCode;
        }

        public int getRspCode() {
            return this.rspCode;
        }
    }


    public class Body {
        private String isValid;
        private String matchId;
        private ReturnInfo returnInfo;

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getIsValid() {
            return this.isValid;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getMatchId() {
            return this.matchId;
        }

        public void setReturnInfo(ReturnInfo returnInfo) {
            this.returnInfo = returnInfo;
        }

        public ReturnInfo getReturnInfo() {
            return this.returnInfo;
        }
    }

    /**
     * Both parts stay null until their setters run.
     */
    private Header header;
    private Body body;

    public void setHeader(Header header) {
        this.header = header;
    }

    public Header getHeader() {
        return this.header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return this.body;
    }

}
