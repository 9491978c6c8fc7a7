/*
 * Read-only goods entry of the points mall, filled by deserialization. It holds the id and name,
 * which points kind the item costs and how many, list and detail pictures, a description, an
 * external link, and whether it can be bought.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 积分商城的商品.
 */
public class Goods implements Serializable {

    private String ID;
    private String name;
    // "0" 部落贝, "1" 球员贝
    private String mallType;
    /**
     * A String, so any arithmetic on the price needs parsing first.
     */
    private String needPoints;
    private String picture;
    private String detailPic;
    private String detailDesc;
    private String officialUrl;
    private boolean canBuy;

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getMallType() {
        return mallType;
    }

    public String getNeedPoints() {
        return needPoints;
    }

    public String getPicture() {
        return picture;
    }

    public String getDetailPic() {
        return detailPic;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public boolean isCanBuy() {
        return canBuy;
    }
}
