/*
 * Read-only response wrapper around one Address; it has no setter, so deserialization fills it.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 收货地址: the member's saved delivery address.
 */
public class DataAddress implements Serializable {

    private Address userAddress;

    public Address getUserAddress() {
        return userAddress;
    }
}
