/*
 * Reply wrapper whose header has no getter, so callers reach only the body. getMatchCommentList()
 * returns null unless filled, so check it before iterating.
 */
package com.ixrevik.bean;

import java.util.List;

/**
 * 比赛评论列表 (getmatchcomment).
 */
public class MatchReviewResponseBean {

    private ReponeCode header;
    private Body body;

    public Body getBody() {
        return body;
    }

    /**
     * Static, so it can also be parsed on its own from the body JSON.
     */
    public static class Body {
        private List<ReViewListBean> matchCommentList;

        public List<ReViewListBean> getMatchCommentList() {
            return matchCommentList;
        }
    }
}
