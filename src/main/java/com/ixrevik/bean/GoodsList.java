/*
 * Carries a points-mall listing: the account's and the team's point totals as Strings, and the
 * list of Goods available for exchange.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsList implements Serializable {
    //账户积分
    private String accountPoints;
    //队积分
    private String teamPoints;
    //积分商品列表
    private List<Goods> pointsMallList;

    public String getTeamPoints() {
        return teamPoints;
    }

    public void setTeamPoints(String teamPoints) {
        this.teamPoints = teamPoints;
    }

    public String getAccountPoints() {
        return accountPoints;
    }

    public void setAccountPoints(String accountPoints) {
        this.accountPoints = accountPoints;
    }

    /**
     * Returns the stored list itself, or null when none was set. Points are not checked against
     * item costs here.
     */
    public List<Goods> getPointsMallList() {
        return pointsMallList;
    }

    public void setPointsMallList(List<Goods> pointsMallList) {
        this.pointsMallList = pointsMallList;
    }
}
