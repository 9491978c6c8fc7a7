/*
 * Read-only insured person of an order: name, id number, mobile and email. Field and getter names
 * keep their underscores, as in getId_number.
 */
package com.ixrevik.update.bean;

import java.io.Serializable;

/**
 * 被保险人 of an insurance order.
 */
public class InsuredPersonInfo implements Serializable {

    private String name;
    private String id_number;
    private String mobile_number;
    private String email;

    public String getName() {
        return name;
    }

    public String getId_number() {
        return id_number;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getEmail() {
        return email;
    }
}
