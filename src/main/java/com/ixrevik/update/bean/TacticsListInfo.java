/*
 * Carries one page of invitation entries with a page count, a score and a phone number, and is
 * Serializable. MyFightActivity copies getList into its own list. It keeps getPhoneNo and passes
 * it as the phone extra when it opens the create screen.
 */
package com.ixrevik.update.bean;

import java.io.Serializable;
import java.util.List;

public class TacticsListInfo implements Serializable {
    /**
     * MyFightActivity.dealData passes this straight to addAll, so it must be non-null when it
     * arrives there.
     */
    private List<TacticsInfo> list;
    private int pageCount;
    private int myScore;
    private String phoneNo;

    public List<TacticsInfo> getList() {
        return list;
    }

    public void setList(List<TacticsInfo> list) {
        this.list = list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getMyScore() {
        return myScore;
    }

    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
