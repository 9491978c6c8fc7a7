/*
 * Holds one points-mall exchange order as plain data: the team and user making it, the item and
 * quantity, the delivery contact and address, the shipping details, audit fields, and the item's
 * name and picture. Every field is a String that starts as null and is read and written only
 * through its paired accessor. The class has no logic of its own and implements Serializable so
 * instances can be written to an object stream.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure. Adding, removing or retyping a field therefore makes previously serialized instances
 * fail to deserialize.
 */
public class ExchangeGoods implements Serializable {
    //订单号
    private String ID;
    //球队ID
    private String TeamId;
    //用户ID
    private String UserId;
    //兑换商品ID
    private String PoMallId;
    //兑换数量
    private String ExChangeCount;
    //名称
    private String AddName;
    //电话
    private String AddPhone;
    //省份
    private String ProVince;
    //城市
    private String CityName;
    //地区
    private String District;
    /**
     * Like the other fields, it is a String defaulting to null. Its accessors follow the field's
     * exact mixed-case spelling: getAddResses and setAddResses.
     */
    private String AddResses;
    //快递公司
    private String ExpressName;
    //快递方式
    private String ExpressType;
    //快递单号
    private String CourierNumber;

    /**
     * The audit fields from here through IsDel are kept as raw Strings. Nothing in the class
     * parses the time values or checks what the deletion flag holds.
     */
    private String CreateBy;
    private String CreateOn;
    private String ModifyBy;
    private String ModifyOn;
    private String IsDel;
    //商品名称
    private String MallName;
    //商品图片路径
    private String MallPicture;

    /**
     * Accessors are plain pass-throughs with no validation, so a getter returns null for any field
     * never set.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTeamId() {
        return TeamId;
    }

    /**
     * Setter parameters are lower-camel while fields are capitalized, so the assignment needs no
     * this qualifier. Only setID, whose parameter shares the field's name, uses this.
     */
    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getPoMallId() {
        return PoMallId;
    }

    public void setPoMallId(String poMallId) {
        PoMallId = poMallId;
    }

    public String getExChangeCount() {
        return ExChangeCount;
    }

    /**
     * The quantity is stored as text. Code that adds or compares quantities must parse it and
     * handle null or non-numeric values itself.
     */
    public void setExChangeCount(String exChangeCount) {
        ExChangeCount = exChangeCount;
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

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public String getExpressType() {
        return ExpressType;
    }

    public void setExpressType(String expressType) {
        ExpressType = expressType;
    }

    public String getCourierNumber() {
        return CourierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        CourierNumber = courierNumber;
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

    public String getMallName() {
        return MallName;
    }

    public void setMallName(String mallName) {
        MallName = mallName;
    }

    public String getMallPicture() {
        return MallPicture;
    }

    public void setMallPicture(String mallPicture) {
        MallPicture = mallPicture;
    }
}
