/*
 * Pairs a ReponeCode header with a PlayerScore body; like the other wrappers above, it has only
 * accessors and no construction logic.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class ScoreRank implements Serializable {
    private ReponeCode header;
    private PlayerScore body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public PlayerScore getBody() {
        return body;
    }

    public void setBody(PlayerScore body) {
        this.body = body;
    }
}
