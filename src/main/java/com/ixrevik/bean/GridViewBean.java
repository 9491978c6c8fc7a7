/*
 * Mutable pair of an icon and a label for one grid cell; imageId is an int resource id, not a
 * picture address.
 */
package com.ixrevik.bean;

/**
 * 球队页九宫格的一项: an icon resource and its label.
 */
public class GridViewBean {

    private int imageId;
    private String txt;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
