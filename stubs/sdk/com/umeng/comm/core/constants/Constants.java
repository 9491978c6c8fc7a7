/*
 * Stand-in for the Umeng community SDK's global settings. Written for this project from the way
 * the app uses them; nothing reads them here.
 */
package com.umeng.comm.core.constants;

/**
 * Community-wide switches the app sets.
 */
public class Constants {

    /** Switched on by the app at start-up; kept only as a flag here. */
    public static boolean isCheck;

    private Constants() {
    }
}
