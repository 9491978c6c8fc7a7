/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Membership;
import backend.BackendState.Team;
import backend.TeamRecords.Invitation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A team's own affairs: creating it, its info and editing it, disbanding it, a player leaving or
 * being removed, a player's profile and positions, and inviting players or teams to the app.
 */
final class TeamInfoServices {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private TeamInfoServices() {
    }

    static void register(Map<String, Service> services) {
        // {teamName, cityCode, cityName, memberId} → RspCreateTeam's Team {isValid, teamId,
        // teamId2, teamName, memberId}: the member is the new team's captain and administrator.
        // A member invited by phone who creates his first team earns both sides the invitation's
        // reward.
        services.put("addteam130", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                String teamName = in.text("teamName");
                Team team = state.addTeam(teamName, in.text("cityCode"), in.optText("cityName"),
                        account.getMemberId());
                state.join(account.getMemberId(), team.getTeamId(), BackendState.ROLE_ADMIN);
                acceptInvitation(state, account, team);
                JsonObject body = isValid(true);
                body.addProperty("teamId", team.getTeamId());
                body.addProperty("teamId2", team.getTeamId2());
                body.addProperty("teamName", team.getTeamName());
                body.addProperty("memberId", account.getMemberId());
                return body;
            }
        });

        // {teamId, memberId} → TeamIndexResponseBean.Body without isValid (the screen fills its
        // fields only then): the team, its city, founding day and captain.
        services.put("getteaminfo140", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                Account captain = state.account(team.getCaptainId());
                Membership membership = state.membership(in.optText("memberId"), team.getTeamId());
                JsonObject body = new JsonObject();
                body.addProperty("teamId", team.getTeamId());
                body.addProperty("teamName", team.getTeamName());
                body.addProperty("teamLogo", team.getTeamLogo());
                body.addProperty("teamCity", team.getCityName());
                body.addProperty("cityCode", team.getCityCode());
                body.addProperty("createTime", team.getEstablishTime());
                body.addProperty("captainId", team.getCaptainId());
                body.addProperty("captainName", captain != null ? captain.getPlayerName() : "");
                body.addProperty("userRole", membership != null ? membership.getUserRole() : "");
                body.addProperty("teamPlayerNum", state.membersOf(team.getTeamId()).size());
                body.addProperty("fnTeamId", team.getFnTeamId());
                body.addProperty("teamIsOpenFinance", team.getOpenFinance());
                body.addProperty("teamFinType", team.getFinType());
                body.addProperty("teamFnIsOpenPlayer", team.getOpenPlayer());
                return body;
            }
        });

        // {teamId, memberId} → {isValid "1"}: an administrator disbands the team; anyone else gets
        // 401.
        services.put("dismissteam", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = PlayerServices.requireTeam(in, state);
                Membership membership = state.membership(account.getMemberId(), team.getTeamId());
                if (membership == null || !membership.isAdmin()) {
                    throw Failure.wrong("memberId");
                }
                state.disband(team);
                return isValid(true);
            }
        });

        // {teamId, memberId} → {isValid}: the player leaves (or is removed from) the team; "0"
        // when he is its only administrator. A captain who leaves hands the captaincy to the first
        // administrator left.
        services.put("removeteamplayer", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = PlayerServices.requireTeam(in, state);
                Membership membership = state.membership(account.getMemberId(), team.getTeamId());
                if (membership == null) {
                    throw Failure.wrong("memberId");
                }
                List<Membership> admins = admins(state, team.getTeamId());
                if (membership.isAdmin() && admins.size() == 1) {
                    return isValid(false);
                }
                state.leave(account.getMemberId(), team.getTeamId());
                if (team.getCaptainId().equals(account.getMemberId())) {
                    admins.remove(membership);
                    team.setCaptainId(admins.isEmpty() ? "" : admins.get(0).getMemberId());
                }
                return isValid(true);
            }
        });

        // {teamId, teamName, captainId, createTime, teamLogo, cityCode, teamCity} → {isValid "1"}:
        // the team's info as edited. The captain must play in the team and becomes an
        // administrator; createTime is a day, "2016-3-5" or "2016-03-05".
        services.put("updateteaminfo231", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                String teamName = in.text("teamName");
                String captainId = in.text("captainId");
                if (state.membership(captainId, team.getTeamId()) == null) {
                    throw Failure.wrong("captainId");
                }
                String createTime = in.text("createTime");
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-M-d");
                dayFormat.setLenient(false);
                try {
                    createTime = new SimpleDateFormat("yyyy-MM-dd").format(dayFormat.parse(createTime));
                } catch (ParseException e) {
                    throw Failure.wrong("createTime");
                }
                team.setTeamName(teamName);
                team.setCaptainId(captainId);
                state.join(captainId, team.getTeamId(), BackendState.ROLE_ADMIN);
                team.setEstablishTime(createTime);
                if (!in.optText("teamLogo").equals("")) {
                    team.setTeamLogo(in.optText("teamLogo"));
                }
                if (!in.optText("cityCode").equals("")) {
                    team.setCityCode(in.optText("cityCode"));
                    team.setCityName(in.optText("teamCity"));
                }
                return isValid(true);
            }
        });

        // UpdataPlayer's Players {memberId (who edits), teamId, userId (whose profile),
        // playerName, playerNumber, userRole, phoneNoNew, birthYear, height, weight, userPic,
        // userLocationId} → PlayerData {isUser, isUpdateSuccess, returnInfo}. isUser when the new
        // phone is another member's; isUpdateSuccess false when the team would lose its last
        // administrator. Only an administrator changes roles; a member changes his own phone to
        // one a code was sent to, an administrator the phone of a player who has not registered.
        // An empty userLocationId or picture leaves what was there. The first complete profile
        // (birth year, height, weight, picture) earns the reward in returnInfo.infoMsg.
        services.put("updatepersonalinfo150", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account editor = state.requireAccount(in, "memberId");
                Account player = state.requireAccount(in, "userId");
                String playerName = in.text("playerName");
                String playerNumber = in.text("playerNumber");
                String teamId = in.optText("teamId");
                Membership membership = state.membership(player.getMemberId(), teamId);
                Membership editorIn = state.membership(editor.getMemberId(), teamId);
                boolean own = editor.getMemberId().equals(player.getMemberId());
                JsonObject body = new JsonObject();

                String phone = in.optText("phoneNoNew");
                boolean newPhone = !phone.equals("") && !phone.equals(player.getPhone());
                if (newPhone) {
                    if (!PHONE.matcher(phone).matches()
                            || (own ? state.lastSmsCode(phone) == null : player.isActive())) {
                        throw Failure.wrong("phoneNoNew");
                    }
                    if (state.accountByPhone(phone) != null) {
                        body.addProperty("isUser", true);
                        body.addProperty("isUpdateSuccess", false);
                        return body;
                    }
                }
                String userRole = in.optText("userRole");
                boolean roleChange = membership != null && editorIn != null && editorIn.isAdmin()
                        && (userRole.equals(BackendState.ROLE_ADMIN) || userRole.equals(BackendState.ROLE_PLAYER))
                        && !userRole.equals(membership.getUserRole());
                if (roleChange && membership.isAdmin() && admins(state, teamId).size() == 1) {
                    body.addProperty("isUser", false);
                    body.addProperty("isUpdateSuccess", false);
                    return body;
                }
                List<String> positionIds = new ArrayList<>();
                for (String positionId : in.optText("userLocationId").split(",")) {
                    if (!positionId.trim().equals("")) {
                        if (state.part(TeamRecords.class).positionName(positionId.trim()).equals("")) {
                            throw Failure.wrong("userLocationId");
                        }
                        positionIds.add(positionId.trim());
                    }
                }

                if (newPhone) {
                    player.setPhone(phone);
                    if (own) {
                        state.forgetSmsCode(phone);
                    }
                }
                if (roleChange) {
                    membership.setUserRole(userRole);
                }
                player.setPlayerName(playerName);
                player.setPlayerNumber(playerNumber);
                player.setBirthYear(kept(in, "birthYear", player.getBirthYear()));
                player.setHeight(kept(in, "height", player.getHeight()));
                player.setWeight(kept(in, "weight", player.getWeight()));
                if (!in.optText("userPic").equals("")) {
                    player.setUserPic(in.optText("userPic"));
                }
                if (!positionIds.isEmpty()) {
                    player.getPositionIds().clear();
                    player.getPositionIds().addAll(positionIds);
                }

                JsonObject infoMsg = new JsonObject();
                int accountPoint = 0;
                int teamPoint = 0;
                JsonObject reward = state.part(TeamRecords.class).profileReward();
                if (complete(player) && state.part(TeamRecords.class).rewardProfile(player.getMemberId())) {
                    MallServices.PointsHistory history = state.part(MallServices.PointsHistory.class);
                    accountPoint = reward.get("accountPoints").getAsInt();
                    history.change(player, accountPoint, reward.get("title").getAsString());
                    if (membership != null) {
                        teamPoint = reward.get("teamPoints").getAsInt();
                        history.change(state.team(teamId), teamPoint, reward.get("title").getAsString());
                    }
                }
                infoMsg.addProperty("accountPoint", accountPoint);
                infoMsg.addProperty("teamPoint", teamPoint);
                infoMsg.addProperty("title", reward.get("title").getAsString());
                infoMsg.addProperty("msg", reward.get("msg").getAsString());
                JsonObject returnInfo = new JsonObject();
                returnInfo.addProperty("isSuccess", 1);
                returnInfo.addProperty("infoType", 3);
                returnInfo.add("infoMsg", infoMsg);
                body.addProperty("isUser", false);
                body.addProperty("isUpdateSuccess", true);
                body.add("returnInfo", returnInfo);
                return body;
            }
        });

        // no body → PlayerLocationResponseBody {position[{positionArea, userPosition[{positionId,
        // positionName}]}]}: the positions a player may say he is good at, by area.
        services.put("getplayerposition", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                JsonArray position = new JsonArray();
                for (JsonElement element : state.part(TeamRecords.class).positions()) {
                    JsonObject area = new JsonObject();
                    area.addProperty("positionArea", element.getAsJsonObject().get("area").getAsString());
                    area.add("userPosition", element.getAsJsonObject().getAsJsonArray("list").deepCopy());
                    position.add(area);
                }
                JsonObject body = new JsonObject();
                body.add("position", position);
                return body;
            }
        });

        // {memberid, teamid, matchid, toteamname, tousername, touserphone} → {isValid}: the
        // invitation SMS is sent (and printed); "0" for a phone that uses the app already.
        services.put("createInvitation", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = PlayerServices.requireTeam(in, state);
                String phone = in.text("touserphone");
                if (!PHONE.matcher(phone).matches()) {
                    throw Failure.wrong("touserphone");
                }
                String name = in.text("tousername");
                Account invited = state.accountByPhone(phone);
                if (invited != null && invited.isActive()) {
                    return isValid(false);
                }
                state.part(TeamRecords.class).invite(new Invitation(account.getMemberId(), team.getTeamId(),
                        in.optText("matchid"), in.optText("toteamname"), name, phone, System.currentTimeMillis()));
                System.out.println("Invitation SMS for " + phone + ": " + account.getPlayerName() + " ("
                        + team.getTeamName() + ") invites " + name);
                return isValid(true);
            }
        });

        // {invitaid, matchid, memberid, teamid, …} → Uuid {isValid "1", invitaid}: the link the
        // screen shares leads to this invitation; sending the same id again keeps the first.
        services.put("createPublicInvitation", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team team = PlayerServices.requireTeam(in, state);
                String id = in.text("invitaid");
                TeamRecords records = state.part(TeamRecords.class);
                if (records.link(id) == null) {
                    records.keepLink(id, new Invitation(account.getMemberId(), team.getTeamId(), in.optText("matchid"),
                            in.optText("toteamname"), in.optText("tousername"), in.optText("touserphone"),
                            System.currentTimeMillis()));
                }
                JsonObject body = isValid(true);
                body.addProperty("invitaid", id);
                return body;
            }
        });

        // {teamid} → Team {setTeamPoints, setAccountPoints, successCount}: what an accepted
        // invitation earns, and how many invited phones went on to create a team.
        services.put("getInviteInfo", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team team = PlayerServices.requireTeam(in, state);
                TeamRecords records = state.part(TeamRecords.class);
                int successCount = 0;
                for (Invitation invitation : records.invitations()) {
                    if (invitation.getTeamId().equals(team.getTeamId()) && !invitation.getAcceptedTeamId().equals("")) {
                        successCount++;
                    }
                }
                JsonObject body = new JsonObject();
                body.addProperty("setTeamPoints", records.inviteReward().get("teamPoints").getAsString());
                body.addProperty("setAccountPoints", records.inviteReward().get("accountPoints").getAsString());
                body.addProperty("successCount", String.valueOf(successCount));
                return body;
            }
        });
    }

    /**
     * The earliest invitation sent to the member's phone, if none of them was accepted yet and
     * its team is still there, is accepted by his new team: both teams and both members earn the
     * reward.
     */
    private static void acceptInvitation(BackendState state, Account account, Team team) {
        TeamRecords records = state.part(TeamRecords.class);
        Invitation first = null;
        for (Invitation invitation : records.invitations()) {
            if (!invitation.getToUserPhone().equals(account.getPhone())) {
                continue;
            }
            if (!invitation.getAcceptedTeamId().equals("")) {
                return;
            }
            if (first == null && state.team(invitation.getTeamId()) != null
                    && !invitation.getMemberId().equals(account.getMemberId())) {
                first = invitation;
            }
        }
        if (first == null) {
            return;
        }
        first.setAcceptedTeamId(team.getTeamId());
        int teamPoints = records.inviteReward().get("teamPoints").getAsInt();
        int accountPoints = records.inviteReward().get("accountPoints").getAsInt();
        String remark = records.inviteReward().get("title").getAsString();
        MallServices.PointsHistory history = state.part(MallServices.PointsHistory.class);
        history.change(state.team(first.getTeamId()), teamPoints, remark);
        history.change(team, teamPoints, remark);
        history.change(state.account(first.getMemberId()), accountPoints, remark);
        history.change(account, accountPoints, remark);
    }

    /** The team's administrators, in the order they joined. */
    private static List<Membership> admins(BackendState state, String teamId) {
        List<Membership> admins = new ArrayList<>();
        for (Membership membership : state.membersOf(teamId)) {
            if (membership.isAdmin()) {
                admins.add(membership);
            }
        }
        return admins;
    }

    /** Birth year, height and weight known ("0" is unknown) and a picture. */
    private static boolean complete(Account account) {
        return !account.getBirthYear().equals("0") && !account.getHeight().equals("0")
                && !account.getWeight().equals("0") && !account.getUserPic().equals("");
    }

    /** A number the request gives (401 when it is not one), else what was kept. */
    private static String kept(Fields in, String key, String kept) throws Failure {
        int value = in.number(key, -1);
        if (value < -1) {
            throw Failure.wrong(key);
        }
        return value == -1 ? kept : String.valueOf(value);
    }

    private static JsonObject isValid(boolean valid) {
        JsonObject body = new JsonObject();
        body.addProperty("isValid", valid ? "1" : "0");
        return body;
    }
}
