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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * A team's figures and its players' rankings, counted from the team's confirmed matches (home or
 * away; cancelled ones count nowhere): the team's record and leaders by year and kind of match,
 * each player's year, and the attendance, scorer and assist rankings over a time range and kinds
 * of match, with the filters each member used on them. Team training (type 3) has no result, so
 * it counts for attendance only.
 */
final class TeamDataServices {

    private static final long DAY = 24L * 60 * 60 * 1000;
    /** The kinds of match as the ranking filter names them. */
    private static final String[] FILTER_TYPE_NAMES = {"", "友谊赛", "正式比赛", "队内训练", "邀请比赛"};

    private TeamDataServices() {
    }

    static void register(Map<String, Service> services) {
        // {teamId} → PlayerData {yearList[{yearId, yearName}], typeList[{typeId, typeName}]}: "0"
        // for all years and all kinds first, then the years the team has results in, the latest
        // first, and the kinds of match.
        services.put("getteamdataconfig", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                Set<Integer> years = new TreeSet<>(Collections.<Integer>reverseOrder());
                for (Match match : confirmed(state, team.getTeamId())) {
                    years.add(Formats.year(match.getMatchTime()));
                }
                JsonArray yearList = new JsonArray();
                yearList.add(year("0", "全部年份"));
                for (int year : years) {
                    yearList.add(year(String.valueOf(year), year + "年"));
                }
                JsonArray typeList = new JsonArray();
                for (int type = 0; type <= 4; type++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("typeId", String.valueOf(type));
                    item.addProperty("typeName", type == 0 ? "全部比赛" : Formats.matchTypeName(type));
                    typeList.add(item);
                }
                JsonObject body = new JsonObject();
                body.add("yearList", yearList);
                body.add("typeList", typeList);
                return body;
            }
        });

        // Year {memberId, teamId, typeId, yearId} → Team: the team, its record of all time
        // (totalMatchCount, totalMatchRate as the share won) and of the year and kind asked for
        // (teamData), and the players who attended, scored, assisted and were MVP most then
        // (mostAttendance…, PlayerName "" when nobody did).
        services.put("getteamdata", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                List<Match> all = confirmed(state, team.getTeamId());
                List<Match> chosen = byYearAndType(all, in);
                int[] total = record(all, team.getTeamId());
                int[] record = record(chosen, team.getTeamId());

                JsonObject teamData = new JsonObject();
                teamData.addProperty("MatchCount", String.valueOf(record[0]));
                teamData.addProperty("WinCount", String.valueOf(record[1]));
                teamData.addProperty("DrawCount", String.valueOf(record[2]));
                teamData.addProperty("LoseCount", String.valueOf(record[3]));
                teamData.addProperty("GD", String.valueOf(record[4]));

                JsonObject body = new JsonObject();
                body.addProperty("teamId", team.getTeamId());
                body.addProperty("teamName", team.getTeamName());
                body.addProperty("teamLogo", team.getTeamLogo());
                body.addProperty("totalMatchCount", String.valueOf(total[0]));
                body.addProperty("totalMatchRate", (total[0] == 0 ? 0 : total[1] * 100 / total[0]) + "%");
                body.add("teamData", teamData);
                List<int[]> figures = new ArrayList<>();
                List<Account> players = players(state, team.getTeamId());
                for (Account player : players) {
                    figures.add(figures(chosen, player.getMemberId()));
                }
                String[] keys = {"mostAttendance", "mostScore", "mostAssist", "mostMvp"};
                int[] columns = {1, 2, 3, 4};
                for (int k = 0; k < keys.length; k++) {
                    int best = -1;
                    for (int i = 0; i < players.size(); i++) {
                        if (figures.get(i)[columns[k]] > 0
                                && (best < 0 || figures.get(i)[columns[k]] > figures.get(best)[columns[k]])) {
                            best = i;
                        }
                    }
                    JsonObject leader = new JsonObject();
                    leader.addProperty("PlayerName", best < 0 ? "" : players.get(best).getPlayerName());
                    leader.addProperty("PlayerLogo", best < 0 ? "" : players.get(best).getUserPic());
                    leader.addProperty("PlayerNumber", best < 0 ? "" : players.get(best).getPlayerNumber());
                    leader.addProperty("Count", best < 0 ? "0" : String.valueOf(figures.get(best)[columns[k]]));
                    body.add(keys[k], leader);
                }
                return body;
            }
        });

        // {teamId, yearId, typeId} → PlayerData {teamUserData[Player]}: each player of the team
        // with his matches, attendance (count and rate), goals, assists and MVPs in the year and
        // kind asked for.
        services.put("getteamuserdatalist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                List<Match> chosen = byYearAndType(confirmed(state, team.getTeamId()), in);
                JsonArray teamUserData = new JsonArray();
                for (Account player : players(state, team.getTeamId())) {
                    int[] figures = figures(chosen, player.getMemberId());
                    JsonObject item = new JsonObject();
                    item.addProperty("UserID", player.getMemberId());
                    item.addProperty("PlayerName", player.getPlayerName());
                    item.addProperty("PlayerNumber", player.getPlayerNumber());
                    item.addProperty("PlayerLogo", player.getUserPic());
                    item.addProperty("MatchCount", String.valueOf(figures[0]));
                    item.addProperty("AttendanceCount", String.valueOf(figures[1]));
                    item.addProperty("AttendanceRate", (figures[0] == 0 ? 0 : figures[1] * 100 / figures[0]) + "%");
                    item.addProperty("ScoreCount", String.valueOf(figures[2]));
                    item.addProperty("AssistCount", String.valueOf(figures[3]));
                    item.addProperty("MvpCount", String.valueOf(figures[4]));
                    teamUserData.add(item);
                }
                JsonObject body = new JsonObject();
                body.add("teamUserData", teamUserData);
                return body;
            }
        });

        // Rank {teamId, memberId, startTime, endTime, matchType} → RspRank {myRank,
        // playerRankList[Rank], shareId, teamName}.
        services.put("getplayermatchrank220", ranking("match", 1));
        services.put("getplayerscorerank220", ranking("score", 2));
        services.put("getplayerassistrank220", ranking("assist", 3));

        // Team {memberId, teamId, type (1 attendance, 2 scorers, 3 assists)} →
        // RankConditionResponseBody: the filters the member used on that ranking, the latest
        // first; isShowInvitation 1 when the team has invitation matches (type 4); the team's
        // founding day.
        services.put("getplayermatchrankcfg", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = PlayerServices.requireTeam(in, state);
                String type = rankType(in);
                JsonArray list = new JsonArray();
                for (String[] filter : state.part(TeamRecords.class).rankFilters(account.getMemberId(),
                        team.getTeamId(), type)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("startTime", filter[0]);
                    item.addProperty("endTime", filter[1]);
                    item.addProperty("matchType", filter[2]);
                    StringBuilder desc = new StringBuilder();
                    for (int matchType : types(filter[2])) {
                        desc.append(desc.length() > 0 ? " " : "").append(FILTER_TYPE_NAMES[matchType]);
                    }
                    item.addProperty("matchTypeDesc", desc.toString());
                    list.add(item);
                }
                int isShowInvitation = 0;
                for (Match match : state.matchesOf(team.getTeamId())) {
                    if (!match.isCancelled() && match.getType() == 4) {
                        isShowInvitation = 1;
                    }
                }
                JsonObject body = new JsonObject();
                body.addProperty("isShowInvitation", isShowInvitation);
                body.add("list", list);
                body.addProperty("teamCreateTime", team.getEstablishTime());
                return body;
            }
        });

        // Rank {teamId, memberId, startTime, endTime, matchType, type} → {}: the filter is kept
        // first among those the member used on that ranking.
        services.put("addplayermatchrankcfg", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = PlayerServices.requireTeam(in, state);
                String type = rankType(in);
                String startTime = in.optText("startTime");
                String endTime = in.optText("endTime");
                String matchType = in.optText("matchType");
                day(startTime, "startTime");
                day(endTime, "endTime");
                types(matchType);
                state.part(TeamRecords.class).useRankFilter(account.getMemberId(), team.getTeamId(), type,
                        new String[]{startTime, endTime, matchType});
                return new JsonObject();
            }
        });
    }

    /**
     * One ranking over the team's players: kind 1 by attendance, 2 by goals, 3 by assists, the
     * most first; equal figures share a rank and the next one skips (10, 10, 8 rank 1, 1, 3).
     * Every row carries all figures: attendance and its percent, absences, "attended/matches",
     * goals and assists and their average per match attended.
     */
    private static Service ranking(final String name, final int kind) {
        return new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = PlayerServices.requireTeam(in, state);
                String startTime = in.optText("startTime");
                String endTime = in.optText("endTime");
                String matchType = in.optText("matchType");
                long from = day(startTime, "startTime");
                long to = day(endTime, "endTime");
                Set<Integer> types = types(matchType);
                List<Match> chosen = new ArrayList<>();
                for (Match match : confirmed(state, team.getTeamId())) {
                    if ((from < 0 || match.getMatchTime() >= from) && (to < 0 || match.getMatchTime() < to + DAY)
                            && (types.isEmpty() || types.contains(match.getType()))) {
                        chosen.add(match);
                    }
                }
                final List<Account> players = players(state, team.getTeamId());
                final List<int[]> figures = new ArrayList<>();
                List<Integer> order = new ArrayList<>();
                for (int i = 0; i < players.size(); i++) {
                    figures.add(figures(chosen, players.get(i).getMemberId()));
                    order.add(i);
                }
                Collections.sort(order, new Comparator<Integer>() {
                    @Override
                    public int compare(Integer a, Integer b) {
                        return figures.get(b)[kind] - figures.get(a)[kind];
                    }
                });
                JsonArray playerRankList = new JsonArray();
                String myRank = "0";
                int sortNo = 0;
                for (int n = 0; n < order.size(); n++) {
                    int[] figure = figures.get(order.get(n));
                    if (n == 0 || figure[kind] != figures.get(order.get(n - 1))[kind]) {
                        sortNo = n + 1;
                    }
                    Account player = players.get(order.get(n));
                    if (player.getMemberId().equals(account.getMemberId())) {
                        myRank = String.valueOf(sortNo);
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", player.getMemberId());
                    row.addProperty("playerName", player.getPlayerName());
                    row.addProperty("playerNumber", player.getPlayerNumber());
                    row.addProperty("userPic", player.getUserPic());
                    row.addProperty("sortNo", String.valueOf(sortNo));
                    row.addProperty("attendCount", String.valueOf(figure[1]));
                    row.addProperty("attendPercent", String.valueOf(figure[0] == 0 ? 0 : figure[1] * 100 / figure[0]));
                    row.addProperty("absenceCount", String.valueOf(figure[0] - figure[1]));
                    row.addProperty("attendPerMatchCount", figure[1] + "/" + figure[0]);
                    row.addProperty("scoreCount", String.valueOf(figure[2]));
                    row.addProperty("scoreAvg", average(figure[2], figure[1]));
                    row.addProperty("assistCount", String.valueOf(figure[3]));
                    row.addProperty("assistAvg", average(figure[3], figure[1]));
                    playerRankList.add(row);
                }
                JsonObject body = new JsonObject();
                body.addProperty("myRank", myRank);
                body.add("playerRankList", playerRankList);
                body.addProperty("shareId", state.part(TeamRecords.class).reportId(
                        team.getTeamId() + "|" + name + "|" + startTime + "|" + endTime + "|" + matchType));
                body.addProperty("teamName", team.getTeamName());
                return body;
            }
        };
    }

    /** The team's confirmed matches that were not cancelled, in the order they were made. */
    private static List<Match> confirmed(BackendState state, String teamId) {
        List<Match> list = new ArrayList<>();
        for (Match match : state.matchesOf(teamId)) {
            if (!match.isCancelled() && match.isConfirmed()) {
                list.add(match);
            }
        }
        return list;
    }

    /** The matches of yearId (a year, "0" all) and typeId (1 to 4, "0" all). */
    private static List<Match> byYearAndType(List<Match> matches, Fields in) throws Failure {
        int year = in.number("yearId", 0);
        int type = in.number("typeId", 0);
        if (type < 0 || type > 4) {
            throw Failure.wrong("typeId");
        }
        List<Match> list = new ArrayList<>();
        for (Match match : matches) {
            if ((year == 0 || Formats.year(match.getMatchTime()) == year) && (type == 0 || match.getType() == type)) {
                list.add(match);
            }
        }
        return list;
    }

    /** Matches with a result, won, drawn, lost, goal difference; training has no result. */
    private static int[] record(List<Match> matches, String teamId) {
        int[] record = new int[5];
        for (Match match : matches) {
            if (match.getType() == MatchStats.TRAINING) {
                continue;
            }
            int difference = MatchStats.goalsFor(match, teamId) - MatchStats.goalsAgainst(match, teamId);
            record[0]++;
            record[difference > 0 ? 1 : difference == 0 ? 2 : 3]++;
            record[4] += difference;
        }
        return record;
    }

    /** A player's matches, attendances, goals, assists and MVPs among these. */
    private static int[] figures(List<Match> matches, String memberId) {
        int[] figures = new int[5];
        for (Match match : matches) {
            figures[0]++;
            if (match.getAttendance().contains(memberId)) {
                figures[1]++;
            }
            Integer goals = match.getGoals().get(memberId);
            figures[2] += goals == null ? 0 : goals;
            Integer assists = match.getAssists().get(memberId);
            figures[3] += assists == null ? 0 : assists;
            if (match.getMvpId().equals(memberId)) {
                figures[4]++;
            }
        }
        return figures;
    }

    private static List<Account> players(BackendState state, String teamId) {
        List<Account> players = new ArrayList<>();
        for (Membership membership : state.membersOf(teamId)) {
            players.add(state.account(membership.getMemberId()));
        }
        return players;
    }

    private static JsonObject year(String yearId, String yearName) {
        JsonObject item = new JsonObject();
        item.addProperty("yearId", yearId);
        item.addProperty("yearName", yearName);
        return item;
    }

    /** The start of a day "yyyy-MM-dd", -1 for ""; 401 for anything else. */
    private static long day(String text, String key) throws Failure {
        if (text.equals("")) {
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            throw Failure.wrong(key);
        }
    }

    /** The kinds of match in "1,2,4"; empty for "" (all kinds); 401 for anything else. */
    private static TreeSet<Integer> types(String matchType) throws Failure {
        TreeSet<Integer> types = new TreeSet<>();
        for (String type : matchType.split(",")) {
            if (type.trim().equals("")) {
                continue;
            }
            try {
                types.add(Integer.parseInt(type.trim()));
            } catch (NumberFormatException e) {
                throw Failure.wrong("matchType");
            }
        }
        if (!types.isEmpty() && (types.first() < 1 || types.last() > 4)) {
            throw Failure.wrong("matchType");
        }
        return types;
    }

    private static String rankType(Fields in) throws Failure {
        String type = in.text("type");
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
            throw Failure.wrong("type");
        }
        return type;
    }

    /** A total per match, to two places without trailing zeros: "0.67", "1.5", "2"; "0" without matches. */
    private static String average(int total, int matches) {
        if (matches == 0) {
            return "0";
        }
        return BigDecimal.valueOf(total).divide(BigDecimal.valueOf(matches), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
