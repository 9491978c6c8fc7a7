/*
 * Read-only record pairing a video's id, link and preview picture with the home and visiting
 * teams' names and logos and the venue. No setters exist, so every value comes from outside
 * filling and defaults to null.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 比赛视频: the two teams, the place and the video.
 */
public class MyVideoBean implements Serializable {

    private String videoId;
    private String videoUrl;
    private String videoPic;
    private String address;
    private String homeTeamName;
    private String homeTeamLogo;
    private String visitTeamName;
    private String visitTeamLogo;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getAddress() {
        return address;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getVisitTeamName() {
        return visitTeamName;
    }

    public String getVisitTeamLogo() {
        return visitTeamLogo;
    }
}
