/*
 * Stand-in for the Umeng community SDK's answer to a request. Written for this project from the
 * way the app reads it.
 */
package com.umeng.comm.core.nets;

/**
 * The outcome of one community request; errCode 0 is success.
 */
public class Response {

    public int errCode;
}
