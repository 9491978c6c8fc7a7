/*
 * Response holder for advert slides: a header with the response code and a Body listing
 * StartImageInfo entries. getStartImgList returns null when no list came back.
 */
package com.ixrevik.update.bean;

import java.util.List;

/**
 * Response to getadvertimage: the slides.
 */
public class GetAdvertImageResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * 幻灯片列表.
     */
    public static class Body {

        private List<StartImageInfo> startImgList;

        public List<StartImageInfo> getStartImgList() {
            return startImgList;
        }
    }
}
