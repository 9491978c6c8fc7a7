/*
 * Write-only paging request; pageindex and pagesize are ints, so an unset one reads as 0 rather
 * than null.
 */
package com.ixrevik.bean;

/**
 * 账户历史 (getaccounthistory): the finance account and the page to fetch.
 */
public class TeamFinanceHistory {

    private String fnaccountid;
    private int pageindex;
    private int pagesize;

    public void setFnaccountid(String fnaccountid) {
        this.fnaccountid = fnaccountid;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
