/*
 * Groups a fee amount with the players it applies to, held both as an id string and as a Player
 * list, plus a payment flag and a position index.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeeList implements Serializable {
    private String money;
    private String playerIds;
    /**
     * Starts at "1", which the getter comment marks as unpaid, so a new FeeList counts as unpaid
     * until it is set to "0".
     */
    private String isPayed = "1";
    /**
     * Public and initialised to an empty list, so it is only null if a caller passes null to
     * setPlayerList.
     */
    public List<Player> playerList = new ArrayList<Player>();

    public List<Player> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(List<Player> playerList) {
        this.playerList = playerList;
    }

    private int indexPostion;

    public int getIndexPostion() {
        return indexPostion;
    }

    public void setIndexPostion(int indexPostion) {
        this.indexPostion = indexPostion;
    }

    //1：未支付；0：已支付
    public String getIsPayed() {
        return isPayed;
    }

    public void setIsPayed(String isPayed) {
        this.isPayed = isPayed;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPlayerIds() {
        return playerIds;
    }

    public void setPlayerIds(String playerIds) {
        this.playerIds = playerIds;
    }
}
