package com.ixrevik.newsamecity.bean;

import java.util.List;

/**
 * A page of same-city teams (gethomecityteamlist) with the page count.
 */
public class SameCityBean {

    private List<SameCityTeamList> teamList;
    private int pageCount;

    public List<SameCityTeamList> getTeamList() {
        return teamList;
    }

    public int getPageCount() {
        return pageCount;
    }
}
