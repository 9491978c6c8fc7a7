/*
 * Models a team player list response: a header plus a Body holding a validity string and the list
 * of TeamPlayerInfo entries.
 */
package com.ixrevik.update.bean;

import java.util.List;

public class TeamPlayerListResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public void setHeader(ResponseHeaderInfo header) {
        this.header = header;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Body is a non-static inner class, so each instance belongs to an enclosing
     * TeamPlayerListResponseBean and cannot be created without one.
     */
    public class Body {

        /**
         * Kept as a string; nothing here parses or compares it.
         */
        private String isValid;
        private List<TeamPlayerInfo> matchList;

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setMatchList(List<TeamPlayerInfo> matchList) {
            this.matchList = matchList;
        }

        public List<TeamPlayerInfo> getMatchList() {
            return matchList;
        }
    }
}
