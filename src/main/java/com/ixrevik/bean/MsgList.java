/*
 * Describes one message: its team, user and match ids, int type and priority codes, display text,
 * a redirect target and creation and update fields. It implements Serializable so instances can go
 * through Java serialization, and every field is reached through a plain getter and setter with no
 * checks.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 描述：消息实体类
 */
public class MsgList implements Serializable {
    private String Id;
    private String TeamId;// 俱乐部ID
    private String UserId;// 人ID
    private String MatchId;// 活动或者比赛ID
    /**
     * MsgType, Priority, ReadCount and IsDelete are ints with no range checks. Unset, they read as
     * 0, so a message that was never marked reads as IsDelete 0.
     */
    private int MsgType;// 消息类型
    private int Priority;// 优先级
    private String Picture;// 消息图片
    private String Title;// 标题
    private String Style;// 模板
    private String Description;// 描述
    private int ReadCount;// 阅读量
    private int IsDelete;// 删除标记
    /**
     * Dates are kept as Strings, so this class does no parsing or format checking. Comparing them
     * here would be textual, which matches time order only if every value uses the same
     * fixed-width format.
     */
    private String StartTime;// 开始日期
    private String EndTime;// 结束日期
    /**
     * RedirectUrl, RedirectParam, RedirectTitle and RedirectId are stored independently. Nothing
     * here checks that they are set together or agree.
     */
    private String RedirectUrl;// 超链接
    private String RedirectParam;// 参数
    private String RedirectTitle;// 跳转表标记
    private String RedirectId; //跳转表ID
    private String CreateBy;// 创建人
    private String CreateOn;// 创建日期
    private String ModifyBy;// 更新人
    private String ModifyOn;// 更新日期
    /**
     * MsgItemType is a separate int code from MsgType. Both default to 0, and setting one leaves
     * the other unchanged.
     */
    private int MsgItemType;

    public int getMsgItemType() {
        return MsgItemType;
    }

    /**
     * The setters give their parameters lower-camel-case names while the fields start with a
     * capital. The plain assignment therefore reaches the field without needing this.
     */
    public void setMsgItemType(int msgItemType) {
        MsgItemType = msgItemType;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    /**
     * UserId is the person field. It is independent of CreateBy and ModifyBy, which are set
     * separately.
     */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getStyle() {
        return Style;
    }

    public void setStyle(String style) {
        Style = style;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int readCount) {
        ReadCount = readCount;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        RedirectUrl = redirectUrl;
    }

    public String getRedirectParam() {
        return RedirectParam;
    }

    public void setRedirectParam(String redirectParam) {
        RedirectParam = redirectParam;
    }

    public String getRedirectTitle() {
        return RedirectTitle;
    }

    public void setRedirectTitle(String redirectTitle) {
        RedirectTitle = redirectTitle;
    }

    public String getRedirectId() {
        return RedirectId;
    }

    public void setRedirectId(String redirectId) {
        RedirectId = redirectId;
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


}
