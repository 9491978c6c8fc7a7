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

import java.util.Map;

/**
 * A team's players: the roster in its two shapes, and players a captain adds by hand.
 */
final class PlayerServices {

    private PlayerServices() {
    }

    static void register(Map<String, Service> services) {
        // {teamId[, memberId]} → {isValid "1", matchList}: the team's players as bean/Player,
        // PlayerListResponseBean.MatchList and TeamPlayerInfo read them.
        services.put("getplayerlistbyteamid", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = requireTeam(in, state);
                JsonArray matchList = new JsonArray();
                for (Membership membership : state.membersOf(team.getTeamId())) {
                    matchList.add(TeamServices.playerItem(state.account(membership.getMemberId()), membership));
                }
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                body.add("matchList", matchList);
                return body;
            }
        });

        // {teamId[, matchId]} → GetTeamPlayerListResponseBean.Body: the players to notify of a
        // match. IsSignUp is 1 for those signed up for the match, in the "withsignup" form only.
        services.put("getteamplayerlist", teamPlayerList(false));
        services.put("getteamplayerlistwithsignup", teamPlayerList(true));

        // {memberId, teamId, playerData[{playerName, playerNumber, userRole, phoneNo}]} →
        // AddPlayerResponseBean.Body: isValid "1" and the player added, or isValid "0" when a
        // phone given already plays in the team. A phone nobody registered yet becomes a member
        // who is not active until it registers.
        services.put("addunregisterplayer", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = requireTeam(in, state);
                if (state.membership(account.getMemberId(), team.getTeamId()) == null) {
                    throw Failure.wrong("memberId");
                }
                JsonArray playerData = in.array("playerData");
                if (playerData.size() == 0) {
                    throw Failure.missing("playerData");
                }
                JsonObject body = new JsonObject();
                body.addProperty("isValid", "1");
                body.addProperty("teamId", team.getTeamId());
                for (JsonElement element : playerData) {
                    if (!element.isJsonObject()) {
                        throw Failure.wrong("playerData");
                    }
                    Fields player = new Fields(element.getAsJsonObject());
                    String playerName = player.text("playerName");
                    String phone = player.optText("phoneNo");
                    String userRole = player.optText("userRole");
                    Account added = state.accountByPhone(phone);
                    if (added != null && state.membership(added.getMemberId(), team.getTeamId()) != null) {
                        JsonObject refused = new JsonObject();
                        refused.addProperty("isValid", "0");
                        return refused;
                    }
                    if (added == null) {
                        added = state.addAccount(phone, playerName, player.optText("playerNumber"));
                    }
                    state.join(added.getMemberId(), team.getTeamId(),
                            BackendState.ROLE_ADMIN.equals(userRole) ? BackendState.ROLE_ADMIN : BackendState.ROLE_PLAYER);
                    body.addProperty("memberId", added.getMemberId());
                    body.addProperty("userPic", added.getUserPic());
                }
                return body;
            }
        });
    }

    private static Service teamPlayerList(final boolean withSignup) {
        return new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = requireTeam(in, state);
                Match match = null;
                if (withSignup) {
                    match = state.match(in.text("matchId"));
                    if (match == null) {
                        throw Failure.wrong("matchId");
                    }
                }
                JsonArray playerList = new JsonArray();
                for (Membership membership : state.membersOf(team.getTeamId())) {
                    Account player = state.account(membership.getMemberId());
                    Integer signup = match != null ? match.getSignups().get(player.getMemberId()) : null;
                    JsonObject item = new JsonObject();
                    item.addProperty("UserID", player.getMemberId());
                    item.addProperty("PhoneNo", player.getPhone());
                    item.addProperty("PlayerName", player.getPlayerName());
                    item.addProperty("PlayerNumber", player.getPlayerNumber());
                    item.addProperty("UserPic", player.getUserPic());
                    item.addProperty("IsSignUp", signup != null && signup == 1 ? 1 : 0);
                    playerList.add(item);
                }
                JsonObject body = new JsonObject();
                body.add("playerList", playerList);
                return body;
            }
        };
    }

    /** The team a request names by teamId: 402 when missing, 401 when unknown. */
    static Team requireTeam(Fields in, BackendState state) throws Failure {
        Team team = state.team(in.text("teamId"));
        if (team == null) {
            throw Failure.wrong("teamId");
        }
        return team;
    }
}
