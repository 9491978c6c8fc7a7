/*
 * Pairs a response header with a Body that wraps the list of SMSProductInfo packages; with getters
 * only, both are filled from outside and stay null until then.
 */
package com.ixrevik.update.bean;

import java.util.List;

/**
 * Response to getteamsmsproduct: the SMS packages on sale.
 */
public class SMSProductResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * 短信套餐列表.
     */
    public static class Body {

        private List<SMSProductInfo> productList;

        public List<SMSProductInfo> getProductList() {
            return productList;
        }
    }
}
