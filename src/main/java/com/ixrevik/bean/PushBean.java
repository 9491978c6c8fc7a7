/*
 * Read-only notification payload: pageName picks the screen to open, teamId its team, and model
 * the key and value pairs turned into extras.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推送内容: the "data" of a notification, naming the page to open and the extras to give it.
 */
public class PushBean implements Serializable {

    private String teamId;
    private String pageName;
    // 财务记录类型, 16 比赛, 2 或 4 队费
    private int type;
    private List<Model> model;

    public String getTeamId() {
        return teamId;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * A primitive int, so an absent type reads as 0 and cannot be told apart from a sent 0.
     */
    public int getType() {
        return type;
    }

    public List<Model> getModel() {
        return model;
    }

    /**
     * One intent extra; "type" is given as an int, every other key as text.
     */
    public static class Model implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
