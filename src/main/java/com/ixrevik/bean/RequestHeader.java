/*
 * Request header holding one servicename string; it is not Serializable, and nothing here checks
 * that the value is set.
 */
package com.ixrevik.bean;

/**
 * 请求报文头
 * serviceName：必传  Service接口名称
 */
public class RequestHeader {
    private String servicename;

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getServicename() {
        return servicename;
    }
}
