/*
 * Carries only the service name of the call, which can be set and read back.
 */
package com.ixrevik.update.bean;

import java.io.Serializable;

/**
 * 请求头 of the new requests.
 */
public class RequestHeaderInfo implements Serializable {

    private String serviceName;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
