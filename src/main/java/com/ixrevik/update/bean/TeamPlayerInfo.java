/*
 * Describes one team member from a team player list: identity, phone, role, picture, body
 * measures, position and shirt number as strings, plus two int fields. Setters assign directly
 * with no conversion or validation. Values that look numeric, such as Age, Height or Weight,
 * therefore stay exactly as the text they were given.
 */
package com.ixrevik.update.bean;

public class TeamPlayerInfo {

    private String Weight;
    private String Age;
    private String Height;
    private String UserID;
    private String PhoneNo;
    private String PlayerName;
    private String UserRole;
    private String UserPic;
    /**
     * PlayerNumber keeps the number as text while PlayerNumber2 keeps an int; the two have
     * separate setters, so nothing keeps them in step.
     */
    private String PlayerNumber;
    private String Position;
    private int PlayerNumber2;
    /**
     * An int flag that stays 0 until setIsSignUp is called; no value is checked or interpreted
     * here.
     */
    private int IsSignUp;

    public int getIsSignUp() {
        return IsSignUp;
    }

    public void setIsSignUp(int isSignUp) {
        IsSignUp = isSignUp;
    }

    public int getPlayerNumber2() {
        return PlayerNumber2;
    }

    public void setPlayerNumber2(int playerNumber2) {
        PlayerNumber2 = playerNumber2;
    }


    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    /**
     * From here on, setter parameters share the capitalised field names, so this. is needed to
     * reach the field. The setters above use lowercase parameters and assign without it.
     */
    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setPhoneNo(String PhoneNo) {
        this.PhoneNo = PhoneNo;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPlayerName(String PlayerName) {
        this.PlayerName = PlayerName;
    }

    public String getPlayerName() {
        return PlayerName;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getPosition() {
        return Position;
    }

    public void setPlayerNumber(String PlayerNumber) {
        this.PlayerNumber = PlayerNumber;
    }

    public String getPlayerNumber() {
        return PlayerNumber;
    }

    public void setUserRole(String UserRole) {
        this.UserRole = UserRole;
    }

    public String getUserRole() {
        return UserRole;
    }

    public void setUserPic(String UserPic) {
        this.UserPic = UserPic;
    }

    public String getUserPic() {
        return UserPic;
    }

}
