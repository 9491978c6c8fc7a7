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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The home page: the team, the member's year, his daily sign-in, the next and the last match, the
 * advert slides and the start page advert.
 */
final class HomeServices {

    private static final long DAY = 24L * 60 * 60 * 1000;
    // the points a day's first sign-in adds to the member's account
    private static final int SIGN_POINTS = 5;

    private HomeServices() {
    }

    static void register(Map<String, Service> services) {
        // {teamId, memberId, advertType, pageSize, pageIndex, openfinance} → the body both home
        // page generations read: the old ones as HomeIndexResponseBean.Body (slideList with
        // RedirectUrl…, matchList), the new ones as NewHomeBean (signInfo, nextMatchInfo,
        // lastMatchInfo), and the keys they share. teamId "" means he has no team.
        services.put("homeindex231", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                int advertType = in.number("advertType", 2);
                int pageSize = in.number("pageSize", 0);
                int pageIndex = in.number("pageIndex", 0);
                Membership current = state.currentTeam(account.getMemberId(), in.optText("teamId"));
                Team team = current != null ? state.team(current.getTeamId()) : null;
                long now = System.currentTimeMillis();
                int year = Formats.year(now);
                boolean admin = current != null && current.isAdmin();

                JsonObject body = new JsonObject();
                body.addProperty("teamId", team != null ? team.getTeamId() : "");
                body.addProperty("teamName", team != null ? team.getTeamName() : "");
                body.addProperty("teamLogo", team != null ? team.getTeamLogo() : "");
                body.addProperty("fnTeamId", team != null ? team.getFnTeamId() : "");
                body.addProperty("userRole", current != null ? current.getUserRole() : "");
                // the apply-live entry, for the team's administrator as the live tab is
                body.addProperty("canVideo", admin ? 1 : 0);
                // 1 when he has messages of the team he has not read
                body.addProperty("hasNewMsgCount",
                        team != null && MessageServices.unread(state, account.getMemberId(), team.getTeamId()) > 0 ? 1 : 0);
                body.addProperty("needReadCount", SameCityServices.unreadChats(state, account.getMemberId()));
                // the home page reads neither, and leads to no invitation screen
                body.addProperty("invitationNum", 0);
                body.addProperty("isShowInvitation", 0);
                body.addProperty("unConfirmMatchNum",
                        team != null ? MatchStats.unconfirmed(state, team.getTeamId(), now) : 0);
                body.add("yearlyData", yearlyData(state, account, team, year));
                body.add("signInfo", signInfo(account, now));

                JsonArray slideList = new JsonArray();
                for (JsonObject advert : state.catalogue().adverts(advertType)) {
                    JsonObject slide = new JsonObject();
                    slide.addProperty("RedirectId", advert.get("imgid").getAsString());
                    slide.addProperty("Pic", advert.get("imgurl").getAsString());
                    slide.addProperty("RedirectUrl", advert.get("rediecturl").getAsString());
                    slide.addProperty("RedirectTitle", advert.get("title").getAsString());
                    slide.addProperty("RedirectParam", "");
                    slide.addProperty("Rank", advert.get("rank").getAsInt());
                    slideList.add(slide);
                }
                body.add("slideList", slideList);

                JsonArray matchList = new JsonArray();
                JsonArray nextMatches = new JsonArray();
                JsonObject lastMatchInfo = new JsonObject();
                lastMatchInfo.addProperty("HasLastMatch", "0");
                if (team != null) {
                    List<Match> played = MatchStats.played(state, team.getTeamId(), now);
                    List<Match> upcoming = MatchStats.upcoming(state, team.getTeamId(), now);
                    // old home pages list every match, the latest first, a page at a time when asked
                    List<Match> all = new ArrayList<>(upcoming);
                    Collections.reverse(all);
                    all.addAll(played);
                    int from = pageSize > 0 ? Math.max(pageIndex - 1, 0) * pageSize : 0;
                    int to = pageSize > 0 ? Math.min(from + pageSize, all.size()) : all.size();
                    for (int i = from; i < to; i++) {
                        matchList.add(matchListItem(state, all.get(i), team, account, now));
                    }
                    for (Match match : upcoming) {
                        nextMatches.add(nextMatch(state, match, account, now));
                    }
                    if (!played.isEmpty()) {
                        lastMatchInfo.addProperty("HasLastMatch", "1");
                        lastMatchInfo.add("LastMatch", lastMatch(state, played.get(0), team, account, now));
                    }
                }
                body.add("matchList", matchList);
                JsonObject nextMatchInfo = new JsonObject();
                nextMatchInfo.addProperty("HasNextMatch", nextMatches.size() > 0 ? "1" : "0");
                nextMatchInfo.add("NextMatch", nextMatches);
                body.add("nextMatchInfo", nextMatchInfo);
                body.add("lastMatchInfo", lastMatchInfo);
                return body;
            }
        });

        // {memberId} → SignResponseBean.Body {isValid, day, hasSign, returnInfo}: the first
        // sign-in of a day counts one more day in a row (or starts again at 1 after a day left
        // out) and awards SIGN_POINTS to his account; a second one that day gets isValid "0".
        services.put("addsigninfo", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                long now = System.currentTimeMillis();
                String today = Formats.day(now);
                boolean first = !today.equals(account.getLastSignDay());
                if (first) {
                    account.setSignDays(Formats.day(now - DAY).equals(account.getLastSignDay())
                            ? account.getSignDays() + 1 : 1);
                    account.setLastSignDay(today);
                    state.part(MallServices.PointsHistory.class).change(account, SIGN_POINTS, "每日签到");
                }
                JsonObject infoMsg = new JsonObject();
                infoMsg.addProperty("title", "签到成功");
                infoMsg.addProperty("accountPoint", first ? SIGN_POINTS : 0);
                infoMsg.addProperty("teamPoint", 0);
                infoMsg.addProperty("msg", "已连续签到" + account.getSignDays() + "天");
                JsonObject returnInfo = new JsonObject();
                returnInfo.addProperty("isSuccess", first ? 1 : 0);
                returnInfo.addProperty("infoType", 1);
                returnInfo.add("infoMsg", infoMsg);
                JsonObject body = new JsonObject();
                body.addProperty("isValid", first ? "1" : "0");
                body.addProperty("day", String.valueOf(account.getSignDays()));
                body.addProperty("hasSign", "1");
                body.add("returnInfo", returnInfo);
                return body;
            }
        });

        // {memberId} → StartImageResponseBean.Body {imageUrl, needUpdate}: the catalogue's start
        // page advert (type 1), "" and 0 when there is none.
        services.put("getStartImage", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                List<JsonObject> start = state.catalogue().adverts(1);
                JsonObject body = new JsonObject();
                body.addProperty("imageUrl", start.isEmpty() ? "" : start.get(0).get("imgurl").getAsString());
                body.addProperty("needUpdate", start.isEmpty() ? 0 : 1);
                return body;
            }
        });

        // {advertType} → {startImgList[{imgid, imgurl, rediecturl}]}: the catalogue's adverts of
        // that type.
        services.put("getadvertimage", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                in.text("advertType");
                int advertType = in.number("advertType", 0);
                JsonArray images = new JsonArray();
                for (JsonObject advert : state.catalogue().adverts(advertType)) {
                    JsonObject image = new JsonObject();
                    image.addProperty("imgid", advert.get("imgid").getAsString());
                    image.addProperty("imgurl", advert.get("imgurl").getAsString());
                    image.addProperty("rediecturl", advert.get("rediecturl").getAsString());
                    images.add(image);
                }
                JsonObject body = new JsonObject();
                body.add("startImgList", images);
                return body;
            }
        });
    }

    /** The member's year in the team (YearlyData of both home page beans). */
    private static JsonObject yearlyData(BackendState state, Account account, Team team, int year) {
        MatchStats.PlayerRecord record = team != null
                ? MatchStats.playerYear(state, team.getTeamId(), account.getMemberId(), year)
                : new MatchStats.PlayerRecord();
        JsonObject yearly = new JsonObject();
        yearly.addProperty("Year", year);
        yearly.addProperty("PlayerName", account.getPlayerName());
        yearly.addProperty("PlayerNumber", account.getPlayerNumber());
        yearly.addProperty("PlayerLogo", account.getUserPic());
        yearly.addProperty("YearPic", state.catalogue().yearPic(year));
        yearly.addProperty("AttendanceCount", record.attendanceCount);
        yearly.addProperty("ScoreCount", record.scoreCount);
        yearly.addProperty("AssistCount", record.assistCount);
        yearly.addProperty("AttendanceRate", record.attendanceRate());
        return yearly;
    }

    /** Whether he signed in today, and the days in a row up to today or yesterday. */
    private static JsonObject signInfo(Account account, long now) {
        String today = Formats.day(now);
        String yesterday = Formats.day(now - DAY);
        boolean signedToday = today.equals(account.getLastSignDay());
        boolean running = signedToday || yesterday.equals(account.getLastSignDay());
        JsonObject sign = new JsonObject();
        sign.addProperty("isValid", "1");
        sign.addProperty("hasSign", signedToday ? 1 : 0);
        sign.addProperty("day", running ? account.getSignDays() : 0);
        return sign;
    }

    /** The other side of the match, seen from the team. */
    private static String opponentName(BackendState state, Match match, Team team) {
        if (match.getTeamId().equals(team.getTeamId())) {
            return match.getVisitTeamName();
        }
        Team home = state.team(match.getTeamId());
        return home != null ? home.getTeamName() : "";
    }

    /** A match of the old home pages' list (HomeIndexResponseBean.MatchList), seen from the team. */
    private static JsonObject matchListItem(BackendState state, Match match, Team team, Account account, long now) {
        String memberId = account.getMemberId();
        Integer signup = match.getSignups().get(memberId);
        Integer goals = match.getGoals().get(memberId);
        Integer assists = match.getAssists().get(memberId);
        JsonObject item = new JsonObject();
        item.addProperty("ID", match.getMatchId());
        item.addProperty("TeamId", team.getTeamId());
        item.addProperty("Type", match.getType());
        item.addProperty("MatchTime", Formats.dateTime(match.getMatchTime()));
        item.addProperty("DeadlineTime", Formats.dateTime(MatchStats.signupCloses(match)));
        item.addProperty("Address", match.getAddress());
        item.addProperty("VisitTeamName", opponentName(state, match, team));
        item.addProperty("MatchState", MatchStats.stateText(match, now));
        item.addProperty("IsConfirm", match.isConfirmed() ? 1 : 0);
        item.addProperty("HomeTeamScore", MatchStats.goalsFor(match, team.getTeamId()));
        item.addProperty("VisitTeamScore", MatchStats.goalsAgainst(match, team.getTeamId()));
        item.addProperty("IsSignup", signup == null ? 0 : signup);
        item.addProperty("ScoreCount", goals == null ? 0 : goals);
        item.addProperty("AssistCount", assists == null ? 0 : assists);
        item.addProperty("IsMvp", memberId.equals(match.getMvpId()) ? 1 : 0);
        return item;
    }

    /** One card of the next-match pager (newmatch/bean/NextMatch). */
    private static JsonObject nextMatch(BackendState state, Match match, Account account, long now) {
        Team home = state.team(match.getTeamId());
        Integer signup = match.getSignups().get(account.getMemberId());
        JsonObject item = new JsonObject();
        item.addProperty("MatchId", match.getMatchId());
        item.addProperty("MatchType", match.getType());
        item.addProperty("HomeTeamId", match.getTeamId());
        item.addProperty("HomeTeamName", home != null ? home.getTeamName() : "");
        item.addProperty("HomeTeamLogo", home != null ? home.getTeamLogo() : "");
        item.addProperty("VisitTeamId", match.getVisitTeamId());
        item.addProperty("VisitTeamName", match.getVisitTeamName());
        item.addProperty("VisitTeamLogo", match.getVisitTeamLogo());
        item.addProperty("Address", match.getAddress());
        item.addProperty("MatchDate", Formats.monthDay(match.getMatchTime()));
        item.addProperty("MatchWeek", Formats.weekDay(match.getMatchTime()));
        item.addProperty("MatchTime", Formats.clock(match.getMatchTime()));
        item.addProperty("HasSignUp", signup == null ? 0 : signup);
        item.addProperty("SignupCount", MatchStats.signupCount(match));
        item.addProperty("IsOperation", now < MatchStats.signupCloses(match) ? 1 : 0);
        item.addProperty("ShowForecast", 0);
        item.addProperty("Forecast", 0);
        return item;
    }

    /** The last match card (newmatch/bean/LastMatch), seen from the team. */
    private static JsonObject lastMatch(BackendState state, Match match, Team team, Account account, long now) {
        String memberId = account.getMemberId();
        String mvpId = match.getMvpId();
        boolean voted = match.getMvpVotes().containsKey(memberId);
        JsonObject last = new JsonObject();
        last.addProperty("MatchId", match.getMatchId());
        last.addProperty("MatchType", Formats.matchTypeName(match.getType()));
        last.addProperty("MatchTime", Formats.dateTime(match.getMatchTime()));
        last.addProperty("Address", match.getAddress());
        last.addProperty("VisitTeamName", opponentName(state, match, team));
        last.addProperty("MatchResult", MatchStats.goalsFor(match, team.getTeamId()) + ":"
                + MatchStats.goalsAgainst(match, team.getTeamId()));
        last.addProperty("MatchState", MatchStats.stateText(match, now));
        last.addProperty("IsConfirm", match.isConfirmed() ? 1 : 0);
        last.addProperty("HasVotedMVP", voted ? 1 : 0);
        last.addProperty("IsNeedVote", match.isConfirmed() && match.getAttendance().contains(memberId) && !voted ? 1 : 0);
        // who came once the result is confirmed, who signed up before
        JsonArray attendanceList = new JsonArray();
        Iterable<String> players = match.isConfirmed() ? match.getAttendance() : match.getSignups().keySet();
        for (String playerId : players) {
            Account player = state.account(playerId);
            if (player == null) {
                continue;
            }
            Integer signup = match.getSignups().get(playerId);
            Integer goals = match.getGoals().get(playerId);
            Integer assists = match.getAssists().get(playerId);
            JsonObject item = new JsonObject();
            item.addProperty("UserID", playerId);
            item.addProperty("PlayerName", player.getPlayerName());
            item.addProperty("PlayerNumber", player.getPlayerNumber());
            item.addProperty("PhoneNo", player.getPhone());
            item.addProperty("UserPic", player.getUserPic());
            item.addProperty("IsSignup", signup != null && signup == 1 ? 1 : 0);
            item.addProperty("ScoreCount", goals == null ? 0 : goals);
            item.addProperty("AssistCount", assists == null ? 0 : assists);
            item.addProperty("IsMvp", playerId.equals(mvpId) ? 1 : 0);
            item.addProperty("IsWaiYuan", 0);
            attendanceList.add(item);
        }
        last.add("AttendanceList", attendanceList);
        last.add("VotedMVPList", new JsonArray());
        return last;
    }
}
