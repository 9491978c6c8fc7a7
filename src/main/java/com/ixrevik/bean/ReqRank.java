/*
 * Envelope of a ReqHeader and a Rank body covering several ranking calls and one config call,
 * chosen by the header's service name alone.
 */
package com.ixrevik.bean;

/**
 * 排行榜与筛选配置 (getplayer*rank220, addplayermatchrankcfg): ReqHeader plus a Rank body.
 */
public class ReqRank {

    private ReqHeader header;
    private Rank body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Rank getBody() {
        return body;
    }

    public void setBody(Rank body) {
        this.body = body;
    }
}
