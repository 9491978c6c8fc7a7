/*
 * One bean serves the points exchange both ways. The setters fill the goods id, the acting member,
 * the team and the count. They also fill a delivery address split into name, phone, province,
 * city, district and street. The reply is read back only through getIsValid. Every value is a
 * String, so the count travels as text.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 积分兑换: the goods, the count and the delivery address; the reply tells isValid.
 */
public class ExchangeMall implements Serializable {

    private String mallid;
    private String memberId;
    private String teamid;
    private String exChangeCount;
    private String addName;
    private String addPhone;
    private String proVince;
    private String cityName;
    private String district;
    private String addResses;
    // "1" 兑换成功
    private String isValid;

    public void setMallid(String mallid) {
        this.mallid = mallid;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public void setExChangeCount(String exChangeCount) {
        this.exChangeCount = exChangeCount;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public void setAddPhone(String addPhone) {
        this.addPhone = addPhone;
    }

    public void setProVince(String proVince) {
        this.proVince = proVince;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddResses(String addResses) {
        this.addResses = addResses;
    }

    /**
     * Null until a reply sets it, so comparing with the literal first treats a missing value as no
     * success.
     */
    public String getIsValid() {
        return isValid;
    }
}
