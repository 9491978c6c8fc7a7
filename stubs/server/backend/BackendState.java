/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the backend holds, in memory: accounts, teams, who plays in which team, matches,
 * the SMS codes sent and the push devices reported. Services run while this object's lock is
 * held; tests read it through the public methods, which take the same lock.
 */
public final class BackendState {

    /** userRole of a team's administrator (the captain); every other player has "0". */
    public static final String ROLE_ADMIN = "1";
    public static final String ROLE_PLAYER = "0";

    private final Catalogue catalogue;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final List<Membership> memberships = new ArrayList<>();
    private final List<Match> matches = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextTeamNumber = 10001;
    private final Map<Class<?>, Object> parts = new HashMap<>();

    BackendState(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    Catalogue catalogue() {
        return catalogue;
    }

    // ---- reading, for tests and services

    /** The last code sent to this phone by regcode, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized Account account(String memberId) {
        return memberId == null ? null : accounts.get(memberId);
    }

    /** The account with this phone number, registered or only added to a team; or null. */
    public synchronized Account accountByPhone(String phone) {
        if (phone == null || phone.equals("")) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (phone.equals(account.getPhone())) {
                return account;
            }
        }
        return null;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized Team team(String teamId) {
        return teamId == null ? null : teams.get(teamId);
    }

    /** The teams there are; a disbanded one is only found by its id, for the matches it played. */
    public synchronized List<Team> teams() {
        List<Team> list = new ArrayList<>();
        for (Team team : teams.values()) {
            if (!team.isDisbanded()) {
                list.add(team);
            }
        }
        return list;
    }

    /** The member's place in the team, or null when he does not play in it. */
    public synchronized Membership membership(String memberId, String teamId) {
        for (Membership membership : memberships) {
            if (membership.getMemberId().equals(memberId) && membership.getTeamId().equals(teamId)) {
                return membership;
            }
        }
        return null;
    }

    /** The member's teams, in the order he joined them. */
    public synchronized List<Membership> membershipsOf(String memberId) {
        List<Membership> list = new ArrayList<>();
        for (Membership membership : memberships) {
            if (membership.getMemberId().equals(memberId)) {
                list.add(membership);
            }
        }
        return list;
    }

    /** The team's players, in the order they joined. */
    public synchronized List<Membership> membersOf(String teamId) {
        List<Membership> list = new ArrayList<>();
        for (Membership membership : memberships) {
            if (membership.getTeamId().equals(teamId)) {
                list.add(membership);
            }
        }
        return list;
    }

    /** The device the member reported last through addpushinfo200, or null. */
    public synchronized Device device(String memberId) {
        return devices.get(memberId);
    }

    public synchronized List<Match> matches() {
        return new ArrayList<>(matches);
    }

    public synchronized Match match(String matchId) {
        for (Match match : matches) {
            if (match.getMatchId().equals(matchId)) {
                return match;
            }
        }
        return null;
    }

    /** The team's matches, home or away, in the order they were made. */
    public synchronized List<Match> matchesOf(String teamId) {
        List<Match> list = new ArrayList<>();
        for (Match match : matches) {
            if (match.getTeamId().equals(teamId) || match.getVisitTeamId().equals(teamId)) {
                list.add(match);
            }
        }
        return list;
    }

    /**
     * The team a screen is about: the one asked for when the member plays in it, else the first
     * team he joined; null when he has none.
     */
    synchronized Membership currentTeam(String memberId, String teamId) {
        Membership asked = membership(memberId, teamId);
        if (asked != null) {
            return asked;
        }
        List<Membership> all = membershipsOf(memberId);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The account a request names by its member id: 402 when missing, 401 when unknown. */
    synchronized Account requireAccount(Fields in, String key) throws Failure {
        Account account = account(in.text(key));
        if (account == null) {
            throw Failure.wrong(key);
        }
        return account;
    }

    /**
     * What one area of services keeps for itself (finance records, tactics, invitations, …):
     * an instance of the area's own class, made with its no-argument constructor on first use.
     */
    public synchronized <T> T part(Class<T> type) {
        Object part = parts.get(type);
        if (part == null) {
            try {
                java.lang.reflect.Constructor<T> made = type.getDeclaredConstructor();
                made.setAccessible(true);
                part = made.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            parts.put(type, part);
        }
        return type.cast(part);
    }

    // ---- changing, for services

    /** A new six-digit code for the phone; it replaces any earlier one. */
    synchronized String newSmsCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    synchronized void forgetSmsCode(String phone) {
        smsCodes.remove(phone);
    }

    synchronized Account addAccount(String phone, String playerName, String playerNumber) {
        Account account = new Account(UUID.randomUUID().toString(), phone, System.currentTimeMillis());
        account.setPlayerName(playerName);
        account.setPlayerNumber(playerNumber);
        account.setSmsCount(catalogue.freeSmsCount());
        account.setPoints(catalogue.newMemberPoints());
        accounts.put(account.getMemberId(), account);
        return account;
    }

    public synchronized Team addTeam(String teamName, String cityCode, String cityName, String captainId) {
        Team team = new Team(UUID.randomUUID().toString(), String.valueOf(nextTeamNumber++),
                System.currentTimeMillis());
        team.setTeamName(teamName);
        team.setCityCode(cityCode);
        team.setCityName(cityName);
        team.setCaptainId(captainId);
        team.setScore(catalogue.newTeamScore());
        team.setPoints(catalogue.newTeamPoints());
        teams.put(team.getTeamId(), team);
        return team;
    }

    public synchronized Membership join(String memberId, String teamId, String userRole) {
        Membership membership = membership(memberId, teamId);
        if (membership == null) {
            membership = new Membership(memberId, teamId, System.currentTimeMillis());
            memberships.add(membership);
        }
        membership.setUserRole(userRole);
        return membership;
    }

    synchronized Device report(String memberId) {
        Device device = new Device(memberId, System.currentTimeMillis());
        devices.put(memberId, device);
        return device;
    }

    /** A new match of the team; its time, kind and place are set on what this returns. */
    public synchronized Match addMatch(String teamId, String createdBy) {
        Match match = new Match(UUID.randomUUID().toString(), teamId, createdBy, System.currentTimeMillis());
        matches.add(match);
        return match;
    }

    /** The member no longer plays in the team. */
    public synchronized void leave(String memberId, String teamId) {
        memberships.remove(membership(memberId, teamId));
    }

    /** A disbanded team: its players' places in it are gone; it stays for the matches it played. */
    synchronized void disband(Team team) {
        for (Membership membership : membersOf(team.getTeamId())) {
            memberships.remove(membership);
        }
        team.disbanded = true;
    }

    // ---- what is held

    /**
     * A member: a player who registered with his phone (active), one a captain only added to a
     * team (not active until that phone registers), or a trial member. The member id is also the
     * player's user id.
     */
    public static final class Account {
        private final String memberId;
        private final long createdOn;
        private String phone;
        private String password = "";
        private String playerName = "";
        private String playerNumber = "";
        // "1" when he said at registration that he is a captain
        private String role = ROLE_PLAYER;
        private String userPic = "";
        // "0" while unknown, as the player list reads it
        private String birthYear = "0";
        private String height = "0";
        private String weight = "0";
        private final List<String> positionIds = new ArrayList<>();
        private boolean active;
        private boolean trial;
        private int points;
        private int smsCount;
        // yyyy-MM-dd of the last sign-in, and the days signed in a row up to it
        private String lastSignDay = "";
        private int signDays;

        Account(String memberId, String phone, long createdOn) {
            this.memberId = memberId;
            this.phone = phone;
            this.createdOn = createdOn;
        }

        public String getMemberId() {
            return memberId;
        }

        public long getCreatedOn() {
            return createdOn;
        }

        public String getPhone() {
            return phone;
        }

        void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            return password;
        }

        void setPassword(String password) {
            this.password = password;
        }

        public String getPlayerName() {
            return playerName;
        }

        void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public String getPlayerNumber() {
            return playerNumber;
        }

        void setPlayerNumber(String playerNumber) {
            this.playerNumber = playerNumber;
        }

        public String getRole() {
            return role;
        }

        void setRole(String role) {
            this.role = role;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public String getBirthYear() {
            return birthYear;
        }

        void setBirthYear(String birthYear) {
            this.birthYear = birthYear;
        }

        public String getHeight() {
            return height;
        }

        void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        void setWeight(String weight) {
            this.weight = weight;
        }

        public List<String> getPositionIds() {
            return positionIds;
        }

        public boolean isActive() {
            return active;
        }

        void setActive(boolean active) {
            this.active = active;
        }

        public boolean isTrial() {
            return trial;
        }

        void setTrial(boolean trial) {
            this.trial = trial;
        }

        public int getPoints() {
            return points;
        }

        void setPoints(int points) {
            this.points = points;
        }

        public int getSmsCount() {
            return smsCount;
        }

        void setSmsCount(int smsCount) {
            this.smsCount = smsCount;
        }

        public String getLastSignDay() {
            return lastSignDay;
        }

        void setLastSignDay(String lastSignDay) {
            this.lastSignDay = lastSignDay;
        }

        public int getSignDays() {
            return signDays;
        }

        void setSignDays(int signDays) {
            this.signDays = signDays;
        }
    }

    /**
     * A team. teamId is its id in requests; teamId2 its short number, which the app keeps beside
     * it.
     */
    public static final class Team {
        private final String teamId;
        private final String teamId2;
        private final long createdOn;
        private String teamName = "";
        private String cityCode = "";
        private String cityName = "";
        private String teamLogo = "";
        private String captainId = "";
        // 实力值 and the team's points account
        private int score;
        private int points;
        // "" until the team's finance is opened
        private String fnTeamId = "";
        private int openFinance;
        private int finType;
        private int openPlayer = 1;
        private boolean trial;
        // the team's notice SMS: what is left, and how many were sent
        private int smsCount;
        private int useCount;
        // 成立时间 as the team's info gives it, yyyy-MM-dd; "" for the day it was created
        private String establishTime = "";
        private boolean disbanded;

        Team(String teamId, String teamId2, long createdOn) {
            this.teamId = teamId;
            this.teamId2 = teamId2;
            this.createdOn = createdOn;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamId2() {
            return teamId2;
        }

        public long getCreatedOn() {
            return createdOn;
        }

        public String getTeamName() {
            return teamName;
        }

        void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getCityCode() {
            return cityCode;
        }

        void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        /**
         * Whether a team, field or video with this city code is of the team's city: the first four
         * digits of the codes before "|" agree (110101 and 110100 are both 北京, 440300|440305 and
         * 440300|440304 both 深圳). A team without a city has none.
         */
        boolean sameCity(String code) {
            return !cityCode.equals("") && city(cityCode).equals(city(code));
        }

        private static String city(String code) {
            String city = code.split("\\|", -1)[0];
            return city.substring(0, Math.min(4, city.length()));
        }

        public String getCityName() {
            return cityName;
        }

        void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public String getCaptainId() {
            return captainId;
        }

        void setCaptainId(String captainId) {
            this.captainId = captainId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getPoints() {
            return points;
        }

        void setPoints(int points) {
            this.points = points;
        }

        public String getFnTeamId() {
            return fnTeamId;
        }

        void setFnTeamId(String fnTeamId) {
            this.fnTeamId = fnTeamId;
        }

        public int getOpenFinance() {
            return openFinance;
        }

        void setOpenFinance(int openFinance) {
            this.openFinance = openFinance;
        }

        public int getFinType() {
            return finType;
        }

        void setFinType(int finType) {
            this.finType = finType;
        }

        public int getOpenPlayer() {
            return openPlayer;
        }

        void setOpenPlayer(int openPlayer) {
            this.openPlayer = openPlayer;
        }

        public boolean isTrial() {
            return trial;
        }

        public int getSmsCount() {
            return smsCount;
        }

        public void setSmsCount(int smsCount) {
            this.smsCount = smsCount;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }

        void setTrial(boolean trial) {
            this.trial = trial;
        }

        public String getEstablishTime() {
            return establishTime.equals("") ? Formats.day(createdOn) : establishTime;
        }

        void setEstablishTime(String establishTime) {
            this.establishTime = establishTime;
        }

        public boolean isDisbanded() {
            return disbanded;
        }
    }

    /** A member playing in a team, with his role there ("1" administrator, "0" player). */
    public static final class Membership {
        private final String memberId;
        private final String teamId;
        private final long joinedOn;
        private String userRole = ROLE_PLAYER;

        Membership(String memberId, String teamId, long joinedOn) {
            this.memberId = memberId;
            this.teamId = teamId;
            this.joinedOn = joinedOn;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getTeamId() {
            return teamId;
        }

        public long getJoinedOn() {
            return joinedOn;
        }

        public String getUserRole() {
            return userRole;
        }

        void setUserRole(String userRole) {
            this.userRole = userRole;
        }

        public boolean isAdmin() {
            return ROLE_ADMIN.equals(userRole);
        }
    }

    /**
     * A match of a team (the home side) against a team of the app (visitTeamId) or one only
     * named; type 1 友谊赛, 2 正式比赛, 3 队内训练, 4 邀请赛. Sign-ups are 1 报名 or 2 请假 per
     * member; attendance, goals, assists and MVP votes are filled when the result is confirmed.
     */
    public static final class Match {
        private final String matchId;
        private final String teamId;
        private final String createdBy;
        private final long createdOn;
        private String visitTeamId = "";
        private String visitTeamName = "";
        private String visitTeamLogo = "";
        private int type = 1;
        private int playerType;
        private long matchTime;
        // 0 when sign-up stays open until kick-off
        private long deadline;
        private String address = "";
        private String remark = "";
        private boolean cancelled;
        private boolean confirmed;
        private int homeScore;
        private int visitScore;
        private final Map<String, Integer> signups = new LinkedHashMap<>();
        private final Set<String> attendance = new LinkedHashSet<>();
        private final Map<String, Integer> goals = new LinkedHashMap<>();
        private final Map<String, Integer> assists = new LinkedHashMap<>();
        // voter → the member he voted MVP
        private final Map<String, String> mvpVotes = new LinkedHashMap<>();
        // the picked field's id ("" for a place only named), shirt colour, expected cost and why it was cancelled
        private String fieldId = "";
        private String matchColor = "";
        private int matchExp;
        private String cancelReason = "";

        Match(String matchId, String teamId, String createdBy, long createdOn) {
            this.matchId = matchId;
            this.teamId = teamId;
            this.createdBy = createdBy;
            this.createdOn = createdOn;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public long getCreatedOn() {
            return createdOn;
        }

        public String getVisitTeamId() {
            return visitTeamId;
        }

        public void setVisitTeamId(String visitTeamId) {
            this.visitTeamId = visitTeamId;
        }

        public String getVisitTeamName() {
            return visitTeamName;
        }

        public void setVisitTeamName(String visitTeamName) {
            this.visitTeamName = visitTeamName;
        }

        public String getVisitTeamLogo() {
            return visitTeamLogo;
        }

        public void setVisitTeamLogo(String visitTeamLogo) {
            this.visitTeamLogo = visitTeamLogo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPlayerType() {
            return playerType;
        }

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
        }

        public long getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(long matchTime) {
            this.matchTime = matchTime;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public boolean isConfirmed() {
            return confirmed;
        }

        public void setConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public int getVisitScore() {
            return visitScore;
        }

        public void setVisitScore(int visitScore) {
            this.visitScore = visitScore;
        }

        public Map<String, Integer> getSignups() {
            return signups;
        }

        public Set<String> getAttendance() {
            return attendance;
        }

        public Map<String, Integer> getGoals() {
            return goals;
        }

        public Map<String, Integer> getAssists() {
            return assists;
        }

        public Map<String, String> getMvpVotes() {
            return mvpVotes;
        }

        /** The member voted for most (the earliest voted on a tie), or "" before any vote. */
        public String getMvpId() {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String votee : mvpVotes.values()) {
                Integer count = counts.get(votee);
                counts.put(votee, count == null ? 1 : count + 1);
            }
            String best = "";
            int most = 0;
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                if (entry.getValue() > most) {
                    best = entry.getKey();
                    most = entry.getValue();
                }
            }
            return best;
        }

        public String getFieldId() {
            return fieldId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public String getMatchColor() {
            return matchColor;
        }

        public void setMatchColor(String matchColor) {
            this.matchColor = matchColor;
        }

        public int getMatchExp() {
            return matchExp;
        }

        public void setMatchExp(int matchExp) {
            this.matchExp = matchExp;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }
    }

    /** The push device a member reported: its push ids, model and where it was. */
    public static final class Device {
        private final String memberId;
        private final long reportedOn;
        private String clientId = "";
        private String deviceId = "";
        private String deviceType = "";
        private String latitude = "";
        private String longitude = "";

        Device(String memberId, long reportedOn) {
            this.memberId = memberId;
            this.reportedOn = reportedOn;
        }

        public String getMemberId() {
            return memberId;
        }

        public long getReportedOn() {
            return reportedOn;
        }

        public String getClientId() {
            return clientId;
        }

        void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getLatitude() {
            return latitude;
        }

        void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
