/*
 * Builds a finance request whose header names a service and whose body carries a team id and an
 * openfinance value. It also nests OpenFinanceResponseBean to read back a response code and a
 * FnTeamid. initData replaces header and body with new objects before filling them, so any earlier
 * values are lost.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class OpenFinance {
    private Header header;

    public void setHeader(Header header) {
        this.header = header;
    }

    public Header getHeader() {
        return header;
    }

    private Body body;

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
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

    public static class Body implements Serializable {

        /**
         * Typed as Number, so any boxed numeric value fits. initData stores the literal 1, which
         * autoboxes to an Integer.
         */
        private Number openfinance;

        public Number getOpenfinance() {
            return openfinance;
        }

        public void setOpenfinance(Number openfinance) {
            this.openfinance = openfinance;
        }

        private String teamid;

        public String getTeamid() {
            return teamid;
        }

        public void setTeamid(String teamid) {
            this.teamid = teamid;
        }

    }

    public void initData(String servicename, String teamid) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setTeamid(teamid);
        // Every body built through initData carries openfinance 1. A different value has to be set
        // through setOpenfinance afterwards.
        body.setOpenfinance(1);
    }

    public static class OpenFinanceResponseBean implements Serializable {
        /**
         * Inside the response bean, Header and Body resolve to its own nested classes, not to the
         * request's. The two pairs are distinct types and cannot be swapped.
         */
        private Header header;

        public void setHeader(Header header) {
            this.header = header;
        }

        public Header getHeader() {
            return header;
        }

        private Body body;

        public void setBody(Body body) {
            this.body = body;
        }

        public Body getBody() {
            return body;
        }

        public static class Header implements Serializable {
            /**
             * rspCode is an int and reads 0 until set.
             */
            private int rspCode;

            public void setRspCode(int rspCode) {
                this.rspCode = rspCode;
            }

            public int getRspCode() {
                return rspCode;
            }


        }

        public static class Body implements Serializable {
            private String FnTeamid;

            public String getFnTeamid() {
                return FnTeamid;
            }

            public void setFnTeamid(String fnTeamid) {
                FnTeamid = fnTeamid;
            }

        }

    }
}
