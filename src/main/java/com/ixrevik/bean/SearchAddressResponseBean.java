/*
 * Field-list reply that is also cached. Beside the decoded body, the outer object carries its team
 * and an expiry stamp, and Serializable on it and on both nested classes lets the whole tree be
 * written and restored.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 场地列表返回: the fields; the screen caches the whole reply with its team and an expiry stamp.
 */
public class SearchAddressResponseBean implements Serializable {

    private String teamId;
    // 缓存失效时间, yyyyMMddHHmmss
    private String strTimeStamp;
    private Body body;

    /**
     * Set with no getter, so the team is stored with the cached entry but never read back through
     * this class.
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * The stamp is fixed-width digits, so two stamps order the same way as text as they do as
     * numbers; it is returned unparsed.
     */
    public String getStrTimeStamp() {
        return strTimeStamp;
    }

    public void setStrTimeStamp(String strTimeStamp) {
        this.strTimeStamp = strTimeStamp;
    }

    public Body getBody() {
        return body;
    }

    public static class Body implements Serializable {
        private List<FieldList> fieldList;

        public List<FieldList> getFieldList() {
            return fieldList;
        }
    }

    /**
     * 场地: id, name and address.
     */
    public static class FieldList implements Serializable {
        private String id;
        private String name;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
