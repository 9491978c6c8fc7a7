/*
 * Shared constants: the service base address and a key string.
 */
package com.ixrevik.update.srevice;

public class ServerURL {

    public static final String URL = "http://service-host.example/";
    public static final String SecretKey = "YOUR_SECRET_KEY";

}
