/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Match;
import backend.BackendState.Membership;
import backend.BackendState.Team;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Matches: creating and editing one, the member's habits for the form, a match's page, the
 * team's match list, cancelling, and the call for foreign-aid players (外援).
 */
final class MatchServices {

    private static final int INVITATION = 4;

    private MatchServices() {
    }

    static void register(Map<String, Service> services) {
        // {teamId, memberId} → UserHabitBean.Body {userHabit{habitMatch[{type, playerType, address,
        // fieldId, matchExp, matchColor}]}}: for each of the types 1 to 3, the last match of that
        // type the member created in the team.
        services.put("getuserhabit", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                String teamId = in.optText("teamId");
                JsonArray habitMatch = new JsonArray();
                for (int type = 1; type <= MatchStats.TRAINING; type++) {
                    Match last = null;
                    for (Match match : state.matchesOf(teamId)) {
                        if (match.getTeamId().equals(teamId) && match.getType() == type
                                && match.getCreatedBy().equals(account.getMemberId())) {
                            last = match;
                        }
                    }
                    if (last != null) {
                        JsonObject habit = new JsonObject();
                        habit.addProperty("type", type);
                        habit.addProperty("playerType", last.getPlayerType());
                        habit.addProperty("address", last.getAddress());
                        habit.addProperty("fieldId", last.getFieldId());
                        habit.addProperty("matchExp", String.valueOf(last.getMatchExp()));
                        habit.addProperty("matchColor", last.getMatchColor());
                        habitMatch.add(habit);
                    }
                }
                JsonObject userHabit = new JsonObject();
                userHabit.add("habitMatch", habitMatch);
                JsonObject body = new JsonObject();
                body.add("userHabit", userHabit);
                return body;
            }
        });

        // {memberId, teamid, type, time, deadline, address, duishouname, fieldId, visitTeamId,
        // remark, playerType, matchexp, matchColor, nomsglist, …} → {isValid, matchId, returnInfo}.
        // Only the team's administrator creates a match, and its notice goes to the players not
        // in nomsglist; every member gets a matchSignup message. Creating one earns no points, so
        // returnInfo carries no multipliers and the screen goes straight to the sign-up page.
        services.put("addmatch210", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = administered(state, account, in.text("teamid"));
                Form form = Form.read(in, state, team);
                Match match = state.addMatch(team.getTeamId(), account.getMemberId());
                form.applyTo(match);
                notifyPlayers(state, team, in.optText("nomsglist"));
                signupMessage(state, match);
                JsonObject infoMsg = new JsonObject();
                infoMsg.addProperty("title", "发起比赛");
                infoMsg.addProperty("teamPoint", 0);
                infoMsg.addProperty("accountPoint", 0);
                infoMsg.addProperty("msg", "");
                JsonObject returnInfo = new JsonObject();
                returnInfo.addProperty("isSuccess", 1);
                returnInfo.addProperty("infoType", 0);
                returnInfo.add("infoMsg", infoMsg);
                JsonObject body = isValid(true);
                body.addProperty("matchId", match.getMatchId());
                body.add("returnInfo", returnInfo);
                return body;
            }
        });

        // The same fields with matchId → {isValid}: the home team's administrator changes a match
        // that is not cancelled; its sign-ups stay.
        services.put("updatematch210", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Match match = open(state, in.text("matchId"));
                Team team = administered(state, account, match.getTeamId());
                Form.read(in, state, team).applyTo(match);
                notifyPlayers(state, team, in.optText("nomsglist"));
                JsonObject body = isValid(true);
                body.addProperty("matchId", match.getMatchId());
                return body;
            }
        });

        // {matchid, memberId, teamId} → MatchDetailsResponseBean.Body: the match as the team asking
        // sees it, with its players' sign-ups, and the organizer's name and phone.
        services.put("getmatchinfo231", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                state.requireAccount(in, "memberId");
                Match match = state.match(in.text("matchid"));
                if (match == null) {
                    throw Failure.wrong("matchid");
                }
                Account organizer = state.account(match.getCreatedBy());
                JsonObject body = isValid(true);
                body.addProperty("matchId", match.getMatchId());
                body.addProperty("userName", organizer != null ? organizer.getPlayerName() : "");
                body.addProperty("phoneNo", organizer != null ? organizer.getPhone() : "");
                body.add("match", matchInfo(state, match, side(match, in.optText("teamId"))));
                body.getAsJsonObject("match").addProperty("IsNeedVote",
                        ResultServices.needsVote(match, in.optText("memberId")) ? 1 : 0);
                JsonArray tactics = TacticsServices.matchTactics(state, match, side(match, in.optText("teamId")),
                        in.text("memberId"));
                body.add("tactics", tactics);
                body.addProperty("hasTactic", tactics.size() > 0 ? 1 : 0);
                // no match videos are held yet
                body.addProperty("hasMatchVideo", 0);
                return body;
            }
        });

        // {teamId, memberId, pageindex, pagesize} → TeamData {isValid, totalCount, matchList}: the
        // team's matches that are not cancelled, the latest first, one page of them; totalCount is
        // the number of pages, which the list compares with its page index.
        services.put("getmatchlistpaging140", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = state.team(in.text("teamId"));
                if (team == null) {
                    throw Failure.wrong("teamId");
                }
                int pageIndex = in.number("pageindex", 1);
                int pageSize = in.number("pagesize", 10);
                if (pageIndex < 1 || pageSize < 1) {
                    throw Failure.wrong(pageIndex < 1 ? "pageindex" : "pagesize");
                }
                long now = System.currentTimeMillis();
                List<Match> all = MatchStats.upcoming(state, team.getTeamId(), now);
                Collections.reverse(all);
                all.addAll(MatchStats.played(state, team.getTeamId(), now));
                JsonArray matchList = new JsonArray();
                for (int i = (pageIndex - 1) * pageSize; i < Math.min(pageIndex * pageSize, all.size()); i++) {
                    matchList.add(listItem(state, all.get(i), team.getTeamId(), account.getMemberId(), now));
                }
                JsonObject body = isValid(true);
                body.addProperty("totalCount", String.valueOf((all.size() + pageSize - 1) / pageSize));
                body.add("matchList", matchList);
                return body;
            }
        });

        // {matchId, reason} → {isValid}: "1" when the match is cancelled now, "0" when it was
        // already.
        services.put("cancelmatch210", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Match match = state.match(in.text("matchId"));
                if (match == null) {
                    throw Failure.wrong("matchId");
                }
                if (match.isCancelled()) {
                    return isValid(false);
                }
                match.setCancelled(true);
                match.setCancelReason(in.optText("reason"));
                return isValid(true);
            }
        });

        // {matchId, userId, limitedNum, remark, expireDate} → {isValid}: an administrator of one
        // side opens (or changes) the match's call for foreign-aid players, closing by the
        // sign-up deadline at the latest.
        services.put("addinvitationwaiyuan", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "userId");
                Match match = open(state, in.text("matchId"));
                String teamId = adminSide(state, match, account);
                int limitedNum = in.number("limitedNum", 0);
                if (limitedNum < 1) {
                    throw Failure.wrong("limitedNum");
                }
                long expireDate = time(in, "expireDate");
                if (expireDate > MatchStats.signupCloses(match)) {
                    throw Failure.wrong("expireDate");
                }
                MatchRecords records = state.part(MatchRecords.class);
                MatchRecords.ForeignAidCall call = records.call(match.getMatchId());
                if (call != null && !call.teamId.equals(teamId)) {
                    throw Failure.wrong("matchId");
                }
                records.open(match.getMatchId(), teamId, limitedNum, in.optText("remark"), expireDate);
                return isValid(true);
            }
        });

        // {matchId, memberId, userId} → {isValid}: the administrator of the side that called them
        // takes a foreign-aid player off the match.
        services.put("deletematchwaiyuan", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Match match = open(state, in.text("matchId"));
                String userId = in.text("userId");
                MatchRecords.ForeignAidCall call = state.part(MatchRecords.class).call(match.getMatchId());
                if (call == null || !call.players.contains(userId)) {
                    throw Failure.wrong("userId");
                }
                if (!adminSide(state, match, account).equals(call.teamId)) {
                    throw Failure.wrong("memberId");
                }
                call.players.remove(userId);
                match.getSignups().remove(userId);
                return isValid(true);
            }
        });
    }

    /**
     * The match as MatchDetailsResponseBean.Match reads it, seen from one of its sides: a
     * cancelled match has Type 0, which the match pages show as cancelled; UserMatchInfoList
     * holds that side's players with their sign-up (0 none yet, 1 报名, 2 请假) and the
     * foreign-aid players it called.
     */
    static JsonObject matchInfo(BackendState state, Match match, String teamId) {
        Team home = state.team(match.getTeamId());
        MatchRecords.ForeignAidCall call = state.part(MatchRecords.class).call(match.getMatchId());
        boolean calling = call != null && call.teamId.equals(teamId);
        JsonObject info = new JsonObject();
        info.addProperty("ID", match.getMatchId());
        info.addProperty("TeamId", match.getTeamId());
        info.addProperty("TeamName", home != null ? home.getTeamName() : "");
        info.addProperty("HomeTeamLogo", home != null ? home.getTeamLogo() : "");
        info.addProperty("VisitTeamId", match.getVisitTeamId());
        info.addProperty("VisitTeamName", match.getVisitTeamName());
        info.addProperty("VisitTeamLogo", match.getVisitTeamLogo());
        info.addProperty("Type", match.isCancelled() ? 0 : match.getType());
        info.addProperty("IsDel", match.isCancelled() ? 1 : 0);
        info.addProperty("MatchTime", Formats.dateTime(match.getMatchTime()));
        info.addProperty("MatchTimeWeekDay", Formats.weekDay(match.getMatchTime()));
        info.addProperty("DeadlineTime", Formats.dateTime(MatchStats.signupCloses(match)));
        info.addProperty("CreateOn", Formats.dateTime(match.getCreatedOn()));
        info.addProperty("Address", match.getAddress());
        info.addProperty("FieldId", match.getFieldId());
        info.addProperty("PlayerType", String.valueOf(match.getPlayerType()));
        info.addProperty("MatchExp", match.getMatchExp());
        info.addProperty("MatchColor", match.getMatchColor());
        info.addProperty("Remark", match.getRemark());
        info.addProperty("IsConfirm", match.isConfirmed() ? 1 : 0);
        info.addProperty("HomeTeamScore", match.getHomeScore());
        info.addProperty("VisitTeamScore", match.getVisitScore());
        info.addProperty("IsInvite", calling ? 1 : 0);
        JsonArray players = new JsonArray();
        for (Membership membership : state.membersOf(teamId)) {
            players.add(player(state.account(membership.getMemberId()), match, false));
        }
        if (calling) {
            for (String playerId : call.players) {
                players.add(player(state.account(playerId), match, true));
            }
        }
        info.add("UserMatchInfoList", players);
        ResultServices.addResult(state, match, teamId, info);
        return info;
    }

    /** One player of UserMatchInfoList. */
    private static JsonObject player(Account account, Match match, boolean foreignAid) {
        String playerId = account.getMemberId();
        Integer signup = match.getSignups().get(playerId);
        Integer goals = match.getGoals().get(playerId);
        Integer assists = match.getAssists().get(playerId);
        JsonObject item = new JsonObject();
        item.addProperty("ID", playerId);
        item.addProperty("UserID", playerId);
        item.addProperty("PlayerName", account.getPlayerName());
        item.addProperty("PlayerNumber", account.getPlayerNumber());
        item.addProperty("PhoneNo", account.getPhone());
        item.addProperty("UserPic", account.getUserPic());
        item.addProperty("IsSignup", signup == null ? 0 : signup);
        item.addProperty("IsAttendance", match.getAttendance().contains(playerId) ? 1 : 0);
        item.addProperty("ScoreCount", goals == null ? 0 : goals);
        item.addProperty("AssistCount", assists == null ? 0 : assists);
        item.addProperty("IsMvp", playerId.equals(match.getMvpId()) ? 1 : 0);
        item.addProperty("IsWaiYuan", foreignAid ? 1 : 0);
        return item;
    }

    /** A match of the team's list (bean/Match), seen from the team and the member. */
    private static JsonObject listItem(BackendState state, Match match, String teamId, String memberId, long now) {
        Integer signup = match.getSignups().get(memberId);
        Integer goals = match.getGoals().get(memberId);
        Integer assists = match.getAssists().get(memberId);
        JsonObject item = new JsonObject();
        item.addProperty("ID", match.getMatchId());
        item.addProperty("TeamId", teamId);
        item.addProperty("Type", String.valueOf(match.getType()));
        item.addProperty("MatchTime", Formats.dateTime(match.getMatchTime()));
        item.addProperty("DeadlineTime", Formats.dateTime(MatchStats.signupCloses(match)));
        item.addProperty("Address", match.getAddress());
        item.addProperty("VisitTeamName", opponentName(state, match, teamId));
        item.addProperty("VisitTeamLogo", opponentLogo(state, match, teamId));
        item.addProperty("Remark", match.getRemark());
        item.addProperty("MatchState", MatchStats.stateText(match, now));
        item.addProperty("IsConfirm", match.isConfirmed() ? "1" : "0");
        item.addProperty("IsDel", "0");
        item.addProperty("HomeTeamScore", String.valueOf(MatchStats.goalsFor(match, teamId)));
        item.addProperty("VisitTeamScore", String.valueOf(MatchStats.goalsAgainst(match, teamId)));
        item.addProperty("IsSignup", String.valueOf(signup == null ? 0 : signup));
        item.addProperty("IsAttendance", match.getAttendance().contains(memberId) ? "1" : "0");
        item.addProperty("ScoreCount", String.valueOf(goals == null ? 0 : goals));
        item.addProperty("AssistCount", String.valueOf(assists == null ? 0 : assists));
        item.addProperty("IsMvp", memberId.equals(match.getMvpId()) ? "1" : "0");
        // who came once the result is confirmed, who signed up before
        item.addProperty("AttendCount", String.valueOf(match.isConfirmed()
                ? match.getAttendance().size() : MatchStats.signupCount(match)));
        item.addProperty("ChangeMoney", String.valueOf(match.getMatchExp()));
        return item;
    }

    static String opponentName(BackendState state, Match match, String teamId) {
        if (match.getTeamId().equals(teamId)) {
            return match.getVisitTeamName();
        }
        Team home = state.team(match.getTeamId());
        return home != null ? home.getTeamName() : "";
    }

    private static String opponentLogo(BackendState state, Match match, String teamId) {
        if (match.getTeamId().equals(teamId)) {
            return match.getVisitTeamLogo();
        }
        Team home = state.team(match.getTeamId());
        return home != null ? home.getTeamLogo() : "";
    }

    /**
     * The notice of a new or changed match goes by SMS to the team's players not in nomsglist
     * (member ids joined by commas), when the team has SMS left for all of them; else none is sent.
     */
    static void notifyPlayers(BackendState state, Team team, String nomsglist) {
        List<String> skipped = Arrays.asList(nomsglist.split(","));
        int count = 0;
        for (Membership membership : state.membersOf(team.getTeamId())) {
            if (!skipped.contains(membership.getMemberId())) {
                count++;
            }
        }
        if (count > 0 && team.getSmsCount() >= count) {
            team.setSmsCount(team.getSmsCount() - count);
            team.setUseCount(team.getUseCount() + count);
        }
    }

    /** The home team's members are asked to sign up for the new match. */
    static void signupMessage(BackendState state, Match match) {
        MessageServices.postToMembers(state, match.getTeamId(), match, "比赛报名",
                Formats.monthDay(match.getMatchTime()) + Formats.clock(match.getMatchTime()) + "在"
                        + match.getAddress() + "对阵" + match.getVisitTeamName() + "，快来报名", "matchSignup");
    }

    /** The side asked for when it plays the match, else the home side. */
    private static String side(Match match, String teamId) {
        return teamId.equals(match.getVisitTeamId()) ? teamId : match.getTeamId();
    }

    /** The team, when the member administers it: 401 otherwise. */
    private static Team administered(BackendState state, Account account, String teamId) throws Failure {
        Membership membership = state.membership(account.getMemberId(), teamId);
        if (membership == null || !membership.isAdmin()) {
            throw Failure.wrong("memberId");
        }
        return state.team(teamId);
    }

    /** The side of the match the member administers: 401 when neither. */
    private static String adminSide(BackendState state, Match match, Account account) throws Failure {
        for (String teamId : new String[]{match.getTeamId(), match.getVisitTeamId()}) {
            Membership membership = state.membership(account.getMemberId(), teamId);
            if (membership != null && membership.isAdmin()) {
                return teamId;
            }
        }
        throw Failure.wrong("memberId");
    }

    /** A match that is not cancelled: 401 when unknown or cancelled. */
    private static Match open(BackendState state, String matchId) throws Failure {
        Match match = state.match(matchId);
        if (match == null || match.isCancelled()) {
            throw Failure.wrong("matchId");
        }
        return match;
    }

    /** A time the screens send as "2020-01-02 10:30", with seconds, or as the server wrote it. */
    static long time(Fields in, String key) throws Failure {
        String text = in.text(key).replace('T', ' ');
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                if (format.format(format.parse(text)).equals(text)) {
                    return format.parse(text).getTime();
                }
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        throw Failure.wrong(key);
    }

    private static JsonObject isValid(boolean valid) {
        JsonObject body = new JsonObject();
        body.addProperty("isValid", valid ? "1" : "0");
        return body;
    }

    /** What the create and edit screens send about a match, checked before anything changes. */
    private static final class Form {
        private int type;
        private long matchTime;
        private long deadline;
        private String address;
        private String fieldId;
        private String visitTeamId = "";
        private String visitTeamName = "";
        private String visitTeamLogo = "";
        private String remark;
        private int playerType;
        private int matchExp;
        private String matchColor;

        static Form read(Fields in, BackendState state, Team team) throws Failure {
            Form form = new Form();
            form.type = in.number("type", 0);
            if (form.type < 1 || form.type > INVITATION) {
                throw Failure.wrong("type");
            }
            form.matchTime = time(in, "time");
            form.deadline = time(in, "deadline");
            if (form.deadline > form.matchTime) {
                throw Failure.wrong("deadline");
            }
            form.address = in.text("address");
            form.fieldId = in.optText("fieldId");
            if (!form.fieldId.equals("") && state.part(MatchRecords.class).field(form.fieldId) == null) {
                throw Failure.wrong("fieldId");
            }
            // team training has no opponent; an opponent of the app is named by its id
            if (form.type != MatchStats.TRAINING) {
                form.visitTeamName = in.text("duishouname");
                form.visitTeamId = in.optText("visitTeamId");
                if (!form.visitTeamId.equals("")) {
                    Team visit = state.team(form.visitTeamId);
                    if (visit == null || visit == team) {
                        throw Failure.wrong("visitTeamId");
                    }
                    form.visitTeamName = visit.getTeamName();
                    form.visitTeamLogo = visit.getTeamLogo();
                }
            }
            form.remark = in.optText("remark");
            form.playerType = in.number("playerType", -1);
            form.matchExp = in.number("matchexp", 0);
            if (form.matchExp < 0) {
                throw Failure.wrong("matchexp");
            }
            form.matchColor = in.optText("matchColor");
            return form;
        }

        void applyTo(Match match) {
            match.setType(type);
            match.setMatchTime(matchTime);
            match.setDeadline(deadline);
            match.setAddress(address);
            match.setFieldId(fieldId);
            match.setVisitTeamId(visitTeamId);
            match.setVisitTeamName(visitTeamName);
            match.setVisitTeamLogo(visitTeamLogo);
            match.setRemark(remark);
            match.setPlayerType(playerType);
            match.setMatchExp(matchExp);
            match.setMatchColor(matchColor);
        }
    }
}
