/*
 * Serializable response body that holds an invitation-button flag, a list of RankConditionList
 * entries and a teamCreateTime string, in addition to BaseClass members.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class RankConditionResponseBody extends BaseClass implements Serializable {
    /**
     * 邀请按钮是否显示
     * 1:显示，0：不显示
     */
    private int isShowInvitation;

    private List<RankConditionList> list;

    /**
     * Kept as a raw string; no date parsing or format check happens here.
     */
    private String teamCreateTime;

    /**
     * Returns the int default 0 until a setter runs, which by the flag's convention means hidden.
     */
    public int getIsShowInvitation() {
        return isShowInvitation;
    }

    public void setIsShowInvitation(int isShowInvitation) {
        this.isShowInvitation = isShowInvitation;
    }

    public List<RankConditionList> getList() {
        return list;
    }

    public void setList(List<RankConditionList> list) {
        this.list = list;
    }

    public String getTeamCreateTime() {
        return teamCreateTime;
    }

    public void setTeamCreateTime(String teamCreateTime) {
        this.teamCreateTime = teamCreateTime;
    }
}
