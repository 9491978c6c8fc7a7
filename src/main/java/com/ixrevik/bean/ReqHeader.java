/*
 * Mutable holder of the single service name used by every Req envelope; it is null until set and
 * never checked here.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 请求头: the service name the server dispatches on.
 */
public class ReqHeader implements Serializable {

    private String servicename;

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }
}
