/*
 * Plain data holder for one tag record. Every field is a String, so IDs, the delete flag and the
 * creation time are stored exactly as received, with no parsing. An instance starts either empty
 * or with just an ID and a name, and callers fill the rest through the setters.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class TagList implements Serializable {

    private String ID;

    private String AddUserId;
    private String TeamId;
    private String TagId;
    private String TagType;
    private String IsDelete;
    private String CreateBy;
    private String CreateOn;

    private String TagName;

    public TagList(){

    }
    /**
     * Sets only TagId and TagName; every other field stays null.
     */
    public TagList(String tagId,String tagName){
        this.TagId=tagId;
        this.TagName=tagName;
    }

    public String getTagId() {
        return TagId;
    }

    public void setTagId(String tagId) {
        TagId = tagId;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        // The parameter has the same name as the field, so the this. prefix is required; without
        // it the assignment would only overwrite the parameter.
        this.ID = ID;
    }

    public String getAddUserId() {
        return AddUserId;
    }

    public void setAddUserId(String addUserId) {
        AddUserId = addUserId;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public String getTagType() {
        return TagType;
    }

    public void setTagType(String tagType) {
        TagType = tagType;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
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

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }
}
