/*
 * Holds one player's profile fields, match tallies and lineup state, all as plain fields with
 * getters and setters and Serializable support. Profile and tally values such as Height, Age and
 * MatchCount are Strings, so no arithmetic happens here. The lineup part keeps a touch position in
 * x and y and a moved position in xLeft and yTop. It also keeps the int markers isClick, apply and
 * isEnd, which callers set and read. Nothing in this class changes any of them on its own.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 球员实体类
 */
public class Player implements Serializable {

    /**
     * isClick starts at 0 and changes only through setIsClick.
     */
    private int isClick = 0;
    /**
     * userID
     */
    private String UserID;

    /**
     * UserID and the UserId further down are two distinct fields. Setting one leaves the other
     * unchanged.
     */
    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserID() {
        return UserID;
    }

    /**
     * Position
     */
    private String Position;

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getPosition() {
        return Position;
    }

    /**
     * BrithYear
     */
    private String BrithYear;

    public void setBrithYear(String BrithYear) {
        this.BrithYear = BrithYear;
    }

    public String getBrithYear() {
        return BrithYear;
    }

    /**
     * Height
     */
    private String Height;

    public void setHeight(String Height) {
        this.Height = Height;
    }

    public String getHeight() {
        return Height;
    }

    /**
     * Weight
     */
    private String Weight;

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }

    public String getWeight() {
        return Weight;
    }

    /**
     * Age
     */
    private String Age;

    public void setAge(String Age) {
        this.Age = Age;
    }

    public String getAge() {
        return Age;
    }

    /**
     * UserRole
     */
    private String UserRole;

    public void setUserRole(String UserRole) {
        this.UserRole = UserRole;
    }

    public String getUserRole() {
        return UserRole;
    }

    /**
     * PhoneNo
     */
    private String PhoneNo;

    public void setPhoneNo(String PhoneNo) {
        this.PhoneNo = PhoneNo;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    /**
     * Count
     */
    private String Count;

    /**
     * Count is a String like the other tallies, so a caller must parse it before doing any
     * arithmetic.
     */
    public void setCount(String Count) {
        this.Count = Count;
    }

    public String getCount() {
        return Count;
    }

    /**
     * MemberId
     */
    private String MemberId;

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public String getMemberId() {
        return MemberId;
    }

    /**
     * UserPic
     */
    private String UserPic;

    public void setUserPic(String UserPic) {
        this.UserPic = UserPic;
    }

    public String getUserPic() {
        return UserPic;
    }

    /**
     * Sequence
     */
    private String Sequence;

    /**
     * Sequence and RankIndex are Strings too. Ordering by them directly would be textual, where
     * "10" sorts before "9".
     */
    public void setSequence(String Sequence) {
        this.Sequence = Sequence;
    }

    public String getSequence() {
        return Sequence;
    }

    /**
     * RankIndex
     */
    private String RankIndex;

    public void setRankIndex(String RankIndex) {
        this.RankIndex = RankIndex;
    }

    public String getRankIndex() {
        return RankIndex;
    }

    // ------------------------------以下为阵容所需要使用-----------------------------------

    /**
     * 阵容布局是是否用
     */
    private int apply = 1;
    /**
     * 球衣号码
     */
    private String PlayerNumber;

    /**
     * apply starts at 1, unlike isClick and isEnd, which start at 0.
     */
    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    /**
     * PlayerName
     */
    private String PlayerName;

    public void setPlayerName(String PlayerName) {
        this.PlayerName = PlayerName;
    }

    public String getPlayerName() {
        return PlayerName;
    }

    /**
     * PlayerNumber is declared up beside apply, but its accessors sit here. As a String it keeps
     * leading zeros.
     */
    public void setPlayerNumber(String PlayerNumber) {
        this.PlayerNumber = PlayerNumber;
    }

    public String getPlayerNumber() {
        return PlayerNumber;
    }

    /**
     * PlayerLogo
     */
    private String PlayerLogo;

    public void setPlayerLogo(String PlayerLogo) {
        this.PlayerLogo = PlayerLogo;
    }

    public String getPlayerLogo() {
        return PlayerLogo;
    }

    /**
     * UserId
     */
    private String UserId;

    /**
     * UserId is separate from the UserID field above.
     */
    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * 比赛场次
     */
    private String MatchCount;

    public String getMatchCount() {
        return MatchCount;
    }

    public void setMatchCount(String matchCount) {
        MatchCount = matchCount;
    }

    /**
     * 出场次数
     */
    private String AttendanceCount;

    public String getAttendanceCount() {
        return AttendanceCount;
    }

    public void setAttendanceCount(String attendanceCount) {
        AttendanceCount = attendanceCount;
    }

    /**
     * 得分次数
     */
    private String ScoreCount;

    public String getScoreCount() {
        return ScoreCount;
    }

    public void setScoreCount(String scoreCount) {
        ScoreCount = scoreCount;
    }

    /**
     * 助攻次数
     */
    private String AssistCount;

    public String getAssistCount() {
        return AssistCount;
    }

    public void setAssistCount(String assistCount) {
        AssistCount = assistCount;
    }

    /**
     * MVP次数
     */
    private String MvpCount;

    public String getMvpCount() {
        return MvpCount;
    }

    public void setMvpCount(String mvpCount) {
        MvpCount = mvpCount;
    }

    /**
     * 出场率
     */
    private String AttendanceRate;

    /**
     * AttendanceRate is stored as a String. No rate is computed here from AttendanceCount and
     * MatchCount.
     */
    public String getAttendanceRate() {
        return AttendanceRate;
    }

    public void setAttendanceRate(String attendanceRate) {
        AttendanceRate = attendanceRate;
    }

    /**
     * 场次进球
     */
    private String UserMatchCount;

    public String getUserMatchCount() {
        return UserMatchCount;
    }

    public void setUserMatchCount(String userMatchCount) {
        UserMatchCount = userMatchCount;
    }

    /**
     * 点击结束之前x
     */
    private float x;

    /**
     * 点击结束之前y
     */
    private float y;


    /**
     * 移动后上边的y
     */
    private float yTop;

    /**
     * xLeft and yTop hold the position after a move. They are separate from x and y, which hold
     * the point before the touch ends, and the class does not relate the two pairs.
     */
    public float getyTop() {
        return yTop;
    }

    public void setyTop(float yTop) {
        this.yTop = yTop;
    }

    /**
     * 移动后左边的x
     */
    private float xLeft;

    public float getxLeft() {
        return xLeft;
    }

    public void setxLeft(float xLeft) {
        this.xLeft = xLeft;
    }

    /**
     * isEnd is an int that reads 0 until set and has no range check.
     */
    private int isEnd;


    /**
     * getX and getY follow x and y, while getxLeft and getyTop keep the lower-case first letter of
     * their field names.
     */
    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }


    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }


    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }
}
