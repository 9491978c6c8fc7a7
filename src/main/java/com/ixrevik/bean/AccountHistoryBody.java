/*
 * Read-only response body holding one page of AccountHistoryItemBean entries and the total page
 * count; there are no setters, so deserialization fills both.
 */
package com.ixrevik.bean;

import java.util.List;

/**
 * 球队财务历史: one page of account changes and the number of pages.
 */
public class AccountHistoryBody {

    private int pageCount;
    private List<AccountHistoryItemBean> historyList;

    public int getPageCount() {
        return pageCount;
    }

    public List<AccountHistoryItemBean> getHistoryList() {
        return historyList;
    }
}
