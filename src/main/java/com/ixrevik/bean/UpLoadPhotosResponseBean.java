/*
 * Read-only reply; the path sits at body.filePath, so callers check getBody() for null before
 * reading it.
 */
package com.ixrevik.bean;

/**
 * 上传图片返回 (uploadpic): the stored file's path.
 */
public class UpLoadPhotosResponseBean {

    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
