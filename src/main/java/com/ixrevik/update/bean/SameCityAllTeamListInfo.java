/*
 * One page of results: teamList and msgList sit side by side, and one answer may fill either list
 * and leave the other null, while pageCount gives the number of pages.
 */
package com.ixrevik.update.bean;

import java.util.List;

/**
 * A page of same-city teams or chat users, with the page count.
 */
public class SameCityAllTeamListInfo {

    private List<SameCityAllTeamInfo> teamList;
    private List<SameCityAllTeamMsgInfo> msgList;
    private int pageCount;

    public List<SameCityAllTeamInfo> getTeamList() {
        return teamList;
    }

    public List<SameCityAllTeamMsgInfo> getMsgList() {
        return msgList;
    }

    public int getPageCount() {
        return pageCount;
    }
}
