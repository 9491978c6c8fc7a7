/*
 * Envelope of a ReqHeader and a Teams body shared by two calls. The setters replace whole objects,
 * so reusing the envelope means setting a new header or body.
 */
package com.ixrevik.bean;

/**
 * 球员列表与直播菜单 (getplayerlistbyteamid, canshowlivemenu): ReqHeader plus a Teams body.
 */
public class ReqPlayerList {

    private ReqHeader header;
    private Teams body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Teams getBody() {
        return body;
    }

    public void setBody(Teams body) {
        this.body = body;
    }
}
