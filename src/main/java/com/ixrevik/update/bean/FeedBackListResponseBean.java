/*
 * Response holder for the member's feedback list: a header with the response code and a Body whose
 * list holds one FeedBackInfo per feedback. Each entry pairs the member's text, time and picture
 * string with the answer's text and time, all returned as stored.
 */
package com.ixrevik.update.bean;

import java.util.List;

/**
 * Response to getmemberfeedbackinfolist.
 */
public class FeedBackListResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * The member's feedback list.
     */
    public static class Body {

        /**
         * Null when the body came without a list, so check it before iterating.
         */
        private List<FeedBackInfo> feedBackList;

        public List<FeedBackInfo> getFeedBackList() {
            return feedBackList;
        }

        /**
         * One feedback with its answer, if any.
         */
        public static class FeedBackInfo {

            private String feedContent;
            private String feedCreateOn;
            private String feedPicUrls;
            private String answerContext;
            private String answerCreateOn;

            public String getFeedContent() {
                return feedContent;
            }

            public String getFeedCreateOn() {
                return feedCreateOn;
            }

            public String getFeedPicUrls() {
                return feedPicUrls;
            }

            public String getAnswerContext() {
                return answerContext;
            }

            public String getAnswerCreateOn() {
                return answerCreateOn;
            }
        }
    }
}
