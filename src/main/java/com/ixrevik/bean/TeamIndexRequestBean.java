/*
 * Builds request payloads made of a Header carrying a service name and a Body carrying team,
 * member, match, paging and tactic values. Each init or get method creates a new Header and Body
 * and fills only the fields its call needs, leaving the rest null, or 0 for pagesize. Because
 * every one of them replaces both objects, any setter work done before the call is lost, so extra
 * Body values must be set through getBody() afterwards. The methods whose names start with get
 * return nothing; they build state like the init methods.
 */
package com.ixrevik.bean;

public class TeamIndexRequestBean {
    /**
     * Null until a builder method or setHeader runs, so getHeader() on a fresh instance returns
     * null; the same holds for body.
     */
    private Header header;
    private Body body;

    public void setHeader(Header header) {
        this.header = header;
    }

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
     * Sets only teamId; memberId, matchId and the paging fields stay at their defaults.
     */
    public void initPlayerData(String serviceName, String teamID) {
        header = new Header();
        body = new Body();
        header.setServicename(serviceName);
        body.setTeamId(teamID);
    }

    /**
     * Fills teamId and matchId; memberId is left null.
     */
    public void getTeamPlayerData(String serviceName, String teamID, String matchID) {
        header = new Header();
        body = new Body();
        header.setServicename(serviceName);
        body.setTeamId(teamID);
        body.setMatchId(matchID);
    }

    /**
     * Produces the same body fields as initData and getMyTactics: teamId and memberId.
     */
    public void getAllTeamDatas(String serviceName, String teamId, String memberId) {
        header = new Header();
        body = new Body();
        header.setServicename(serviceName);
        body.setTeamId(teamId);
        body.setMemberId(memberId);
    }

    /**
     * The order of the two setter calls has no effect because each writes its own field.
     */
    public void initData(String serviceName,String teamId,String memberId){
        header=new Header();
        body=new Body();
        header.setServicename(serviceName);
        body.setMemberId(memberId);
        body.setTeamId(teamId);
    }

    /**
     * Same as initData plus playerType; playerTypeId is a separate field and is not set here.
     */
    public void initTactics(String serviceName,String teamId,String memberId,String playerType){
        header=new Header();
        body=new Body();
        header.setServicename(serviceName);
        body.setMemberId(memberId);
        body.setTeamId(teamId);
        body.setPlayerType(playerType);
    }
    public void getMyTactics(String serviceName,String teamId,String memberId){
        header=new Header();
        body=new Body();
        header.setServicename(serviceName);
        body.setMemberId(memberId);
        body.setTeamId(teamId);
    }

    /**
     * Values go in unchecked: initMoreData("svc", "7", "12", "2", 20) stores pageindex "2" and
     * pagesize 20, and a pageSize of 0 or below is stored just the same.
     */
    public void initMoreData(String serviceName, String teamId, String memberId,String pageIndex,int pageSize) {
        header = new Header();
        body = new Body();
        header.setServicename(serviceName);
        body.setMemberId(memberId);
        body.setTeamId(teamId);
        body.setPageindex(pageIndex);
        body.setPagesize(pageSize);
    }

    /**
     * Static nested, so it can be created without an enclosing TeamIndexRequestBean.
     */
    public static class Header {
        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getServicename() {
            return servicename;
        }
    }

    /**
     * Static nested like Header; a Body built directly starts with every String field null and
     * pagesize 0.
     */
    public static class Body {
        private String teamId;
        private String memberId;
        private String matchId;
        private String pageindex;
        /**
         * An int rather than a String, so a body that never passes through initMoreData holds 0
         * here instead of null.
         */
        private int pagesize;
        private String playerType;
        /**
         * Distinct from playerType: initTactics fills playerType only, so this stays null unless
         * set directly.
         */
        private String playerTypeId;
        /**
         * The fields from yearId down to teamCity are not filled by any builder method in this
         * class; callers set them through their setters after building.
         */
        private String yearId;
        private String typeId;
        private String teamName;
        private String captainId;
        private String createTime;
        private String teamLogo;
        /**
         * Kept apart from teamCity; each has its own setter and neither is derived from the other.
         */
        private String cityCode;
        private String teamCity;



        /**
         * 设置球队所在城市
         * @param teamCity
         */
        public void setTeamCity(String teamCity){
            this.teamCity=teamCity;
        }
        /**
         * 获取球队所在城市
         *
         */
        public String getTeamCity(){
            return teamCity;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        /**
         * 设置球队LOGO
         *
         * @param teamLogo
         */
        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        /**
         * 获取球队LOGO
         *
         */
        public String getTeamLogo() {
            return teamLogo;
        }

        /**
         * 设置球队队长ID
         *
         * @param captainId
         */
        public void setCaptainId(String captainId) {
            this.captainId = captainId;
        }

        /**
         * 获取球队队长ID
         *
         */
        public String getCaptainId() {
            return captainId;
        }

        /**
         * 设置创建时间
         *
         * @param createTime
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * 获取创建时间
         *
         */
        public String getCreateTime() {
            return createTime;
        }

        /**
         * 设置球队名称
         *
         * @param teamName
         */
        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        /**
         * 获取球队名称
         *
         */
        public String getTeamName() {
            return teamName;
        }

        /**
         * 设置球队战术类型
         *
         * @param typeId
         */
        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        /**
         * 获取球队战术类型
         *
         */
        public String getTypeId() {
            return typeId;
        }

        /**
         * 设置球队年份
         *
         * @param yearId
         */
        public void setYearId(String yearId) {
            this.yearId = yearId;
        }

        /**
         * 获取球队年份
         *
         */
        public String getYearId() {
            return yearId;
        }

        /**
         * 设置数据的数量
         *
         * @param pagesize
         */
        public void setPagesize(int pagesize) {
            // Accepts any int, including negative values; no range check is made.
            this.pagesize = pagesize;
        }

        /**
         * 获取数据的数量
         *
         */
        public int getPagesize() {
            return pagesize;
        }

        /**
         * 设置列表页码
         *
         * @param pageindex
         */
        public void setPageindex(String pageindex) {
            this.pageindex = pageindex;
        }

        /**
         * 获取列表页码
         *
         */
        public String getPageindex() {
            return pageindex;
        }

        /**
         * 设置战术类型
         *
         * @param playerType
         */
        public void setPlayerType(String playerType) {
            this.playerType = playerType;
        }

        /**
         * 获取战术类型
         *
         */
        public String getPlayerType() {
            return playerType;
        }

        public void setPlayerTypeId(String playerTypeId) {
            this.playerTypeId = playerTypeId;
        }
        public String getPlayerTypeId() {
            return playerTypeId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamId() {
            return teamId;
        }
    }
}
