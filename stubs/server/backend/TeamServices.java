/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Membership;
import backend.BackendState.Team;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Teams: the member's teams with the one he is looking at, and the team tab with this year's
 * record and the players.
 */
final class TeamServices {

    private TeamServices() {
    }

    static void register(Map<String, Service> services) {
        // {teamId, memberId} → NewTeamListResponseBean.Body: the current team (the one sent when
        // he plays in it, else his first; "" without a team), his role and name there, and all
        // his teams.
        services.put("getteamlist", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Membership current = state.currentTeam(account.getMemberId(), in.optText("teamId"));
                Team team = current != null ? state.team(current.getTeamId()) : null;
                JsonObject body = new JsonObject();
                body.addProperty("teamId", team != null ? team.getTeamId() : "");
                body.addProperty("teamId2", team != null ? team.getTeamId2() : "");
                body.addProperty("teamName", team != null ? team.getTeamName() : "");
                body.addProperty("teamLogo", team != null ? team.getTeamLogo() : "");
                body.addProperty("userRole", current != null ? current.getUserRole() : "");
                body.addProperty("playerName", account.getPlayerName());
                JsonArray teamList = new JsonArray();
                for (Membership membership : state.membershipsOf(account.getMemberId())) {
                    JsonObject item = teamItem(state.team(membership.getTeamId()), membership);
                    item.addProperty("MsgCount", MessageServices.unread(state, account.getMemberId(), membership.getTeamId()));
                    teamList.add(item);
                }
                body.add("teamList", teamList);
                return body;
            }
        });

        // {teamId, memberId} → TeamFragmentBean: teamInfo (teamId "" when he has no team) with
        // the team's record of this year, and playerList.
        services.put("teamindex231", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Membership current = state.currentTeam(account.getMemberId(), in.optText("teamId"));
                Team team = current != null ? state.team(current.getTeamId()) : null;
                int year = Formats.year(System.currentTimeMillis());

                JsonObject yearlyData = new JsonObject();
                MatchStats.TeamRecord record = team != null
                        ? MatchStats.teamYear(state, team.getTeamId(), year) : new MatchStats.TeamRecord();
                yearlyData.addProperty("isValid", 1);
                yearlyData.addProperty("Year", year);
                yearlyData.addProperty("MatchCount", record.matchCount);
                yearlyData.addProperty("WinCount", record.winCount);
                yearlyData.addProperty("DrawCount", record.drawCount);
                yearlyData.addProperty("LoseCount", record.loseCount);
                yearlyData.addProperty("GD", record.goalDifference);
                yearlyData.addProperty("YearPic", state.catalogue().yearPic(year));
                yearlyData.addProperty("YearPicRight", state.catalogue().yearPicRight(year));

                JsonObject teamInfo = new JsonObject();
                teamInfo.addProperty("teamId", team != null ? team.getTeamId() : "");
                teamInfo.addProperty("teamId2", team != null ? team.getTeamId2() : "");
                teamInfo.addProperty("teamName", team != null ? team.getTeamName() : "");
                teamInfo.addProperty("teamLogo", team != null ? team.getTeamLogo() : "");
                teamInfo.addProperty("score", String.valueOf(team != null ? MatchStats.strength(state, team) : 0));
                teamInfo.addProperty("playerName", account.getPlayerName());
                teamInfo.addProperty("userRole", current != null ? current.getUserRole() : "");
                teamInfo.add("yearlyData", yearlyData);

                JsonArray playerList = new JsonArray();
                if (team != null) {
                    for (Membership membership : state.membersOf(team.getTeamId())) {
                        playerList.add(playerItem(state.account(membership.getMemberId()), membership));
                    }
                }
                JsonObject body = new JsonObject();
                body.add("teamInfo", teamInfo);
                body.add("playerList", playerList);
                return body;
            }
        });

        // {memberId, teamId} → TeamSMSCountResponseBean.Body: the notice SMS the team has left and
        // how many it sent.
        services.put("getteamsmscount", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                state.requireAccount(in, "memberId");
                Team team = PlayerServices.requireTeam(in, state);
                JsonObject body = new JsonObject();
                body.addProperty("smsCount", team.getSmsCount());
                body.addProperty("useCount", team.getUseCount());
                return body;
            }
        });
    }

    /** One of the member's teams as NewTeamList (and the home page's TeamList) reads it. */
    static JsonObject teamItem(Team team, Membership membership) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", team.getTeamId());
        item.addProperty("TeamName", team.getTeamName());
        item.addProperty("TeamLogo", team.getTeamLogo());
        item.addProperty("CityName", team.getCityName());
        item.addProperty("CityCode", team.getCityCode());
        item.addProperty("EstablishTime", team.getEstablishTime());
        item.addProperty("CreateOn", Formats.dateTime(team.getCreatedOn()));
        item.addProperty("CaptainId", team.getCaptainId());
        item.addProperty("IsOpenFinance", team.getOpenFinance());
        item.addProperty("FinType", team.getFinType());
        item.addProperty("IsOpenPlayer", team.getOpenPlayer());
        item.addProperty("UserRole", membership.getUserRole());
        // his unread messages of the team, which getteamlist counts
        item.addProperty("MsgCount", 0);
        return item;
    }

    /** A player of the team as bean/Player reads it; "0" stands for an unknown age, height or weight. */
    static JsonObject playerItem(Account account, Membership membership) {
        JsonObject item = new JsonObject();
        item.addProperty("UserID", account.getMemberId());
        item.addProperty("UserId", account.getMemberId());
        item.addProperty("MemberId", account.getMemberId());
        item.addProperty("PlayerName", account.getPlayerName());
        item.addProperty("PlayerNumber", account.getPlayerNumber());
        item.addProperty("PhoneNo", account.getPhone());
        item.addProperty("UserRole", membership.getUserRole());
        item.addProperty("UserPic", account.getUserPic());
        item.addProperty("BrithYear", account.getBirthYear());
        item.addProperty("Age", AccountServices.age(account));
        item.addProperty("Height", account.getHeight());
        item.addProperty("Weight", account.getWeight());
        return item;
    }
}
