/*
 * Wraps a has-next-match flag, kept as a string, and the list of NextMatch entries, with getters
 * and setters that pass both through unchanged.
 */
package com.ixrevik.newmatch.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:最接下来的情况
 */
public class NextMatchInfor implements Serializable {
   private String HasNextMatch;
    /**
     * The list stays null until set and is returned itself, not as a copy.
     */
    private List<NextMatch>NextMatch;

    public String getHasNextMatch() {
        return HasNextMatch;
    }

    public void setHasNextMatch(String hasNextMatch) {
        HasNextMatch = hasNextMatch;
    }

    public List<NextMatch> getNextMatch() {
        return NextMatch;
    }

    public void setNextMatch(List<NextMatch> nextMatch) {
        NextMatch = nextMatch;
    }
}
