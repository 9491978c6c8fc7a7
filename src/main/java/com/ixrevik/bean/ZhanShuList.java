/*
 * Carries one page of ZhanShu entries with paging and team data; it has only getters, so nothing
 * in this class assigns a field, and each stays null or zero unless set from outside.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 约战列表: one page of fight notices, the page count, the own team's strength and the member's
 * phone.
 */
public class ZhanShuList implements Serializable {

    private List<ZhanShu> list;
    private int pageCount;
    private int myScore;
    private String phoneNo;

    public List<ZhanShu> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getMyScore() {
        return myScore;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
}
