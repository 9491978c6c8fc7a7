/*
 * Wraps one list of MsgIntentBean items, kept by reference and null until set.
 */
package com.ixrevik.bean;

import java.util.List;

public class IntentsBean {
    private List<MsgIntentBean> intents;

    public List<MsgIntentBean> getIntents() {
        return intents;
    }

    public void setIntents(List<MsgIntentBean> intents) {
        this.intents = intents;
    }
}
