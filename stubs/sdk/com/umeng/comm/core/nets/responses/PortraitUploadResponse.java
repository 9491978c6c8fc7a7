/*
 * Stand-in for the Umeng community SDK's answer to a portrait upload. Written for this project
 * from the way the app reads it.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

/**
 * The outcome of a portrait upload, with the uploaded portrait's URL (null when none).
 */
public class PortraitUploadResponse extends Response {

    public String mIconUrl;
}
