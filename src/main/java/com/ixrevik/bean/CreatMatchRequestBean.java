/*
 * Holds a match create or update request as a header carrying a service name and a body carrying
 * the match details. initData and updateMatch each replace both parts with new instances and fill
 * the body from their arguments, so any header or body set earlier is discarded. The two differ in
 * that updateMatch also sets matchId and takes nomsglist as its last argument, while initData
 * leaves matchId null. Header and Body are inner classes, so code outside needs an existing
 * request to build them, as in request.new Body().
 */
package com.ixrevik.bean;

public class CreatMatchRequestBean {

    private Header header;//头部bean
    private Body body;//消息体bean

    //头部消息内容
    public class Header {
        /**
         * The only header field; initData and updateMatch both set it from their first argument.
         */
        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getServicename() {
            return this.servicename;
        }
    }

    //消息体
    public class Body {
        /**
         * Every body field except matchexp is a string and stays null until it is set.
         */
        private String memberId;
        private String time;
        private String deadline;
        private String address;
        private String duishouname;
        private String tagname;
        private String createby;
        private String teamid;//发起比赛球队id
        private String remark;
        private String type;
        private String fieldId;
        private String visitTeamId;//邀请球队id
        private String visitTeamLogo;
        private String nomsglist;//非球队成员id
        /**
         * Set only by updateMatch or its setter; initData leaves it null.
         */
        private String matchId;
        private String playerType;
        private String matchColor;

        public String getMatchColor() {
            return matchColor;
        }

        public void setMatchColor(String matchColor) {
            this.matchColor = matchColor;
        }

        public String getPlayerType() {
            return playerType;
        }

        public void setPlayerType(String playerType) {
            this.playerType = playerType;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        /**
         * Declared after the accessors but still part of Body; as a primitive it is 0 rather than
         * null when never set.
         */
        private int matchexp;


        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberId() {
            return this.memberId;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime() {
            return this.time;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getDeadline() {
            return this.deadline;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return this.address;
        }

        public void setDuishouname(String duishouname) {
            this.duishouname = duishouname;
        }

        public String getDuishouname() {
            return this.duishouname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public String getTagname() {
            return this.tagname;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public String getCreateby() {
            return this.createby;
        }

        public void setTeamid(String teamid) {
            this.teamid = teamid;
        }

        public String getTeamid() {
            return this.teamid;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return this.remark;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public String getFieldId() {
            return this.fieldId;
        }

        public void setVisitTeamId(String visitTeamId) {
            this.visitTeamId = visitTeamId;
        }

        public String getVisitTeamId() {
            return this.visitTeamId;
        }

        public void setVisitTeamLogo(String visitTeamLogo) {
            this.visitTeamLogo = visitTeamLogo;
        }

        public String getVisitTeamLogo() {
            return this.visitTeamLogo;
        }

        public void setNomsglist(String nomsglist) {
            this.nomsglist = nomsglist;
        }

        public String getNomsglist() {
            return this.nomsglist;
        }

        /**
         * Stored as given; no range is checked here.
         */
        public void setMatchexp(int matchexp) {
            this.matchexp = matchexp;
        }

        public int getMatchexp() {
            return this.matchexp;
        }
    }

    //获取头部消息内容
    public void setHeader(Header header) {
        // Replaced again by the next initData or updateMatch call.
        this.header = header;
    }

    public Header getHeader() {
        return this.header;
    }

    //获取消息体内容
    public void setBody(Body body) {
        // Like setHeader, overwritten by the next initData or updateMatch call.
        this.body = body;
    }

    public Body getBody() {
        return this.body;
    }

    //填充创建比赛数据
    public void initData(String servicename, String memberId, String time, String deadline,
                         String address, String duishouname, String tagname,
                         String createby, String teamid, String remark,
                         String type, String fieldId, String visitTeamId,
                         String visitTeamLogo, String nomsglist, int matchexp
            , String playerType, String matchColor) {
        // New instances on every call, so values from an earlier request never carry over.
        header = new Header();
        body = new Body();

        header.setServicename(servicename);

        body.setMemberId(memberId);
        body.setTime(time);
        body.setDeadline(deadline);
        body.setAddress(address);
        body.setDuishouname(duishouname);
        body.setTagname(tagname);
        body.setCreateby(createby);
        body.setTeamid(teamid);
        body.setRemark(remark);
        body.setType(type);
        body.setFieldId(fieldId);
        body.setVisitTeamId(visitTeamId);
        body.setVisitTeamLogo(visitTeamLogo);
        // Here nomsglist comes right after visitTeamLogo, before matchexp; updateMatch takes it
        // last.
        body.setNomsglist(nomsglist);
        body.setMatchexp(matchexp);
        body.setPlayerType(playerType);
        body.setMatchColor(matchColor);

    }

    /**
     * Same as initData plus matchId, but the arguments are reordered: matchId follows memberId and
     * nomsglist moves to the end, so callers cannot reuse initData's argument order.
     */
    public void updateMatch(String servicename, String memberId, String matchId, String time, String deadline,
                            String address, String duishouname, String tagname,
                            String createby, String teamid, String remark,
                            String type, String fieldId, String visitTeamId,
                            String visitTeamLogo, int matchexp
            , String playerType, String matchColor, String nomsglist) {
        header = new Header();
        body = new Body();

        header.setServicename(servicename);

        body.setMemberId(memberId);
        body.setTime(time);
        body.setDeadline(deadline);
        body.setAddress(address);
        body.setDuishouname(duishouname);
        body.setTagname(tagname);
        body.setCreateby(createby);
        body.setTeamid(teamid);
        body.setRemark(remark);
        body.setType(type);
        body.setFieldId(fieldId);
        body.setVisitTeamId(visitTeamId);
        body.setVisitTeamLogo(visitTeamLogo);
        // The only body field that initData does not set.
        body.setMatchId(matchId);
        body.setMatchexp(matchexp);
        body.setPlayerType(playerType);
        body.setMatchColor(matchColor);
        body.setNomsglist(nomsglist);


    }

}
