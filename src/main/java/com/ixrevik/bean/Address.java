/*
 * Serializable postal address record: an id, user and member ids, recipient name and phone,
 * province, city, district and street text, creation and modification stamps, and a deletion
 * marker. Every field is a String with plain accessors, and nothing is validated or derived.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class Address implements Serializable{

    private String ID;
    private String UserId;
    private String AddName;
    private String AddPhone;
    private String ProVince;
    private String CityName;
    private String District;
    private String AddResses;
    private String CreateBy;
    /**
     * Creation and modification stamps are kept as plain text; nothing here parses them as dates.
     */
    private String CreateOn;
    private String ModifyBy;
    private String ModifyOn;
    /**
     * The deletion marker is text, not a boolean, and nothing in this class reads a meaning from
     * it.
     */
    private String IsDel;
    /**
     * Kept separately from UserId; the class does not tie the two together.
     */
    private String memberId;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAddName() {
        return AddName;
    }

    public void setAddName(String addName) {
        AddName = addName;
    }

    public String getAddPhone() {
        return AddPhone;
    }

    public void setAddPhone(String addPhone) {
        AddPhone = addPhone;
    }

    public String getProVince() {
        return ProVince;
    }

    public void setProVince(String proVince) {
        ProVince = proVince;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getAddResses() {
        return AddResses;
    }

    public void setAddResses(String addResses) {
        AddResses = addResses;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    public String getModifyBy() {
        return ModifyBy;
    }

    public void setModifyBy(String modifyBy) {
        ModifyBy = modifyBy;
    }

    public String getModifyOn() {
        return ModifyOn;
    }

    public void setModifyOn(String modifyOn) {
        ModifyOn = modifyOn;
    }

    public String getIsDel() {
        return IsDel;
    }

    public void setIsDel(String isDel) {
        IsDel = isDel;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
