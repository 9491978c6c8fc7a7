/*
 * Request envelope pairing a ReqHeader with a ForeignAidBoy body; it has only setters, so nothing
 * in this class reads the fields back.
 */
package com.ixrevik.newmatch.bean;

import com.ixrevik.bean.ReqHeader;

/**
 * Request opening a foreign-aid invitation for a match (addinvitationwaiyuan).
 */
public class ForeignAid {

    private ReqHeader header;
    private ForeignAidBoy body;

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public void setBody(ForeignAidBoy body) {
        this.body = body;
    }
}
