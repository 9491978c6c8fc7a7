/*
 * Holds a match-details response as a tree of plain getter/setter objects. A Header carries an int
 * response code, and a Body carries the match, tactics, video and user fields. The Body's Match
 * holds scalar match facts plus lists of score, per-user, vote and account-change records, each
 * defined as its own nested class. No method computes, validates or copies anything: each setter
 * stores the given value or reference and each getter returns it. Unset fields therefore stay at
 * Java defaults (null, 0, 0.0), except UserMatchInfoList.isChoose, which starts at 1. All classes
 * implement Serializable, and six are non-static inner classes that need, and carry along, an
 * enclosing outer instance.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the response tree. Nothing here creates a default Header or Body, so both getters return
 * null until their setters are called. No serialVersionUID is declared, so Java derives one from
 * the class shape, and adding or removing a field changes it.
 */
public class MatchDetailsResponseBean implements Serializable {

    /**
     * Null until setHeader is called, so getHeader().getRspCode() on a fresh bean throws
     * NullPointerException.
     */
    private Header header;
    /**
     * Like header, this is null until setBody, so every path into match, tactics or video data has
     * to check getBody() first.
     */
    private Body body;

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * Returns the stored Header itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public Header getHeader() {
        return header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Non-static inner class: each Header keeps a hidden reference to the MatchDetailsResponseBean
     * it was created in. It can only be built as outer.new Header(), and Java serialization of a
     * Header also writes that enclosing bean.
     */
    public class Header implements Serializable {

        /**
         * Left at 0 when never set, so a missing code and an explicit 0 look the same to callers
         * of getRspCode.
         */
        private int rspCode;

        public void setRspCode(int rspCode) {
            this.rspCode = rspCode;
        }

        public int getRspCode() {
            return rspCode;
        }

    }

    /**
     * Also a non-static inner class, with the same construction and serialization tie to an
     * enclosing bean as Header. It holds the match together with user and media fields that sit
     * beside the match, not inside it.
     */
    public class Body implements Serializable {

        /**
         * Match is a static nested class, so unlike Body it can be created without an outer
         * instance; this field stays null until setMatch.
         */
        private Match match;
        /**
         * Kept as a String while the has-flags below are ints, so callers compare it as text; it
         * is null when never set.
         */
        private String isValid;
        /**
         * Stored independently of match.getID(). No code here copies one into the other or checks
         * that they agree.
         */
        private String matchId;
        private String userName;
        private String phoneNo;
        /**
         * setTactics and getTactics pass the list reference straight through with no copy, so
         * adding to the returned list changes what this Body holds.
         */
        private List<Tactics> tactics;
        /**
         * hasTactic and hasMatchVideo are plain ints set on their own. Nothing derives them from
         * whether tactics is empty or matchVideo is null, so a Body can hold hasTactic 0 alongside
         * a non-empty list.
         */
        private int hasTactic;
        private int hasMatchVideo;

        /**
         * Null until setMatchVideo. Java serialization of a Body succeeds only if this object, the
         * List implementation passed to setTactics and each of its elements are themselves
         * serializable.
         */
        private MyVideoBean matchVideo;

        public MyVideoBean getMatchVideo() {
            return matchVideo;
        }

        public void setMatchVideo(MyVideoBean matchVideo) {
            this.matchVideo = matchVideo;
        }

        public int getHasMatchVideo() {
            return hasMatchVideo;
        }

        public void setHasMatchVideo(int hasMatchVideo) {
            this.hasMatchVideo = hasMatchVideo;
        }

        public int getHasTactic() {
            return hasTactic;
        }

        public void setHasTactic(int hasTactic) {
            this.hasTactic = hasTactic;
        }

        public List<Tactics> getTactics() {
            return tactics;
        }

        public void setTactics(List<Tactics> tactics) {
            this.tactics = tactics;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setMatch(Match match) {
            this.match = match;
        }

        public Match getMatch() {
            return match;
        }

    }


    /**
     * Static nested class, so new MatchDetailsResponseBean.Match() works with no enclosing bean.
     * Its account-related lists, however, hold inner-class elements, each bound to some outer
     * bean, so serializing a Match pulls those beans in as well.
     */
    public static class Match implements Serializable {

        private String ID;
        private String TeamId;
        private String TeamName;
        /**
         * MatchTime, MatchTimeWeekDay and DeadlineTime are Strings stored as given; nothing here
         * parses them or checks the weekday against the time.
         */
        private String MatchTime;
        private String MatchTimeWeekDay;
        private String Address;
        private String VisitTeamName;
        /**
         * Both scores are ints defaulting to 0. They are stored as given and not summed from
         * MatchScoreList, so a Match with three scorer entries can still report HomeTeamScore 2 if
         * it was set that way.
         */
        private int HomeTeamScore;
        private int VisitTeamScore;
        private String HomeTeamLogo;
        private String VisitTeamLogo;
        /**
         * IsDel, IsConfirm and IsInvite are int flags with no range check; any int is accepted,
         * and 0 is the value when unset.
         */
        private int IsDel;
        private int IsConfirm;
        private int IsInvite;
        private String DeadlineTime;
        private String Remark;
        private int UserMatchState;
        private int Type;
        /**
         * MatchExp is the only double in Match and defaults to 0.0.
         */
        private double MatchExp;
        private String FnChangeId;
        /**
         * VoteCountdown is an int copied in and out unchanged. IsNeedVote and HasMvp beside it are
         * not checked against it.
         */
        private int VoteCountdown;
        private int IsNeedVote;
        private int HasMvp;
        /**
         * The four Mvp* Strings are independent of HasMvp, so a Match can hold HasMvp 0 with a
         * non-null MvpName.
         */
        private String MvpId;
        private String MvpName;
        private String MvpNumber;
        private String MvpLogo;
        /**
         * Each list below is null, not empty, until its setter runs, so iterating
         * getMatchVoteList() on a fresh Match throws; each setter keeps the caller's list
         * reference as is.
         */
        private List<MatchVoteList> MatchVoteList;
        private List<UserMatchInfoList> UserMatchInfoList;
        private List<MatchScoreList> MatchScoreList;
        private List<FnAccountList> FnAccountList;
        /**
         * The only non-list object reference in Match. Its type is a non-static inner class of the
         * outer bean, so Match, being static, can hold one but cannot construct one with a plain
         * new inside its own code.
         */
        private MatchTeamChange MatchTeamChange;
        private List<MatchChangeAccountList> MatchChangeAccountList;
        private List<MatchFnDetailChangeList> MatchFnDetailChangeList;

        /**
         * PlayerType is a String while Type above is an int; the two fields are independent.
         */
        private String PlayerType;


        private String FieldId;

        private String MatchColor;
        private String CreateOn;
        private String ConfirmTime;
        private String VisitTeamId;

        /**
         * These accessors take lower-camel parameters such as isInvite while the field is
         * IsInvite. Because Java is case-sensitive, the bare name IsInvite in the setter body
         * still means the field.
         */
        public int getIsInvite() {
            return IsInvite;
        }

        /**
         * If the parameter were renamed to IsInvite, this line would assign the parameter to
         * itself and the field would stay 0. The accessors further down avoid that by writing
         * this.Field = Field.
         */
        public void setIsInvite(int isInvite) {
            IsInvite = isInvite;
        }

        public String getMatchColor() {
            return MatchColor;
        }

        public void setMatchColor(String matchColor) {
            MatchColor = matchColor;
        }

        public String getCreateOn() {
            return CreateOn;
        }

        public void setCreateOn(String createOn) {
            CreateOn = createOn;
        }

        public String getConfirmTime() {
            return ConfirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            ConfirmTime = confirmTime;
        }

        public String getVisitTeamId() {
            return VisitTeamId;
        }

        public void setVisitTeamId(String visitTeamId) {
            VisitTeamId = visitTeamId;
        }

        public String getFieldId() {
            return FieldId;
        }

        public void setFieldId(String fieldId) {
            FieldId = fieldId;
        }

        public String getPlayerType() {
            return PlayerType;
        }

        public void setPlayerType(String playerType) {
            PlayerType = playerType;
        }

        /**
         * Parameter and field share the name ID here, so the this. prefix is what makes the
         * assignment reach the field.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
        }

        public String getTeamId() {
            return TeamId;
        }

        public void setTeamName(String TeamName) {
            this.TeamName = TeamName;
        }

        public String getTeamName() {
            return TeamName;
        }

        public void setMatchTime(String MatchTime) {
            this.MatchTime = MatchTime;
        }

        public String getMatchTime() {
            return MatchTime;
        }

        public void setMatchTimeWeekDay(String MatchTimeWeekDay) {
            this.MatchTimeWeekDay = MatchTimeWeekDay;
        }

        public String getMatchTimeWeekDay() {
            return MatchTimeWeekDay;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAddress() {
            return Address;
        }

        public void setVisitTeamName(String VisitTeamName) {
            this.VisitTeamName = VisitTeamName;
        }

        public String getVisitTeamName() {
            return VisitTeamName;
        }

        public void setHomeTeamScore(int HomeTeamScore) {
            this.HomeTeamScore = HomeTeamScore;
        }

        public int getHomeTeamScore() {
            return HomeTeamScore;
        }

        public void setVisitTeamScore(int VisitTeamScore) {
            this.VisitTeamScore = VisitTeamScore;
        }

        public int getVisitTeamScore() {
            return VisitTeamScore;
        }

        public void setHomeTeamLogo(String HomeTeamLogo) {
            this.HomeTeamLogo = HomeTeamLogo;
        }

        public String getHomeTeamLogo() {
            return HomeTeamLogo;
        }

        public void setVisitTeamLogo(String VisitTeamLogo) {
            this.VisitTeamLogo = VisitTeamLogo;
        }

        public String getVisitTeamLogo() {
            return VisitTeamLogo;
        }

        public void setIsDel(int IsDel) {
            this.IsDel = IsDel;
        }

        public int getIsDel() {
            return IsDel;
        }

        public void setIsConfirm(int IsConfirm) {
            this.IsConfirm = IsConfirm;
        }

        public int getIsConfirm() {
            return IsConfirm;
        }

        public void setDeadlineTime(String DeadlineTime) {
            this.DeadlineTime = DeadlineTime;
        }

        public String getDeadlineTime() {
            return DeadlineTime;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setUserMatchState(int UserMatchState) {
            this.UserMatchState = UserMatchState;
        }

        public int getUserMatchState() {
            return UserMatchState;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getType() {
            return Type;
        }

        public void setMatchExp(double MatchExp) {
            this.MatchExp = MatchExp;
        }

        public double getMatchExp() {
            return MatchExp;
        }

        public void setFnChangeId(String FnChangeId) {
            this.FnChangeId = FnChangeId;
        }

        public String getFnChangeId() {
            return FnChangeId;
        }

        public void setVoteCountdown(int VoteCountdown) {
            this.VoteCountdown = VoteCountdown;
        }

        public int getVoteCountdown() {
            return VoteCountdown;
        }

        public void setIsNeedVote(int IsNeedVote) {
            this.IsNeedVote = IsNeedVote;
        }

        public int getIsNeedVote() {
            return IsNeedVote;
        }

        public void setHasMvp(int HasMvp) {
            this.HasMvp = HasMvp;
        }

        public int getHasMvp() {
            return HasMvp;
        }

        public void setMvpId(String MvpId) {
            this.MvpId = MvpId;
        }

        public String getMvpId() {
            return MvpId;
        }

        public void setMvpName(String MvpName) {
            this.MvpName = MvpName;
        }

        public String getMvpName() {
            return MvpName;
        }

        public void setMvpNumber(String MvpNumber) {
            this.MvpNumber = MvpNumber;
        }

        public String getMvpNumber() {
            return MvpNumber;
        }

        public void setMvpLogo(String MvpLogo) {
            this.MvpLogo = MvpLogo;
        }

        public String getMvpLogo() {
            return MvpLogo;
        }

        /**
         * Field and element type are both named MatchVoteList. In List<MatchVoteList> the name is
         * read as the class, but as an expression inside Match it means the field, which obscures
         * the class there.
         */
        public void setMatchVoteList(List<MatchVoteList> MatchVoteList) {
            this.MatchVoteList = MatchVoteList;
        }

        public List<MatchVoteList> getMatchVoteList() {
            return MatchVoteList;
        }

        public void setUserMatchInfoList(List<UserMatchInfoList> UserMatchInfoList) {
            this.UserMatchInfoList = UserMatchInfoList;
        }

        public List<UserMatchInfoList> getUserMatchInfoList() {
            return UserMatchInfoList;
        }

        public void setMatchScoreList(List<MatchScoreList> MatchScoreList) {
            this.MatchScoreList = MatchScoreList;
        }

        public List<MatchScoreList> getMatchScoreList() {
            return MatchScoreList;
        }

        public void setFnAccountList(List<FnAccountList> FnAccountList) {
            this.FnAccountList = FnAccountList;
        }

        public List<FnAccountList> getFnAccountList() {
            return FnAccountList;
        }

        /**
         * Same naming overlap as MatchVoteList: the parameter MatchTeamChange shadows the field,
         * so this. is required, while the type name still resolves to the inner class.
         */
        public void setMatchTeamChange(MatchTeamChange MatchTeamChange) {
            this.MatchTeamChange = MatchTeamChange;
        }

        public MatchTeamChange getMatchTeamChange() {
            return MatchTeamChange;
        }

        public void setMatchChangeAccountList(
                List<MatchChangeAccountList> MatchChangeAccountList) {
            this.MatchChangeAccountList = MatchChangeAccountList;
        }

        public List<MatchChangeAccountList> getMatchChangeAccountList() {
            return MatchChangeAccountList;
        }

        /**
         * Stores the reference as given, null included; entries are not filtered on IsDel or any
         * other flag.
         */
        public void setMatchFnDetailChangeList(List<MatchFnDetailChangeList> MatchFnDetailChangeList) {
            this.MatchFnDetailChangeList = MatchFnDetailChangeList;
        }

        public List<MatchFnDetailChangeList> getMatchFnDetailChangeList() {
            return MatchFnDetailChangeList;
        }
    }


    /**
     * Static nested record of one scoring entry. ScoreIndex is an int with no bounds or uniqueness
     * check, so two entries can share an index, and nothing here sorts by it.
     */
    public static class MatchScoreList implements Serializable {

        private String Id;
        private String UserId;
        private String PlayerName;
        private String PlayerNumber;
        private String UserPic;
        /**
         * TeamId and MatchId are plain Strings. An entry holds no link back to its Match, so
         * nothing checks that they equal that Match's TeamId or ID.
         */
        private String TeamId;
        private String MatchId;
        private int ScoreIndex;
        /**
         * AssistId and AssistPlayerName stay null when never set, so callers showing an assist
         * have to handle null for both.
         */
        private String AssistId;
        private String AssistPlayerName;

        /**
         * IsWaiYuan appears, with the same int type and accessor names, in MatchScoreList,
         * UserMatchInfoList and MatchVoteList; each copy is set independently.
         */
        private int IsWaiYuan;

        public int getIsWaiYuan() {
            return IsWaiYuan;
        }

        /**
         * Lower-case parameter with a capitalised field, as in Match.setIsInvite; the bare
         * IsWaiYuan on the left is the field.
         */
        public void setIsWaiYuan(int isWaiYuan) {
            IsWaiYuan = isWaiYuan;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getId() {
            return Id;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserId() {
            return UserId;
        }

        public String getPlayerName() {
            return PlayerName;
        }

        public void setPlayerName(String playerName) {
            PlayerName = playerName;
        }

        public String getPlayerNumber() {
            return PlayerNumber;
        }

        public void setPlayerNumber(String playerNumber) {
            PlayerNumber = playerNumber;
        }

        public String getUserPic() {
            return UserPic;
        }

        public void setUserPic(String userPic) {
            UserPic = userPic;
        }

        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
        }

        public String getTeamId() {
            return TeamId;
        }

        public void setMatchId(String MatchId) {
            this.MatchId = MatchId;
        }

        public String getMatchId() {
            return MatchId;
        }

        public void setScoreIndex(int ScoreIndex) {
            this.ScoreIndex = ScoreIndex;
        }

        public int getScoreIndex() {
            return ScoreIndex;
        }

        public void setAssistId(String AssistId) {
            this.AssistId = AssistId;
        }

        public String getAssistId() {
            return AssistId;
        }

        public void setAssistPlayerName(String AssistPlayerName) {
            this.AssistPlayerName = AssistPlayerName;
        }

        public String getAssistPlayerName() {
            return AssistPlayerName;
        }

    }


    /**
     * Static nested class for one user's entry in a match. It mixes capitalised fields with three
     * lower-camel ones (isChecked, apply, isChoose), whose accessors follow the same get/set
     * pattern, e.g. getIsChecked for isChecked.
     */
    public static class UserMatchInfoList implements Serializable {

        private String ID;
        private String UserID;
        private String PhoneNo;
        private String PlayerName;
        private String PlayerNumber;
        private String UserPic;
        /**
         * IsAttendance, IsSignup and the Is* flags below are ints with no range check. ScoreCount,
         * AssistCount and AttendCount are stored as given, not counted from any list.
         */
        private int IsAttendance;
        private int IsSignup;
        private String MatchTime;
        /**
         * These score, time and deadline fields repeat ones on Match but are separate copies;
         * setting Match.HomeTeamScore does not change them.
         */
        private int HomeTeamScore;
        private int VisitTeamScore;
        private int IsDel;
        private int IsConfirm;
        private String DeadlineTime;
        private int ScoreCount;
        private int AssistCount;
        private int IsMvp;
        private int AttendCount;
        private int Type;
        private int InOrExpend;
        /**
         * InOrExpend also appears as an int in MatchTeamChange, MatchChangeAccountList and
         * MatchFnDetailChangeList; no code links these copies.
         */
        private int IsWaiYuan;

        /**
         * isChecked and apply have no initializer and so read 0 until set.
         */
        private int isChecked;
        private int apply;

        /**
         * The only field among these classes with an explicit initializer. A fresh
         * UserMatchInfoList reports getIsChoose() == 1, while every other int here reads 0.
         */
        private int isChoose=1;

        public int getIsChoose() {
            return isChoose;
        }

        /**
         * Accepts any int, including 0, which replaces the initial 1.
         */
        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }

        public int getIsWaiYuan() {
            return IsWaiYuan;
        }

        public void setIsWaiYuan(int isWaiYuan) {
            IsWaiYuan = isWaiYuan;
        }

        public int getApply() {
            return apply;
        }

        public void setApply(int apply) {
            this.apply = apply;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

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

        public void setPlayerNumber(String PlayerNumber) {
            this.PlayerNumber = PlayerNumber;
        }

        public String getPlayerNumber() {
            return PlayerNumber;
        }

        public void setUserPic(String UserPic) {
            this.UserPic = UserPic;
        }

        public String getUserPic() {
            return UserPic;
        }

        public void setIsAttendance(int IsAttendance) {
            this.IsAttendance = IsAttendance;
        }

        public int getIsAttendance() {
            return IsAttendance;
        }

        public void setIsSignup(int IsSignup) {
            this.IsSignup = IsSignup;
        }

        public int getIsSignup() {
            return IsSignup;
        }

        public void setMatchTime(String MatchTime) {
            this.MatchTime = MatchTime;
        }

        public String getMatchTime() {
            return MatchTime;
        }

        public void setHomeTeamScore(int HomeTeamScore) {
            this.HomeTeamScore = HomeTeamScore;
        }

        public int getHomeTeamScore() {
            return HomeTeamScore;
        }

        public void setVisitTeamScore(int VisitTeamScore) {
            this.VisitTeamScore = VisitTeamScore;
        }

        public int getVisitTeamScore() {
            return VisitTeamScore;
        }

        public void setIsDel(int IsDel) {
            this.IsDel = IsDel;
        }

        public int getIsDel() {
            return IsDel;
        }

        public void setIsConfirm(int IsConfirm) {
            this.IsConfirm = IsConfirm;
        }

        public int getIsConfirm() {
            return IsConfirm;
        }

        public void setDeadlineTime(String DeadlineTime) {
            this.DeadlineTime = DeadlineTime;
        }

        public String getDeadlineTime() {
            return DeadlineTime;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getType() {
            return Type;
        }

        public void setScoreCount(int ScoreCount) {
            this.ScoreCount = ScoreCount;
        }

        public int getScoreCount() {
            return ScoreCount;
        }

        public void setAssistCount(int AssistCount) {
            this.AssistCount = AssistCount;
        }

        public int getAssistCount() {
            return AssistCount;
        }

        public void setIsMvp(int IsMvp) {
            this.IsMvp = IsMvp;
        }

        public int getIsMvp() {
            return IsMvp;
        }

        public void setAttendCount(int AttendCount) {
            this.AttendCount = AttendCount;
        }

        public int getAttendCount() {
            return AttendCount;
        }

        public void setInOrExpend(int InOrExpend) {
            this.InOrExpend = InOrExpend;
        }

        public int getInOrExpend() {
            return InOrExpend;
        }

    }


    /**
     * Static nested class for one vote entry, holding only Strings apart from the int IsWaiYuan; a
     * Match reaches these through its MatchVoteList field.
     */
    public static class MatchVoteList implements Serializable {

        private int IsWaiYuan;

        public int getIsWaiYuan() {
            return IsWaiYuan;
        }

        public void setIsWaiYuan(int isWaiYuan) {
            IsWaiYuan = isWaiYuan;
        }

        private String UserId;
        private String PlayerName;
        private String PlayerLogo;
        private String PlayerNumber;
        /**
         * VoteCount is a String, not an int, so ranking or totalling votes means parsing it first,
         * and it comes back null when never set.
         */
        private String VoteCount;

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setPlayerName(String PlayerName) {
            this.PlayerName = PlayerName;
        }

        public String getPlayerName() {
            return PlayerName;
        }

        public void setPlayerLogo(String PlayerLogo) {
            this.PlayerLogo = PlayerLogo;
        }

        public String getPlayerLogo() {
            return PlayerLogo;
        }

        public void setPlayerNumber(String PlayerNumber) {
            this.PlayerNumber = PlayerNumber;
        }

        public String getPlayerNumber() {
            return PlayerNumber;
        }

        public void setVoteCount(String VoteCount) {
            this.VoteCount = VoteCount;
        }

        public String getVoteCount() {
            return VoteCount;
        }

    }

    /**
     * Non-static inner class like Header and Body, yet the static Match holds it through
     * FnAccountList. Each element keeps a reference to its enclosing bean, which Java
     * serialization of a Match writes as well.
     */
    public class FnAccountList implements Serializable {

        private String ID;
        private String UserId;
        private String TeamId;
        private int FinType;
        private String FnTeamId;
        /**
         * TotalMoney is a double defaulting to 0.0; FinType beside it is an int with no range
         * check.
         */
        private double TotalMoney;
        private String CreateBy;
        /**
         * CreateOn and ModifyOn are Strings stored without parsing, so their format is whatever
         * the caller supplied.
         */
        private String CreateOn;
        private String ModifyBy;
        private String ModifyOn;
        private int IsDel;

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
        }

        public String getTeamId() {
            return TeamId;
        }

        public void setFinType(int FinType) {
            this.FinType = FinType;
        }

        public int getFinType() {
            return FinType;
        }

        public void setFnTeamId(String FnTeamId) {
            this.FnTeamId = FnTeamId;
        }

        public String getFnTeamId() {
            return FnTeamId;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setCreateBy(String CreateBy) {
            this.CreateBy = CreateBy;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public void setCreateOn(String CreateOn) {
            this.CreateOn = CreateOn;
        }

        public String getCreateOn() {
            return CreateOn;
        }

        public void setModifyBy(String ModifyBy) {
            this.ModifyBy = ModifyBy;
        }

        public String getModifyBy() {
            return ModifyBy;
        }

        public void setModifyOn(String ModifyOn) {
            this.ModifyOn = ModifyOn;
        }

        public String getModifyOn() {
            return ModifyOn;
        }

        public void setIsDel(int IsDel) {
            this.IsDel = IsDel;
        }

        public int getIsDel() {
            return IsDel;
        }

    }

    /**
     * Non-static inner class for the single team-level change object a Match holds; like
     * FnAccountList, it needs an enclosing bean instance to be constructed.
     */
    public class MatchTeamChange implements Serializable {

        private String ID;
        private String OrderId;
        private String TeamId;
        private String FnTeamId;
        private int InOrExpend;
        /**
         * ChangeMoney and Redundancy are doubles, while TotalChangefn is an int and ChangeType is
         * an int paired with a ChangeTypeName String; none of them is computed from the others.
         */
        private double ChangeMoney;
        private double Redundancy;
        private int ChangeType;
        private String ChangeTypeName;
        private int TotalChangefn;
        /**
         * MatchId here is not tied to Match.ID by any code; it holds whatever the setter received.
         */
        private String MatchId;
        private int MatchFinType;
        private String Remark;
        private String CreateBy;
        private String CreateOn;
        private String ModifyBy;
        private String ModifyOn;
        private int IsDel;
        /**
         * CreateName, TeamName and TeamLogo sit beside CreateBy and TeamId as separate Strings, so
         * updating an id does not update the matching name or logo.
         */
        private String CreateName;
        private String TeamName;
        private String TeamLogo;

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
        }

        public String getTeamId() {
            return TeamId;
        }

        public void setFnTeamId(String FnTeamId) {
            this.FnTeamId = FnTeamId;
        }

        public String getFnTeamId() {
            return FnTeamId;
        }

        public void setInOrExpend(int InOrExpend) {
            this.InOrExpend = InOrExpend;
        }

        public int getInOrExpend() {
            return InOrExpend;
        }

        public void setChangeMoney(double ChangeMoney) {
            this.ChangeMoney = ChangeMoney;
        }

        public double getChangeMoney() {
            return ChangeMoney;
        }

        public void setRedundancy(double Redundancy) {
            this.Redundancy = Redundancy;
        }

        public double getRedundancy() {
            return Redundancy;
        }

        public void setChangeType(int ChangeType) {
            this.ChangeType = ChangeType;
        }

        public int getChangeType() {
            return ChangeType;
        }

        public void setChangeTypeName(String ChangeTypeName) {
            this.ChangeTypeName = ChangeTypeName;
        }

        public String getChangeTypeName() {
            return ChangeTypeName;
        }

        public void setTotalChangefn(int TotalChangefn) {
            this.TotalChangefn = TotalChangefn;
        }

        public int getTotalChangefn() {
            return TotalChangefn;
        }

        public void setMatchId(String MatchId) {
            this.MatchId = MatchId;
        }

        public String getMatchId() {
            return MatchId;
        }

        public void setMatchFinType(int MatchFinType) {
            this.MatchFinType = MatchFinType;
        }

        public int getMatchFinType() {
            return MatchFinType;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setCreateBy(String CreateBy) {
            this.CreateBy = CreateBy;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public void setCreateOn(String CreateOn) {
            this.CreateOn = CreateOn;
        }

        public String getCreateOn() {
            return CreateOn;
        }

        public void setModifyBy(String ModifyBy) {
            this.ModifyBy = ModifyBy;
        }

        public String getModifyBy() {
            return ModifyBy;
        }

        public void setModifyOn(String ModifyOn) {
            this.ModifyOn = ModifyOn;
        }

        public String getModifyOn() {
            return ModifyOn;
        }

        public void setIsDel(int IsDel) {
            this.IsDel = IsDel;
        }

        public int getIsDel() {
            return IsDel;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public String getCreateName() {
            return CreateName;
        }

        public void setTeamName(String TeamName) {
            this.TeamName = TeamName;
        }

        public String getTeamName() {
            return TeamName;
        }

        public void setTeamLogo(String TeamLogo) {
            this.TeamLogo = TeamLogo;
        }

        public String getTeamLogo() {
            return TeamLogo;
        }

    }

    /**
     * Non-static inner class for one per-user change record, held in a list on Match. Its
     * ChangeMoney is a double, unlike the String ChangeMoney in MatchFnDetailChangeList.
     */
    public class MatchChangeAccountList implements Serializable {

        private String ID;
        private String UserId;
        private String TeamId;
        private String FnAccountId;
        private int FnAccountType;
        /**
         * Spelled FnteamChangeId with a lower-case t, as are its accessors, unlike
         * Match.FnChangeId; a rename must change the field, getter and setter together.
         */
        private String FnteamChangeId;
        private double ChangeMoney;
        private String MatchId;
        private String Remark;
        private int IsDel;
        private String CreateBy;
        private String CreateOn;
        private String ModifyBy;
        private String ModifyOn;
        private String PlayerName;
        private String PlayerNumber;
        private String PhoneNo;
        private String UserPic;
        private int ChangeType;
        /**
         * ChangeType and InOrExpend are ints with no range check, defaulting to 0.
         */
        private int InOrExpend;

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
        }

        public String getTeamId() {
            return TeamId;
        }

        public void setFnAccountId(String FnAccountId) {
            this.FnAccountId = FnAccountId;
        }

        public String getFnAccountId() {
            return FnAccountId;
        }

        public void setFnAccountType(int FnAccountType) {
            this.FnAccountType = FnAccountType;
        }

        public int getFnAccountType() {
            return FnAccountType;
        }

        public void setFnteamChangeId(String FnteamChangeId) {
            this.FnteamChangeId = FnteamChangeId;
        }

        public String getFnteamChangeId() {
            return FnteamChangeId;
        }

        public void setInOrExpend(int InOrExpend) {
            this.InOrExpend = InOrExpend;
        }

        public int getInOrExpend() {
            return InOrExpend;
        }

        public void setChangeMoney(double ChangeMoney) {
            this.ChangeMoney = ChangeMoney;
        }

        public double getChangeMoney() {
            return ChangeMoney;
        }

        public void setMatchId(String MatchId) {
            this.MatchId = MatchId;
        }

        public String getMatchId() {
            return MatchId;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setCreateBy(String CreateBy) {
            this.CreateBy = CreateBy;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public void setCreateOn(String CreateOn) {
            this.CreateOn = CreateOn;
        }

        public String getCreateOn() {
            return CreateOn;
        }

        public void setModifyBy(String ModifyBy) {
            this.ModifyBy = ModifyBy;
        }

        public String getModifyBy() {
            return ModifyBy;
        }

        public void setModifyOn(String ModifyOn) {
            this.ModifyOn = ModifyOn;
        }

        public String getModifyOn() {
            return ModifyOn;
        }

        public void setIsDel(int IsDel) {
            this.IsDel = IsDel;
        }

        public int getIsDel() {
            return IsDel;
        }

        public void setPlayerName(String PlayerName) {
            this.PlayerName = PlayerName;
        }

        public String getPlayerName() {
            return PlayerName;
        }

        public void setPlayerNumber(String PlayerNumber) {
            this.PlayerNumber = PlayerNumber;
        }

        public String getPlayerNumber() {
            return PlayerNumber;
        }

        public void setPhoneNo(String PhoneNo) {
            this.PhoneNo = PhoneNo;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }

        public void setUserPic(String UserPic) {
            this.UserPic = UserPic;
        }

        public String getUserPic() {
            return UserPic;
        }

        public void setChangeType(int ChangeType) {
            this.ChangeType = ChangeType;
        }

        public int getChangeType() {
            return ChangeType;
        }


    }

    /**
     * Non-static inner class for one detail line; it is tied to an enclosing bean in the same way
     * as the other inner classes.
     */
    public class MatchFnDetailChangeList implements Serializable {
        private String ID;
        private String FnteamChangeId;
        private String FnAccountId;
        private int FnDetailType;
        private int InOrExpend;
        /**
         * ChangeMoney is a String here. Unlike the double fields of the same name elsewhere, it
         * needs parsing before arithmetic and is null, not 0.0, when never set.
         */
        private String ChangeMoney;
        private String CreateBy;
        private String CreateOn;
        private String ModifyBy;
        private String ModifyOn;
        private int IsDel;
        /**
         * TypeInOrExpend and InOrExpend are two separate ints; nothing keeps them equal.
         */
        private int TypeInOrExpend;
        private String TypeName;

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

        public void setFnteamChangeId(String FnteamChangeId) {
            this.FnteamChangeId = FnteamChangeId;
        }

        public String getFnteamChangeId() {
            return FnteamChangeId;
        }

        public void setFnAccountId(String FnAccountId) {
            this.FnAccountId = FnAccountId;
        }

        public String getFnAccountId() {
            return FnAccountId;
        }

        public void setFnDetailType(int FnDetailType) {
            this.FnDetailType = FnDetailType;
        }

        public int getFnDetailType() {
            return FnDetailType;
        }

        public void setInOrExpend(int InOrExpend) {
            this.InOrExpend = InOrExpend;
        }

        public int getInOrExpend() {
            return InOrExpend;
        }

        public String getChangeMoney() {
            return ChangeMoney;
        }

        /**
         * The lower-case parameter changeMoney differs from the field ChangeMoney, so the bare
         * name on the left is the field. The other setters in this class use this. with matching
         * names instead.
         */
        public void setChangeMoney(String changeMoney) {
            ChangeMoney = changeMoney;
        }

        public void setCreateBy(String CreateBy) {
            this.CreateBy = CreateBy;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public void setCreateOn(String CreateOn) {
            this.CreateOn = CreateOn;
        }

        public String getCreateOn() {
            return CreateOn;
        }

        public void setModifyBy(String ModifyBy) {
            this.ModifyBy = ModifyBy;
        }

        public String getModifyBy() {
            return ModifyBy;
        }

        public void setModifyOn(String ModifyOn) {
            this.ModifyOn = ModifyOn;
        }

        public String getModifyOn() {
            return ModifyOn;
        }

        public void setIsDel(int IsDel) {
            this.IsDel = IsDel;
        }

        public int getIsDel() {
            return IsDel;
        }

        public void setTypeInOrExpend(int TypeInOrExpend) {
            this.TypeInOrExpend = TypeInOrExpend;
        }

        public int getTypeInOrExpend() {
            return TypeInOrExpend;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getTypeName() {
            return TypeName;
        }
    }

}
