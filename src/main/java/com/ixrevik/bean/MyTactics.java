/*
 * Pairs a total support count, held as a String, with the list of Tactics it counts. The two are
 * set separately, and nothing keeps the count in step with the list.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class MyTactics implements Serializable {
    /**
     * 我发表的战术总得赞数
     */
    private String supportCount;

    public String getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(String supportCount) {
        this.supportCount = supportCount;
    }

    /**
     * 我发表的战术
     */
    private List<Tactics> myTactics;

    public List<Tactics> getMyTactics() {
        return myTactics;
    }

    public void setMyTactics(List<Tactics> myTactics) {
        this.myTactics = myTactics;
    }

}
