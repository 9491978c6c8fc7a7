/*
 * Holds an image response: a Header with a numeric code, and a Body with a validity String and a
 * list of Matchphotos records. Accessors only store and return fields, keeping objects and lists
 * by reference. Header and Body are inner classes tied to an enclosing bean, while Matchphotos is
 * static.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class ImageResponseBean implements Serializable {

    private Header header;
    private Body body;

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Header getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Not static, so each Header holds a reference to its enclosing ImageResponseBean. It can only
     * be made as bean.new Header(), and it is serialized together with that bean.
     */
    public class Header implements Serializable {

        private int rspCode;

        public void setRspCode(int rspCode) {
            this.rspCode = rspCode;
        }

        public int getRspCode() {
            return rspCode;
        }
    }

    /**
     * An inner class like Header, with the same need for an enclosing instance.
     */
    public class Body implements Serializable {

        /**
         * Held as a String, not a boolean, so its value is returned as set and reads null when
         * unset.
         */
        private String isValid;
        private List<Matchphotos> matchphotos;


        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setMatchphotos(List<Matchphotos> matchphotos) {
            this.matchphotos = matchphotos;
        }

        public List<Matchphotos> getMatchphotos() {
            return matchphotos;
        }
    }

    public static class Matchphotos implements Serializable {

        /**
         * filePath, isEnd and apply sit beside the photo fields in one object; the photo setters
         * leave them untouched.
         */
        private String Id;
        private String MatchId;
        private String PhotoUrl;
        private int IsDel;
        private String CreateBy;
        private String CreateOn;
        private String ModifyBy;
        private String ModifyOn;


        private String filePath;// 本地文件地址
        /**
         * Starts as "1" for every new Matchphotos, and apply starts at 0; both keep these values
         * until a setter changes them.
         */
        private String isEnd = "1";

        private int apply = 0;

        public int getApply() {
            return apply;
        }

        public void setApply(int apply) {
            this.apply = apply;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(String isEnd) {
            this.isEnd = isEnd;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setMatchId(String MatchId) {
            this.MatchId = MatchId;
        }

        public void setPhotoUrl(String PhotoUrl) {
            this.PhotoUrl = PhotoUrl;
        }

        public void setIsDel(int IsDel) {
            this.IsDel = IsDel;
        }

        public void setCreateBy(String CreateBy) {
            this.CreateBy = CreateBy;
        }

        public void setCreateOn(String CreateOn) {
            this.CreateOn = CreateOn;
        }

        public void setModifyBy(String ModifyBy) {
            this.ModifyBy = ModifyBy;
        }

        public void setModifyOn(String ModifyOn) {
            this.ModifyOn = ModifyOn;
        }

        public String getId() {
            return Id;
        }

        public String getMatchId() {
            return MatchId;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public int getIsDel() {
            return IsDel;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public String getCreateOn() {
            return CreateOn;
        }

        public String getModifyBy() {
            return ModifyBy;
        }

        public String getModifyOn() {
            return ModifyOn;
        }
    }
}
