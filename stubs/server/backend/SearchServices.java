/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Match;
import backend.BackendState.Team;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The create-match form's pickers: the city's teams and fields, and the opponents and places the
 * team had before, the latest first.
 */
final class SearchServices {

    private SearchServices() {
    }

    static void register(Map<String, Service> services) {
        // {teamId, memberId} → SearchHistoryTeamResponseBean.Body {teamList}: the other teams of
        // the team's city (trial teams aside).
        services.put("getcityteamlist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team own = team(in, state);
                JsonArray teamList = new JsonArray();
                for (Team team : state.teams()) {
                    if (team != own && !team.isTrial() && own.sameCity(team.getCityCode())) {
                        teamList.add(appTeam(state, team));
                    }
                }
                JsonObject body = new JsonObject();
                body.add("teamList", teamList);
                return body;
            }
        });

        // {teamId} → {teamList}: the opponents of the team's matches, teams of the app with their
        // captain and size (IsCertified 1), others by their name only.
        services.put("gethistoryteamlist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team own = team(in, state);
                Set<String> seen = new LinkedHashSet<>();
                JsonArray teamList = new JsonArray();
                for (Match match : latestFirst(state, own)) {
                    boolean home = match.getTeamId().equals(own.getTeamId());
                    String teamId = home ? match.getVisitTeamId() : match.getTeamId();
                    Team team = state.team(teamId);
                    if (match.getType() == MatchStats.TRAINING || !seen.add(team != null ? teamId : "name:" + match.getVisitTeamName())) {
                        continue;
                    }
                    if (team != null) {
                        teamList.add(appTeam(state, team));
                    } else {
                        JsonObject item = new JsonObject();
                        item.addProperty("TeamId", "");
                        item.addProperty("TeamName", match.getVisitTeamName());
                        item.addProperty("TeamLogo", "");
                        item.addProperty("CaptainName", "");
                        item.addProperty("PlayerCount", "0");
                        item.addProperty("IsCertified", 0);
                        teamList.add(item);
                    }
                }
                JsonObject body = new JsonObject();
                body.add("teamList", teamList);
                return body;
            }
        });

        // {teamId, memberId} → SearchAddressResponseBean.Body {fieldList[{id, name, address}]}: the
        // fields of the team's city.
        services.put("getcityfieldlist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team own = team(in, state);
                JsonArray fieldList = new JsonArray();
                for (JsonObject field : state.part(MatchRecords.class).cityFields(own)) {
                    fieldList.add(field(field.get("id").getAsString(), field.get("name").getAsString(),
                            field.get("address").getAsString()));
                }
                JsonObject body = new JsonObject();
                body.add("fieldList", fieldList);
                return body;
            }
        });

        // {teamId} → {fieldList}: the places of the team's matches, a picked field with its id
        // and address, a place only named with id "".
        services.put("gethistoryfieldlist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team own = team(in, state);
                MatchRecords records = state.part(MatchRecords.class);
                Set<String> seen = new LinkedHashSet<>();
                JsonArray fieldList = new JsonArray();
                for (Match match : latestFirst(state, own)) {
                    if (!seen.add(match.getFieldId() + "/" + match.getAddress())) {
                        continue;
                    }
                    JsonObject field = records.field(match.getFieldId());
                    fieldList.add(field(match.getFieldId(), match.getAddress(),
                            field != null ? field.get("address").getAsString() : ""));
                }
                JsonObject body = new JsonObject();
                body.add("fieldList", fieldList);
                return body;
            }
        });
    }

    private static Team team(Fields in, BackendState state) throws Failure {
        Team team = state.team(in.text("teamId"));
        if (team == null) {
            throw Failure.wrong("teamId");
        }
        return team;
    }

    private static List<Match> latestFirst(BackendState state, Team team) {
        List<Match> matches = new ArrayList<>(state.matchesOf(team.getTeamId()));
        Collections.reverse(matches);
        return matches;
    }

    /** A team of the app as SearchHistoryTeamResponseBean.TeamList reads it. */
    private static JsonObject appTeam(BackendState state, Team team) {
        Account captain = state.account(team.getCaptainId());
        JsonObject item = new JsonObject();
        item.addProperty("TeamId", team.getTeamId());
        item.addProperty("TeamName", team.getTeamName());
        item.addProperty("TeamLogo", team.getTeamLogo());
        item.addProperty("CaptainName", captain != null ? captain.getPlayerName() : "");
        item.addProperty("PlayerCount", String.valueOf(state.membersOf(team.getTeamId()).size()));
        item.addProperty("IsCertified", 1);
        return item;
    }

    private static JsonObject field(String id, String name, String address) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("address", address);
        return item;
    }
}
