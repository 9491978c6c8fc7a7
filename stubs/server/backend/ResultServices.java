/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Match;
import backend.BackendState.Membership;
import backend.BackendState.Team;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A played match: confirming its result, its photos, its comments, and the players' evaluation
 * with the MVP vote. The result is kept in the match itself (score, attendance, goals, assists,
 * votes), where the home page, the team's figures and the rankings read it; the goal by goal
 * record, photos, comments and tags in ResultRecords.
 */
final class ResultServices {

    /** MVP votes are taken until 72 hours after kick-off, as the match page counts. */
    static final long VOTING = 72L * 60 * 60 * 1000;

    private ResultServices() {
    }

    static void register(Map<String, Service> services) {
        // {matchId, memberId, teamId, homeTeamScore, visitTeamScore, attendanceList[{memberId,
        // isAttendance}], scoreList[{rank, memberId, AssistId}], fnParments} → {isValid}: an
        // administrator of a side records the result of a match that has kicked off, or changes
        // it. Attendance (isAttendance 1) is of the side's players and the foreign aid it called;
        // each scoreList entry is goal number rank of the home score (one row a goal, as the
        // screen makes them) with its scorer ("" unknown, "-1" own goal) and assist, both among
        // those who attended. MVP votes of players no longer attending are dropped. The match's
        // money (fnParments) becomes the side's finance record of the match (MatchFinance), the
        // teams' strength follows the result (MatchStats.strength) and the side's members get a
        // matchDetail message.
        services.put("confirmmatchresult130", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Match match = state.match(in.text("matchId"));
                if (match == null || match.isCancelled() || match.getMatchTime() > System.currentTimeMillis()) {
                    throw Failure.wrong("matchId");
                }
                String teamId = in.text("teamId");
                Membership membership = state.membership(account.getMemberId(), teamId);
                if (side(match, teamId) == null || membership == null || !membership.isAdmin()) {
                    throw Failure.wrong("teamId");
                }
                int homeScore = in.number("homeTeamScore", 0);
                int visitScore = in.number("visitTeamScore", 0);
                if (homeScore < 0 || visitScore < 0) {
                    throw Failure.wrong(homeScore < 0 ? "homeTeamScore" : "visitTeamScore");
                }
                Set<String> players = players(state, match, teamId);
                Set<String> attended = new LinkedHashSet<>();
                for (JsonElement element : in.array("attendanceList")) {
                    Fields player = element(element, "attendanceList");
                    if (player.number("isAttendance", 0) == 1) {
                        if (!players.contains(player.text("memberId"))) {
                            throw Failure.wrong("attendanceList");
                        }
                        attended.add(player.text("memberId"));
                    }
                }
                List<ResultRecords.Goal> goals = new ArrayList<>();
                Set<Integer> ranks = new HashSet<>();
                for (JsonElement element : in.array("scoreList")) {
                    Fields goal = element(element, "scoreList");
                    int rank = goal.number("rank", 0);
                    String scorer = goal.optText("memberId");
                    String assist = goal.optText("AssistId");
                    boolean ownGoal = scorer.equals(ResultRecords.OWN_GOAL);
                    boolean scorerKnown = scorer.equals("") || ownGoal || attended.contains(scorer);
                    boolean assistKnown = assist.equals("") || !ownGoal && !assist.equals(scorer) && attended.contains(assist);
                    if (rank < 1 || rank > homeScore || !ranks.add(rank) || !scorerKnown || !assistKnown) {
                        throw Failure.wrong("scoreList");
                    }
                    goals.add(new ResultRecords.Goal(match.getMatchId(), teamId, rank, scorer, assist));
                }

                MatchFinance.confirm(state, in, match, teamId, account.getMemberId());
                match.setHomeScore(homeScore);
                match.setVisitScore(visitScore);
                match.getAttendance().removeAll(players);
                match.getAttendance().addAll(attended);
                ResultRecords records = state.part(ResultRecords.class);
                records.replaceGoals(match.getMatchId(), teamId, goals);
                match.getGoals().clear();
                match.getAssists().clear();
                for (ResultRecords.Goal goal : records.goals(match.getMatchId())) {
                    count(match.getGoals(), goal.scorerId);
                    count(match.getAssists(), goal.assistId);
                }
                for (Iterator<Map.Entry<String, String>> it = match.getMvpVotes().entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> vote = it.next();
                    if (!attended.contains(vote.getKey()) && players.contains(vote.getKey())
                            || !match.getAttendance().contains(vote.getValue())) {
                        it.remove();
                    }
                }
                match.setConfirmed(true);
                MessageServices.postToMembers(state, teamId, match, "比赛结果已确认",
                        state.team(match.getTeamId()).getTeamName() + " " + homeScore + ":" + visitScore + " "
                                + match.getVisitTeamName(), "matchDetail");
                return isValid();
            }
        });

        // {matchid} → ImageResponseBean.Body {isValid, matchphotos[{Id, MatchId, PhotoUrl,
        // CreateBy, CreateOn}]}: the match's photos in the order they were put up.
        services.put("getmatchphotos", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Match match = requireMatch(state, in, "matchid");
                JsonArray photos = new JsonArray();
                for (ResultRecords.Photo photo : state.part(ResultRecords.class).photos(match.getMatchId())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Id", photo.id);
                    item.addProperty("MatchId", photo.matchId);
                    item.addProperty("PhotoUrl", photo.url);
                    item.addProperty("IsDel", 0);
                    item.addProperty("CreateBy", photo.createBy);
                    item.addProperty("CreateOn", Formats.dateTime(photo.createOn));
                    photos.add(item);
                }
                JsonObject body = isValid();
                body.add("matchphotos", photos);
                return body;
            }
        });

        // {memberId, matchId, urls} → {isValid}: a player of either side puts up the pictures he
        // uploaded (uploadpic), their addresses joined by "$".
        services.put("upmatchphotos", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Match match = requireMatch(state, in, "matchId");
                if (match.isCancelled() || memberSide(state, match, account.getMemberId()) == null) {
                    throw Failure.wrong("matchId");
                }
                String[] urls = in.text("urls").split("\\$");
                UploadServices.Uploads uploads = state.part(UploadServices.Uploads.class);
                for (String url : urls) {
                    if (!url.startsWith(UploadServices.PICTURE_HOST)
                            || uploads.picture(url.substring(UploadServices.PICTURE_HOST.length())) == null) {
                        throw Failure.wrong("urls");
                    }
                }
                for (String url : urls) {
                    state.part(ResultRecords.class).addPhoto(match.getMatchId(), url, account.getMemberId());
                }
                return isValid();
            }
        });

        // {memberid, photoids} → Image {isValid}: the photo is taken down by whoever put it up,
        // or by an administrator of a side of its match.
        services.put("delmatchphotos", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberid");
                ResultRecords records = state.part(ResultRecords.class);
                ResultRecords.Photo photo = records.photo(in.text("photoids"));
                if (photo == null) {
                    throw Failure.wrong("photoids");
                }
                if (!photo.createBy.equals(account.getMemberId())
                        && !administers(state, state.match(photo.matchId), account.getMemberId())) {
                    throw Failure.wrong("memberid");
                }
                records.removePhoto(photo);
                return isValid();
            }
        });

        // {matchId} → MatchReviewResponseBean.Body {matchCommentList[{ID, TeamId, UserId,
        // MatchId, Content, CreateBy, CreateOn, IsDel, PlayerName}]}: the latest first.
        services.put("getmatchcomment", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Match match = requireMatch(state, in, "matchId");
                JsonArray list = new JsonArray();
                for (ResultRecords.Comment comment : state.part(ResultRecords.class).comments(match.getMatchId())) {
                    Account author = state.account(comment.memberId);
                    JsonObject item = new JsonObject();
                    item.addProperty("ID", comment.id);
                    item.addProperty("TeamId", comment.teamId);
                    item.addProperty("UserId", comment.memberId);
                    item.addProperty("MatchId", comment.matchId);
                    item.addProperty("Content", comment.content);
                    item.addProperty("CreateBy", comment.memberId);
                    item.addProperty("CreateOn", Formats.dateTime(comment.createOn));
                    item.addProperty("IsDel", 0);
                    item.addProperty("PlayerName", author != null ? author.getPlayerName() : "");
                    list.add(item);
                }
                JsonObject body = isValid();
                body.add("matchCommentList", list);
                return body;
            }
        });

        // {memberId, teamId, matchId, content} → SignResponseBean.Body {isValid, returnInfo}: a
        // player of either side comments on the match; a comment earns no points.
        services.put("matchcomment", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Match match = requireMatch(state, in, "matchId");
                String content = in.text("content");
                String teamId = memberSide(state, match, account.getMemberId());
                if (teamId == null) {
                    throw Failure.wrong("memberId");
                }
                state.part(ResultRecords.class).addComment(match.getMatchId(), teamId, account.getMemberId(), content);
                JsonObject body = isValid();
                body.add("returnInfo", noPoints("评论比赛"));
                return body;
            }
        });

        // {memberId, commentId} → {isValid}: the author takes his comment back.
        services.put("deletematchcomment", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                ResultRecords records = state.part(ResultRecords.class);
                ResultRecords.Comment comment = records.comment(in.text("commentId"));
                if (comment == null || !comment.memberId.equals(account.getMemberId())) {
                    throw Failure.wrong("commentId");
                }
                records.removeComment(comment);
                return isValid();
            }
        });

        // {matchId, memberId} → Evaluate {match: EvaluateInfo}: the confirmed match as the member's
        // side played it, those of the side who attended (the MVP candidates) and, when the other
        // side is a team of the app, the tags it was given before to choose from (ShowTag).
        services.put("getmatchcommentinfo231", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Match match = requireMatch(state, in, "matchId");
                String teamId = memberSide(state, match, account.getMemberId());
                if (!match.isConfirmed() || match.isCancelled() || teamId == null) {
                    throw Failure.wrong("matchId");
                }
                Team home = state.team(match.getTeamId());
                Team other = otherTeam(state, match, teamId);
                JsonObject info = new JsonObject();
                info.addProperty("ID", match.getMatchId());
                info.addProperty("TeamId", match.getTeamId());
                info.addProperty("TeamName", home != null ? home.getTeamName() : "");
                info.addProperty("HomeTeamLogo", home != null ? home.getTeamLogo() : "");
                info.addProperty("VisitTeamId", match.getVisitTeamId());
                info.addProperty("VisitTeamName", match.getVisitTeamName());
                info.addProperty("VisitTeamLogo", match.getVisitTeamLogo());
                info.addProperty("HomeTeamScore", String.valueOf(match.getHomeScore()));
                info.addProperty("VisitTeamScore", String.valueOf(match.getVisitScore()));
                info.addProperty("Type", String.valueOf(match.getType()));
                info.addProperty("MatchTime", Formats.dateTime(match.getMatchTime()));
                info.addProperty("Address", match.getAddress());
                info.addProperty("IsConfirm", "1");
                info.addProperty("IsNeedVote", needsVote(match, account.getMemberId()) ? "1" : "0");
                info.addProperty("ShowTag", other != null);
                info.add("CommentTagList", other != null ? tags(state, other.getTeamId()) : new JsonArray());
                JsonArray attendance = new JsonArray();
                for (String playerId : players(state, match, teamId)) {
                    Account player = state.account(playerId);
                    if (player != null && match.getAttendance().contains(playerId)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("ID", playerId);
                        item.addProperty("UserID", playerId);
                        item.addProperty("PlayerName", player.getPlayerName());
                        item.addProperty("PlayerNumber", player.getPlayerNumber());
                        item.addProperty("UserPic", player.getUserPic());
                        item.addProperty("IsWaiYuan", state.membership(playerId, teamId) == null ? 1 : 0);
                        attendance.add(item);
                    }
                }
                info.add("AttendanceList", attendance);
                JsonObject body = new JsonObject();
                body.add("match", info);
                return body;
            }
        });

        // {memberId, matchId, voteMvpId, commentTaglist[{TagId, TagName}]} → EvaluateCommit
        // {returnInfo}: a player who attended votes once, within the voting time, for one who
        // attended on his side, and gives the other team the tags (one offered, by TagId, or
        // his own words). Voting earns no points.
        services.put("votematchmvp200", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Match match = requireMatch(state, in, "matchId");
                String voter = account.getMemberId();
                String teamId = memberSide(state, match, voter);
                if (!needsVote(match, voter) || teamId == null) {
                    throw Failure.wrong("matchId");
                }
                String votee = in.text("voteMvpId");
                if (!match.getAttendance().contains(votee) || !players(state, match, teamId).contains(votee)) {
                    throw Failure.wrong("voteMvpId");
                }
                Team other = otherTeam(state, match, teamId);
                ResultRecords records = state.part(ResultRecords.class);
                List<String> names = new ArrayList<>();
                for (JsonElement element : in.array("commentTaglist")) {
                    Fields tag = element(element, "commentTaglist");
                    ResultRecords.Tag offered = records.tag(tag.optText("TagId"));
                    if (other == null || !tag.optText("TagId").equals("")
                            && (offered == null || !offered.teamId.equals(other.getTeamId()))) {
                        throw Failure.wrong("commentTaglist");
                    }
                    names.add(offered != null ? offered.name : tag.text("TagName"));
                }
                match.getMvpVotes().put(voter, votee);
                for (String name : names) {
                    records.addTag(other.getTeamId(), name, voter, match.getMatchId());
                }
                JsonObject body = new JsonObject();
                body.add("returnInfo", noPoints("赛后评价"));
                return body;
            }
        });
    }

    /**
     * What getmatchinfo231's match adds about the result, seen from one side: its goals one by
     * one (MatchScoreList), the MVP votes so far (MatchVoteList, most first) and, once voting is
     * over, the MVP; and the side's money of the match (MatchFinance).
     */
    static void addResult(BackendState state, Match match, String teamId, JsonObject info) {
        JsonArray scores = new JsonArray();
        for (ResultRecords.Goal goal : state.part(ResultRecords.class).goals(match.getMatchId(), teamId)) {
            Account scorer = state.account(goal.scorerId);
            Account assist = state.account(goal.assistId);
            JsonObject item = new JsonObject();
            item.addProperty("Id", match.getMatchId() + "-" + goal.index);
            item.addProperty("MatchId", match.getMatchId());
            item.addProperty("TeamId", teamId);
            item.addProperty("ScoreIndex", goal.index);
            item.addProperty("UserId", goal.scorerId);
            item.addProperty("PlayerName", scorer != null ? scorer.getPlayerName() : "");
            item.addProperty("PlayerNumber", scorer != null ? scorer.getPlayerNumber() : "");
            item.addProperty("UserPic", scorer != null ? scorer.getUserPic() : "");
            item.addProperty("IsWaiYuan", scorer != null && state.membership(goal.scorerId, teamId) == null ? 1 : 0);
            item.addProperty("AssistId", goal.assistId);
            item.addProperty("AssistPlayerName", assist != null ? assist.getPlayerName() : "");
            scores.add(item);
        }
        info.add("MatchScoreList", scores);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String votee : match.getMvpVotes().values()) {
            count(counts, votee);
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        // most votes first; a stable sort keeps the earliest voted first on a tie, as getMvpId does
        Collections.sort(ranked, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                return b.getValue() - a.getValue();
            }
        });
        JsonArray votes = new JsonArray();
        for (Map.Entry<String, Integer> entry : ranked) {
            Account player = state.account(entry.getKey());
            if (player == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("UserId", player.getMemberId());
            item.addProperty("PlayerName", player.getPlayerName());
            item.addProperty("PlayerNumber", player.getPlayerNumber());
            item.addProperty("PlayerLogo", player.getUserPic());
            item.addProperty("VoteCount", String.valueOf(entry.getValue()));
            item.addProperty("IsWaiYuan", state.membership(player.getMemberId(), teamId) == null ? 1 : 0);
            votes.add(item);
        }
        info.add("MatchVoteList", votes);
        boolean hasMvp = !counts.isEmpty() && System.currentTimeMillis() >= match.getMatchTime() + VOTING;
        Account mvp = hasMvp ? state.account(match.getMvpId()) : null;
        info.addProperty("HasMvp", mvp != null ? 1 : 0);
        info.addProperty("MvpId", mvp != null ? mvp.getMemberId() : "");
        info.addProperty("MvpName", mvp != null ? mvp.getPlayerName() : "");
        info.addProperty("MvpNumber", mvp != null ? mvp.getPlayerNumber() : "");
        info.addProperty("MvpLogo", mvp != null ? mvp.getUserPic() : "");
        MatchFinance.matchFields(state, match, teamId, info);
    }

    /** The tags opponents gave the team (bean/TagList), each name once. */
    static JsonArray tags(BackendState state, String teamId) {
        JsonArray tags = new JsonArray();
        for (ResultRecords.Tag tag : state.part(ResultRecords.class).tags(teamId)) {
            JsonObject item = new JsonObject();
            item.addProperty("ID", tag.id);
            item.addProperty("TeamId", tag.teamId);
            item.addProperty("TagName", tag.name);
            tags.add(item);
        }
        return tags;
    }

    /** Whether the member still has his MVP vote to give: he attended and voting is open. */
    static boolean needsVote(Match match, String memberId) {
        return match.isConfirmed() && match.getAttendance().contains(memberId)
                && !match.getMvpVotes().containsKey(memberId)
                && System.currentTimeMillis() < match.getMatchTime() + VOTING;
    }

    /** The side's players who may be listed in its result: its members and the foreign aid it called. */
    private static Set<String> players(BackendState state, Match match, String teamId) {
        Set<String> players = new LinkedHashSet<>();
        for (Membership membership : state.membersOf(teamId)) {
            players.add(membership.getMemberId());
        }
        MatchRecords.ForeignAidCall call = state.part(MatchRecords.class).call(match.getMatchId());
        if (call != null && call.teamId.equals(teamId)) {
            players.addAll(call.players);
        }
        return players;
    }

    /** The side the member plays the match for (home first), or null. */
    private static String memberSide(BackendState state, Match match, String memberId) {
        for (String teamId : new String[]{match.getTeamId(), match.getVisitTeamId()}) {
            if (!teamId.equals("") && players(state, match, teamId).contains(memberId)) {
                return teamId;
            }
        }
        return null;
    }

    private static boolean administers(BackendState state, Match match, String memberId) {
        for (String teamId : new String[]{match.getTeamId(), match.getVisitTeamId()}) {
            Membership membership = state.membership(memberId, teamId);
            if (membership != null && membership.isAdmin()) {
                return true;
            }
        }
        return false;
    }

    /** The team as a side of the match, or null when it plays no part in it. */
    private static String side(Match match, String teamId) {
        return teamId.equals(match.getTeamId()) || teamId.equals(match.getVisitTeamId()) ? teamId : null;
    }

    /** The other side, when it is a team of the app. */
    private static Team otherTeam(BackendState state, Match match, String teamId) {
        return state.team(teamId.equals(match.getTeamId()) ? match.getVisitTeamId() : match.getTeamId());
    }

    private static Match requireMatch(BackendState state, Fields in, String key) throws Failure {
        Match match = state.match(in.text(key));
        if (match == null) {
            throw Failure.wrong(key);
        }
        return match;
    }

    private static Fields element(JsonElement element, String key) throws Failure {
        if (!element.isJsonObject()) {
            throw Failure.wrong(key);
        }
        return new Fields(element.getAsJsonObject());
    }

    private static void count(Map<String, Integer> counts, String memberId) {
        if (!memberId.equals("") && !memberId.equals(ResultRecords.OWN_GOAL)) {
            Integer count = counts.get(memberId);
            counts.put(memberId, count == null ? 1 : count + 1);
        }
    }

    private static JsonObject isValid() {
        JsonObject body = new JsonObject();
        body.addProperty("isValid", "1");
        return body;
    }

    /** The points an action earned, as the screens' point dialogs read them: none. */
    private static JsonObject noPoints(String title) {
        JsonObject infoMsg = new JsonObject();
        infoMsg.addProperty("title", title);
        infoMsg.addProperty("teamPoint", 0);
        infoMsg.addProperty("accountPoint", 0);
        infoMsg.addProperty("msg", "");
        JsonObject returnInfo = new JsonObject();
        returnInfo.addProperty("isSuccess", 1);
        returnInfo.addProperty("infoType", 0);
        returnInfo.add("infoMsg", infoMsg);
        return returnInfo;
    }
}
