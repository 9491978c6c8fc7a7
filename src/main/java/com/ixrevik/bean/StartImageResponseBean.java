/*
 * Holds a start image response: a ReponeCode header and a body with the image URL, an integer
 * needUpdate value and a creation time string.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class StartImageResponseBean implements Serializable {

    private ReponeCode header;

    private Body body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Inner class, so serializing a Body also writes its enclosing StartImageResponseBean.
     */
    public class Body implements Serializable{

        private String imageUrl;
        /**
         * Primitive, so it reads 0 when never set.
         */
        private int needUpdate;

        private String createOn;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(int needUpdate) {
            this.needUpdate = needUpdate;
        }

        public String getCreateOn() {
            return createOn;
        }

        public void setCreateOn(String createOn) {
            this.createOn = createOn;
        }

    }

}
