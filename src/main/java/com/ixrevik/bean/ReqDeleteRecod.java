/*
 * Envelope pairing a ReqHeader with a DeleteRecod body. Both are held by reference, so changing
 * the body after setBody changes what is sent.
 */
package com.ixrevik.bean;

/**
 * 删除财务记录 (deletefinancerecord): ReqHeader plus a DeleteRecod body.
 */
public class ReqDeleteRecod {

    private ReqHeader header;
    private DeleteRecod body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public DeleteRecod getBody() {
        return body;
    }

    public void setBody(DeleteRecod body) {
        this.body = body;
    }
}
