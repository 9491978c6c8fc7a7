/*
 * One advert slide, read only through getters; each value is the raw text received, so imgurl and
 * rediecturl are not checked as addresses here.
 */
package com.ixrevik.update.bean;

/**
 * An advert slide: id, picture url and the link it opens ("wsq" opens the community).
 */
public class StartImageInfo {

    private String imgid;
    private String imgurl;
    private String rediecturl;

    public String getImgid() {
        return imgid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getRediecturl() {
        return rediecturl;
    }
}
