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
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tactics: the formations to start from, a member's own tactics of his team (create, list,
 * detail, edit, delete), the tactics the players of a match's side post for it, and their
 * supports (点赞).
 */
public final class TacticsServices {

    private TacticsServices() {
    }

    static void register(Map<String, Service> services) {
        // {teamId, memberId} → TacticsMatchTypeBean: the formations by player count and the
        // team's players to place.
        services.put("gettacticdetailforcreate", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = playing(in, state);
                JsonObject body = new JsonObject();
                body.add("playerTypeConfig", state.part(TacticRecords.class).formations());
                body.add("teamPlayers", teamPlayers(state, team));
                return body;
            }
        });

        // {teamId, memberId, matchId} → TacticsMatchTypeBean as above, with the players of the
        // side who asked leave (leaveUser) and, when the opponent is a team of the app, its
        // picture (hasDuishou "1", duishouinfo).
        services.put("getmatchtacticdetailforcreate", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = playing(in, state);
                Match match = side(in, state, team);
                JsonObject body = new JsonObject();
                body.add("playerTypeConfig", state.part(TacticRecords.class).formations());
                body.add("teamPlayers", teamPlayers(state, team));
                JsonArray leaveUser = new JsonArray();
                for (Membership membership : state.membersOf(team.getTeamId())) {
                    Integer signup = match.getSignups().get(membership.getMemberId());
                    if (signup != null && signup == 2) {
                        leaveUser.add(player(state.account(membership.getMemberId())));
                    }
                }
                body.add("leaveUser", leaveUser);
                Team opponent = state.team(team.getTeamId().equals(match.getTeamId())
                        ? match.getVisitTeamId() : match.getTeamId());
                body.addProperty("hasDuishou", opponent != null ? "1" : "0");
                if (opponent != null) {
                    body.add("duishouinfo", opponent(state, team, opponent));
                }
                return body;
            }
        });

        // {teamId, memberId, tacticName, tacticThumb, playerTypeId, remark, tacticPlayers} → {}:
        // a tactic of the member in his team, from one of the formations.
        services.put("createmytactic", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = playing(in, state);
                TacticRecords records = state.part(TacticRecords.class);
                String playerTypeId = in.text("playerTypeId");
                if (records.formation(playerTypeId) == null) {
                    throw Failure.wrong("playerTypeId");
                }
                Tactic tactic = new Tactic(team.getTeamId(), in.text("memberId"), "");
                tactic.playerTypeId = playerTypeId;
                fill(tactic, in);
                records.add(tactic);
                return new JsonObject();
            }
        });

        // {teamId, memberId, matchId, tacticName, tacticThumb, remark, tacticPlayers} → {}: a
        // tactic for the match, posted by a player of one of its sides.
        services.put("creatematchtactic", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = playing(in, state);
                Match match = side(in, state, team);
                Tactic tactic = new Tactic(team.getTeamId(), in.text("memberId"), match.getMatchId());
                fill(tactic, in);
                state.part(TacticRecords.class).add(tactic);
                return new JsonObject();
            }
        });

        // {teamId, memberId} → MyTactics: his tactics of the team, the latest first, and how many
        // supports his tactics for the team's matches have (supportCount).
        services.put("getmytactics", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                return myTactics(in, state, 0);
            }
        });

        // {teamId, memberId, playerType} → MyTactics: as getmytactics, only those for that many
        // players (all of them when playerType is not a count).
        services.put("getmytacticlist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                return myTactics(in, state, in.number("playerType", 0));
            }
        });

        // {tacticId, teamId, memberId} → Tactics: one of the team's tactics.
        services.put("getmytacticdetail", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = playing(in, state);
                Tactic tactic = state.part(TacticRecords.class).tactic(in.text("tacticId"));
                if (tactic == null || !tactic.teamId.equals(team.getTeamId()) || !tactic.matchId.equals("")) {
                    throw Failure.wrong("tacticId");
                }
                return item(state, tactic, in.text("memberId"));
            }
        });

        // {tacticId, tacticName, playerTypeId, tacticThumb, remark, tacticPlayers, teamId,
        // memberId} → {}: the author changes his tactic; what is left out stays.
        services.put("updatemytactic", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Tactic tactic = own(in, state, false);
                TacticRecords records = state.part(TacticRecords.class);
                String playerTypeId = in.optText("playerTypeId");
                if (!playerTypeId.equals("") && records.formation(playerTypeId) == null) {
                    throw Failure.wrong("playerTypeId");
                }
                String thumb = tactic.thumb;
                JsonArray players = tactic.players;
                fill(tactic, in);
                if (!playerTypeId.equals("")) {
                    tactic.playerTypeId = playerTypeId;
                }
                if (tactic.thumb.equals("")) {
                    tactic.thumb = thumb;
                }
                if (tactic.players.size() == 0) {
                    tactic.players = players;
                }
                return new JsonObject();
            }
        });

        // {tacticId, teamId, memberId} → {}: the author deletes his tactic.
        services.put("deletemytactic", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                state.part(TacticRecords.class).remove(own(in, state, false));
                return new JsonObject();
            }
        });

        // {tacticId, memberId} → {}: the author deletes his tactic for a match.
        services.put("deletematchtactic", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                state.part(TacticRecords.class).remove(own(in, state, true));
                return new JsonObject();
            }
        });

        // {supportId, tacticId, supportStatus, memberId} → {supportId}: the member supports a
        // match's tactic (1) or takes his support back (0); his one record for the tactic is
        // found by its id or, without one, by tactic and member.
        services.put("supporttactic", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                TacticRecords records = state.part(TacticRecords.class);
                Tactic tactic = records.tactic(in.text("tacticId"));
                if (tactic == null || tactic.matchId.equals("")) {
                    throw Failure.wrong("tacticId");
                }
                int status = in.number("supportStatus", -1);
                if (status != 0 && status != 1) {
                    throw Failure.wrong("supportStatus");
                }
                Support support = records.support(tactic, account.getMemberId());
                String supportId = in.optText("supportId");
                if (!supportId.equals("") && (support == null || !support.supportId.equals(supportId))) {
                    throw Failure.wrong("supportId");
                }
                if (support == null) {
                    support = records.addSupport(tactic, account.getMemberId());
                }
                support.status = status;
                JsonObject body = new JsonObject();
                body.addProperty("supportId", support.supportId);
                return body;
            }
        });
    }

    /**
     * The tactics posted for a match by the players of one side, as the match pages read them
     * (MatchDetailsResponseBean.Body.tactics), with the member's own support of each.
     */
    static JsonArray matchTactics(BackendState state, Match match, String teamId, String memberId) {
        JsonArray list = new JsonArray();
        for (Tactic tactic : state.part(TacticRecords.class).tactics()) {
            if (tactic.matchId.equals(match.getMatchId()) && tactic.teamId.equals(teamId)) {
                list.add(item(state, tactic, memberId));
            }
        }
        return list;
    }

    /** The team a request names, when the member plays in it: 401 otherwise. */
    private static Team playing(Fields in, BackendState state) throws Failure {
        Account account = state.requireAccount(in, "memberId");
        Team team = PlayerServices.requireTeam(in, state);
        if (state.membership(account.getMemberId(), team.getTeamId()) == null) {
            throw Failure.wrong("memberId");
        }
        return team;
    }

    /** The match a request names, when the team plays it: 401 otherwise. */
    private static Match side(Fields in, BackendState state, Team team) throws Failure {
        Match match = state.match(in.text("matchId"));
        if (match == null || match.isCancelled()
                || !(team.getTeamId().equals(match.getTeamId()) || team.getTeamId().equals(match.getVisitTeamId()))) {
            throw Failure.wrong("matchId");
        }
        return match;
    }

    /** The member's tactic the request names, of his team (false) or of a match (true): 401 otherwise. */
    private static Tactic own(Fields in, BackendState state, boolean ofMatch) throws Failure {
        Account account = state.requireAccount(in, "memberId");
        Tactic tactic = state.part(TacticRecords.class).tactic(in.text("tacticId"));
        if (tactic == null || !tactic.memberId.equals(account.getMemberId()) || tactic.matchId.equals("") == ofMatch) {
            throw Failure.wrong("tacticId");
        }
        return tactic;
    }

    /** Name (required), remark, picture and placed players from the request; nothing on a failure. */
    private static void fill(Tactic tactic, Fields in) throws Failure {
        String name = in.text("tacticName");
        JsonArray players = new JsonArray();
        for (JsonElement element : in.array("tacticPlayers")) {
            if (!element.isJsonObject()) {
                throw Failure.wrong("tacticPlayers");
            }
            Fields placed = new Fields(element.getAsJsonObject());
            JsonObject slot = slot(floatOf(placed, "leftPer"), floatOf(placed, "highPer"));
            slot.addProperty("playerId", placed.optText("playerId"));
            slot.addProperty("userId", placed.optText("playerId"));
            slot.addProperty("playerName", placed.optText("playerName"));
            slot.addProperty("playerNumber", placed.optText("playerNumber"));
            slot.addProperty("userPic", placed.optText("userPic"));
            players.add(slot);
        }
        tactic.name = name;
        tactic.remark = in.optText("remark");
        tactic.thumb = in.optText("tacticThumb");
        tactic.players = players;
    }

    private static float floatOf(Fields in, String key) throws Failure {
        try {
            String text = in.optText(key);
            return text.equals("") ? 0 : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            throw Failure.wrong(key);
        }
    }

    private static JsonObject myTactics(Fields in, BackendState state, int playerType) throws Failure {
        Team team = playing(in, state);
        String memberId = in.text("memberId");
        TacticRecords records = state.part(TacticRecords.class);
        JsonArray list = new JsonArray();
        int supportCount = 0;
        List<Tactic> tactics = records.tactics();
        for (int i = tactics.size() - 1; i >= 0; i--) {
            Tactic tactic = tactics.get(i);
            if (!tactic.teamId.equals(team.getTeamId()) || !tactic.memberId.equals(memberId)) {
                continue;
            }
            if (!tactic.matchId.equals("")) {
                supportCount += records.supportCount(tactic);
            } else if (playerType <= 0 || records.playerType(tactic.playerTypeId) == playerType) {
                list.add(item(state, tactic, memberId));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("supportCount", String.valueOf(supportCount));
        body.add("myTactics", list);
        return body;
    }

    /** A tactic as bean/Tactics reads it, with the asking member's support. */
    private static JsonObject item(BackendState state, Tactic tactic, String memberId) {
        TacticRecords records = state.part(TacticRecords.class);
        Account author = state.account(tactic.memberId);
        Match match = state.match(tactic.matchId);
        JsonObject formation = records.formation(tactic.playerTypeId);
        Support support = records.support(tactic, memberId);
        JsonObject item = new JsonObject();
        item.addProperty("tacticId", tactic.tacticId);
        item.addProperty("teamId", tactic.teamId);
        item.addProperty("matchId", tactic.matchId);
        item.addProperty("memberId", tactic.memberId);
        item.addProperty("userId", tactic.memberId);
        item.addProperty("createBy", author != null ? author.getPlayerName() : "");
        item.addProperty("tacticName", tactic.name);
        item.addProperty("tacticThumb", tactic.thumb);
        item.addProperty("remark", tactic.remark);
        item.addProperty("playerTypeId", tactic.playerTypeId);
        item.addProperty("playerType", formation != null ? String.valueOf(records.playerType(tactic.playerTypeId))
                : match != null ? String.valueOf(match.getPlayerType()) : "");
        item.addProperty("playerTypeDesc", formation != null ? formation.get("playerTypeName").getAsString() : "");
        item.add("tacticPlayers", tactic.players.deepCopy());
        item.addProperty("supportCount", records.supportCount(tactic));
        item.addProperty("supportId", support != null ? support.supportId : "");
        item.addProperty("status", support != null ? support.status : 0);
        return item;
    }

    /** The team's players to place, in one group (positionArea, playerCount, players). */
    private static JsonArray teamPlayers(BackendState state, Team team) {
        JsonArray players = new JsonArray();
        for (Membership membership : state.membersOf(team.getTeamId())) {
            players.add(player(state.account(membership.getMemberId())));
        }
        JsonObject group = new JsonObject();
        group.addProperty("positionArea", "全队");
        group.addProperty("playerCount", players.size());
        group.add("players", players);
        JsonArray groups = new JsonArray();
        groups.add(group);
        return groups;
    }

    /** A player as bean/Players reads him on the tactics board and in PlayerLocationDialog. */
    private static JsonObject player(Account account) {
        JsonObject player = new JsonObject();
        player.addProperty("playerId", account.getMemberId());
        player.addProperty("userId", account.getMemberId());
        player.addProperty("playerName", account.getPlayerName());
        player.addProperty("playerNumber", account.getPlayerNumber());
        player.addProperty("userPic", account.getUserPic());
        player.addProperty("height", account.getHeight());
        player.addProperty("weight", account.getWeight());
        player.addProperty("age", AccountServices.age(account));
        StringBuilder positions = new StringBuilder();
        for (String positionId : account.getPositionIds()) {
            positions.append(positions.length() > 0 ? "," : "").append(positionId);
        }
        player.addProperty("userLocationId", positions.toString());
        return player;
    }

    /**
     * The opponent as DuiShouInfo reads it: its players, the forecast of the match, the mean
     * goal difference of the results the two teams confirmed against each other (0 without one),
     * and the tags opponents gave it.
     */
    private static JsonObject opponent(BackendState state, Team team, Team opponent) {
        int played = 0;
        int difference = 0;
        for (Match match : state.matchesOf(team.getTeamId())) {
            boolean against = opponent.getTeamId().equals(match.getTeamId())
                    || opponent.getTeamId().equals(match.getVisitTeamId());
            if (against && match.isConfirmed() && !match.isCancelled()) {
                played++;
                difference += MatchStats.goalsFor(match, team.getTeamId()) - MatchStats.goalsAgainst(match, team.getTeamId());
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("visitTeamName", opponent.getTeamName());
        info.addProperty("visitTeamLogo", opponent.getTeamLogo());
        info.addProperty("playerCount", String.valueOf(state.membersOf(opponent.getTeamId()).size()));
        info.addProperty("forecastResult", String.valueOf(played == 0 ? 0 : Math.round((float) difference / played)));
        JsonArray comment = new JsonArray();
        for (ResultRecords.Tag tag : state.part(ResultRecords.class).tags(opponent.getTeamId())) {
            JsonObject item = new JsonObject();
            item.addProperty("tagName", tag.name);
            comment.add(item);
        }
        info.add("comment", comment);
        return info;
    }

    /** A place on the board, as fractions of the screen width from the left and from the top. */
    private static JsonObject slot(float leftPer, float highPer) {
        JsonObject slot = new JsonObject();
        slot.addProperty("leftPer", leftPer);
        slot.addProperty("highPer", highPer);
        return slot;
    }

    /**
     * The formations, read from tactics.json beside this class (the player counts in the order
     * the app indexes them: 5, 7, 8, 9, 11), the tactics and the supports.
     */
    public static final class TacticRecords {
        private final JsonArray formations = new JsonArray();
        private final List<Tactic> tactics = new ArrayList<>();
        private final List<Support> supports = new ArrayList<>();
        private int nextTacticId = 1;
        private int nextSupportId = 1;

        TacticRecords() {
            InputStream in = TacticRecords.class.getResourceAsStream("tactics.json");
            if (in == null) {
                throw new IllegalStateException("backend/tactics.json is not on the class path");
            }
            try {
                Reader reader = new InputStreamReader(in, "UTF-8");
                try {
                    for (JsonElement count : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("formations")) {
                        int playerType = count.getAsJsonObject().get("playerType").getAsInt();
                        JsonArray descs = new JsonArray();
                        for (JsonElement name : count.getAsJsonObject().getAsJsonArray("names")) {
                            descs.add(formation(playerType, name.getAsString()));
                        }
                        JsonObject config = new JsonObject();
                        config.addProperty("playerType", playerType);
                        config.add("playerTypeDesc", descs);
                        formations.add(config);
                    }
                } finally {
                    reader.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * A formation such as "4-4-2" as PlayerTypeDesc reads it: its empty places, the goalkeeper
         * at the bottom and then each line of the name from the back, spread evenly.
         */
        private static JsonObject formation(int playerType, String name) {
            String[] lines = name.split("-");
            JsonArray places = new JsonArray();
            places.add(empty(slot(0.5f, 0.86f)));
            for (int line = 0; line < lines.length; line++) {
                int count = Integer.parseInt(lines[line]);
                float highPer = 0.86f - 0.74f * (line + 1) / lines.length;
                for (int i = 1; i <= count; i++) {
                    places.add(empty(slot((float) i / (count + 1), highPer)));
                }
            }
            JsonObject desc = new JsonObject();
            desc.addProperty("playerTypeId", playerType + "-" + name);
            desc.addProperty("playerTypeName", name);
            desc.add("playerTypeDetail", places);
            return desc;
        }

        private static JsonObject empty(JsonObject slot) {
            slot.addProperty("playerId", "");
            slot.addProperty("playerName", "");
            slot.addProperty("userPic", "");
            return slot;
        }

        JsonArray formations() {
            return formations.deepCopy();
        }

        /** The formation with this id, or null. */
        JsonObject formation(String playerTypeId) {
            for (JsonElement config : formations) {
                for (JsonElement desc : config.getAsJsonObject().getAsJsonArray("playerTypeDesc")) {
                    if (desc.getAsJsonObject().get("playerTypeId").getAsString().equals(playerTypeId)) {
                        return desc.getAsJsonObject();
                    }
                }
            }
            return null;
        }

        /** How many players the formation is for, 0 for an unknown one. */
        int playerType(String playerTypeId) {
            for (JsonElement config : formations) {
                for (JsonElement desc : config.getAsJsonObject().getAsJsonArray("playerTypeDesc")) {
                    if (desc.getAsJsonObject().get("playerTypeId").getAsString().equals(playerTypeId)) {
                        return config.getAsJsonObject().get("playerType").getAsInt();
                    }
                }
            }
            return 0;
        }

        /** Keeps a new tactic under the next id. */
        synchronized void add(Tactic tactic) {
            tactic.tacticId = String.valueOf(nextTacticId++);
            tactics.add(tactic);
        }

        synchronized void remove(Tactic tactic) {
            tactics.remove(tactic);
            for (int i = supports.size() - 1; i >= 0; i--) {
                if (supports.get(i).tacticId.equals(tactic.tacticId)) {
                    supports.remove(i);
                }
            }
        }

        /** The tactic with this id, or null. */
        public synchronized Tactic tactic(String tacticId) {
            for (Tactic tactic : tactics) {
                if (tactic.tacticId.equals(tacticId)) {
                    return tactic;
                }
            }
            return null;
        }

        /** All tactics, in the order they were made. */
        public synchronized List<Tactic> tactics() {
            return new ArrayList<>(tactics);
        }

        /** The member's support record of the tactic, or null. */
        public synchronized Support support(Tactic tactic, String memberId) {
            for (Support support : supports) {
                if (support.tacticId.equals(tactic.tacticId) && support.memberId.equals(memberId)) {
                    return support;
                }
            }
            return null;
        }

        synchronized Support addSupport(Tactic tactic, String memberId) {
            Support support = new Support(String.valueOf(nextSupportId++), tactic.tacticId, memberId);
            supports.add(support);
            return support;
        }

        /** How many members support the tactic now. */
        public synchronized int supportCount(Tactic tactic) {
            int count = 0;
            for (Support support : supports) {
                if (support.tacticId.equals(tactic.tacticId) && support.status == 1) {
                    count++;
                }
            }
            return count;
        }
    }

    /** A tactic of a team (matchId "") or posted for a match, with its placed players. */
    public static final class Tactic {
        private String tacticId = "";
        private final String teamId;
        private final String memberId;
        private final String matchId;
        private String name = "";
        private String remark = "";
        private String thumb = "";
        private String playerTypeId = "";
        private JsonArray players = new JsonArray();

        Tactic(String teamId, String memberId, String matchId) {
            this.teamId = teamId;
            this.memberId = memberId;
            this.matchId = matchId;
        }

        public String getTacticId() {
            return tacticId;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPlayerTypeId() {
            return playerTypeId;
        }

        /** The placed players: playerId ("" for an empty place), playerName, leftPer, highPer, … */
        public JsonArray getPlayers() {
            return players.deepCopy();
        }
    }

    /** A member's support of a match's tactic: status 1 supports it, 0 took it back. */
    public static final class Support {
        private final String supportId;
        private final String tacticId;
        private final String memberId;
        private int status;

        Support(String supportId, String tacticId, String memberId) {
            this.supportId = supportId;
            this.tacticId = tacticId;
            this.memberId = memberId;
        }

        public String getSupportId() {
            return supportId;
        }

        public int getStatus() {
            return status;
        }
    }
}
