/*
 * Request holder for advert slides: a header and a Body whose int advertType picks the slide set.
 * If setAdvertType is never called, the type stays 0.
 */
package com.ixrevik.update.bean;

/**
 * Request for the advert slides (getadvertimage); type 2 is the home page.
 */
public class GetAdvertImageRequestBean {

    private RequestHeaderInfo header;
    private Body body;

    public void setHeader(RequestHeaderInfo header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * 广告类型.
     */
    public static class Body {

        private int advertType;

        public void setAdvertType(int advertType) {
            this.advertType = advertType;
        }
    }
}
