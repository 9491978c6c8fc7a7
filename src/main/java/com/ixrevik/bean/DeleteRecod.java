/*
 * Write-only request body naming a finance record by recordId and the acting member by memberId;
 * it carries nothing else.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * Body of deletefinancerecord: the finance record to delete and who deletes it.
 */
public class DeleteRecod implements Serializable {

    private String memberId;
    private String recordId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
