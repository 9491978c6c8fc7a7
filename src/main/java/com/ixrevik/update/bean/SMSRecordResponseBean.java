/*
 * Header plus a Body wrapping the list of SMSOrderInfo purchase entries; only getters exist, so
 * the values come in from outside, and a list that is absent stays null.
 */
package com.ixrevik.update.bean;

import java.util.List;

/**
 * Response to searchhistoryorderinfo: the team's SMS orders.
 */
public class SMSRecordResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * 购买记录.
     */
    public static class Body {

        private List<SMSOrderInfo> orderList;

        public List<SMSOrderInfo> getOrderList() {
            return orderList;
        }
    }
}
