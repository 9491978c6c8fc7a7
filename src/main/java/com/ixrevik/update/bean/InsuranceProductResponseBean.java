/*
 * Response holder for insurance products: a header with the response code and a Body whose list
 * holds one InsuranceProductInfo per product, or null if none came back.
 */
package com.ixrevik.update.bean;

import java.util.List;

/**
 * Response to getinsuranceproduct: the products on sale.
 */
public class InsuranceProductResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * 保险方案列表.
     */
    public static class Body {

        private List<InsuranceProductInfo> productList;

        public List<InsuranceProductInfo> getProductList() {
            return productList;
        }
    }
}
