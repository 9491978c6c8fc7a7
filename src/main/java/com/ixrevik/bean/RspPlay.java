/*
 * Carries a validity flag kept as a String and a list of Player entries; the list stays null until
 * setMatchList runs, and the setters store references unchanged.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class RspPlay implements Serializable {
    private String isValid;
    private List<Player> matchList;

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public List<Player> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<Player> matchList) {
        this.matchList = matchList;
    }
}
