/*
 * Serializable holder for a single player name, with a getter and a setter.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class AssistPlayer implements Serializable {

    private String PlayerName;
    public String getPlayerName() {
        return PlayerName;
    }

    public void setPlayerName(String playerName) {
        PlayerName = playerName;
    }

}
