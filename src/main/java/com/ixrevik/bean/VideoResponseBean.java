/*
 * Holds three lists of MyVideoBean (all videos, current-city videos and the user's own), page
 * counts for the first two, and an int hasMyVideo value. The fields are independent; nothing
 * derives a page count from a list size or hasMyVideo from myVideoInfo.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class VideoResponseBean implements Serializable{
    private int allPageCount;
    /**
     * Lists are kept by reference, so a caller that modifies a returned list changes this object's
     * contents.
     */
    private List<MyVideoBean> allVideoInfo;
    private int currentCityPageCount;
    private List<MyVideoBean> currentCityVideoInfo;
    /**
     * hasMyVideo is an int rather than a boolean; it is 0 until set, and no method restricts its
     * values.
     */
    private int hasMyVideo;
    private List<MyVideoBean> myVideoInfo;

    public List<MyVideoBean> getMyVideoInfo() {
        return myVideoInfo;
    }

    public void setMyVideoInfo(List<MyVideoBean> myVideoInfo) {
        this.myVideoInfo = myVideoInfo;
    }

    public int getHasMyVideo() {
        return hasMyVideo;
    }

    public void setHasMyVideo(int hasMyVideo) {
        this.hasMyVideo = hasMyVideo;
    }

    public List<MyVideoBean> getCurrentCityVideoInfo() {
        return currentCityVideoInfo;
    }

    public void setCurrentCityVideoInfo(List<MyVideoBean> currentCityVideoInfo) {
        this.currentCityVideoInfo = currentCityVideoInfo;
    }

    public int getCurrentCityPageCount() {
        return currentCityPageCount;
    }

    public void setCurrentCityPageCount(int currentCityPageCount) {
        this.currentCityPageCount = currentCityPageCount;
    }

    public List<MyVideoBean> getAllVideoInfo() {
        return allVideoInfo;
    }

    public void setAllVideoInfo(List<MyVideoBean> allVideoInfo) {
        this.allVideoInfo = allVideoInfo;
    }

    public int getAllPageCount() {
        return allPageCount;
    }

    public void setAllPageCount(int allPageCount) {
        this.allPageCount = allPageCount;
    }
}
