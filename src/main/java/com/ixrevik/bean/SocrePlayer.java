/*
 * Serializable entry holding a rank kept as text, member and assist ids, an int flag named
 * IsWaiYuan, and nested GetScore and AssistPlayer objects. Fields are declared in between their
 * accessors, but each accessor reads or writes only its own field.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 评分最多用户信息
 */

public class SocrePlayer implements Serializable {

    private String rank;

    private String AssistId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    private String memberId;

    public int getIsWaiYuan() {
        return IsWaiYuan;
    }

    public void setIsWaiYuan(int isWaiYuan) {
        IsWaiYuan = isWaiYuan;
    }

    /**
     * Primitive int, so it is 0 unless set.
     */
    private int IsWaiYuan;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAssistId() {
        return AssistId;
    }

    public void setAssistId(String assistId) {
        AssistId = assistId;
    }

    public GetScore getGoalPlayer() {
        return goalPlayer;
    }

    public void setGoalPlayer(GetScore goalPlayer) {
        this.goalPlayer = goalPlayer;
    }

    /**
     * goalPlayer and assistPlayer start null; nothing here fills them.
     */
    private GetScore goalPlayer;
    private AssistPlayer assistPlayer;


    public AssistPlayer getAssistPlayer() {
        return assistPlayer;
    }

    public void setAssistPlayer(AssistPlayer assistPlayer) {
        this.assistPlayer = assistPlayer;
    }
}
