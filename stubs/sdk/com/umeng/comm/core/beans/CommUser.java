/*
 * Stand-in for the Umeng community SDK's user bean. Written for this project from the way the
 * app uses it.
 */
package com.umeng.comm.core.beans;

/**
 * A community user: the app's member id, nickname, portrait URL and gender.
 */
public class CommUser {

    /** A user's gender. */
    public enum Gender {
        MALE, FEMALE
    }

    public String id;
    public String name;
    public String iconUrl;
    public Gender gender;

    public CommUser() {
    }

    public CommUser(String id) {
        this.id = id;
    }
}
