package com.ixrevik.newmatch.bean;

import java.io.Serializable;

/**
 * Pairs a has-last-match flag, kept as text, with the LastMatch it refers to, passing both through
 * unchanged accessors; NewHomeBean holds one as lastMatchInfo.
 */
public class LastMatchInfor implements Serializable {
    private String HasLastMatch;
    private LastMatch LastMatch;

    public String getHasLastMatch() {
        return HasLastMatch;
    }

    public void setHasLastMatch(String hasLastMatch) {
        HasLastMatch = hasLastMatch;
    }

    public com.ixrevik.newmatch.bean.LastMatch getLastMatch() {
        return LastMatch;
    }

    public void setLastMatch(com.ixrevik.newmatch.bean.LastMatch lastMatch) {
        LastMatch = lastMatch;
    }
}
