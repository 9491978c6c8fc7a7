/*
 * One bean covers both picture requests and their reply. An upload sets fileData and fileType, and
 * a deletion sets memberid and photoids. The reply is read through getFilePath and getIsValid.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 图片: an upload (base64 data and type) or a photo deletion; the reply gives the stored path.
 */
public class Image implements Serializable {

    private String fileData;
    private String fileType;
    private String memberid;
    private String photoids;
    private String filePath;
    /**
     * Null until a reply sets it; only a getter exposes it.
     */
    private String isValid;

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setPhotoids(String photoids) {
        this.photoids = photoids;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getIsValid() {
        return isValid;
    }
}
