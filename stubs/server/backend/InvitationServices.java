/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import backend.BackendState.Account;
import backend.BackendState.Match;
import backend.BackendState.Membership;
import backend.BackendState.Team;
import backend.InvitationRecords.Invitation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Match invitations between teams: the candidates free at a time, sending an invitation, the
 * invitation hub of a team, the invitations it received and its answers, giving up an arranged
 * match, and turning an accepted invitation into a match of both teams. The invited teams'
 * administrators get a message that opens their received invitations; the sender's, one that
 * opens the form for the match when a team accepts.
 */
final class InvitationServices {

    private static final int INVITATION_MATCH = 4;

    private InvitationServices() {
    }

    static void register(Map<String, Service> services) {
        // {teamId, matchTime} → InvitationResponseBean.Body {competitors}: the other teams with no
        // match and no arranged invitation on that day, each with its captain, size, where it
        // played last, the expected goal difference of the asking team against it and the tags
        // opponents gave it.
        services.put("getinvitationcompetitors", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Team own = requireTeam(state, in, "teamId");
                long matchTime = MatchServices.time(in, "matchTime");
                JsonArray competitors = new JsonArray();
                for (Team team : state.teams()) {
                    if (team == own || busy(state, team.getTeamId(), matchTime)) {
                        continue;
                    }
                    Account captain = state.account(team.getCaptainId());
                    List<Match> played = MatchStats.played(state, team.getTeamId(), System.currentTimeMillis());
                    JsonObject item = new JsonObject();
                    item.addProperty("TeamId", team.getTeamId());
                    item.addProperty("TeamName", team.getTeamName());
                    item.addProperty("TeamLogo", team.getTeamLogo());
                    item.addProperty("UserId", team.getCaptainId());
                    item.addProperty("PlayerName", captain != null ? captain.getPlayerName() : "");
                    item.addProperty("PlayerCount", state.membersOf(team.getTeamId()).size());
                    item.addProperty("ForecastResult", forecast(state, own.getTeamId(), team.getTeamId()));
                    item.addProperty("RecentLocation", played.isEmpty() ? "" : played.get(0).getAddress());
                    item.add("TeamComment", ResultServices.tags(state, team.getTeamId()));
                    competitors.add(item);
                }
                JsonObject body = new JsonObject();
                body.add("competitors", competitors);
                return body;
            }
        });

        // {memberId, teamId, invitationInfo{location, locationId, matchTime, fee, message,
        // expireDate, playerType}, competitors[{teamId, userId}]} → {isValid, invitationId}: the
        // team's administrator invites other teams to a match to come; replies are taken until
        // expireDate, at the latest the match time.
        services.put("addmatchinvitation210", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Account account = state.requireAccount(in, "memberId");
                Team own = administered(state, account, in.text("teamId"));
                Fields info = in.object("invitationInfo");
                long now = System.currentTimeMillis();
                long matchTime = MatchServices.time(info, "matchTime");
                long expireDate = MatchServices.time(info, "expireDate");
                if (matchTime <= now) {
                    throw Failure.wrong("matchTime");
                }
                if (expireDate > matchTime || expireDate <= now) {
                    throw Failure.wrong("expireDate");
                }
                String location = info.text("location");
                double fee;
                try {
                    fee = Double.parseDouble(info.optText("fee").equals("") ? "0" : info.optText("fee"));
                } catch (NumberFormatException e) {
                    throw Failure.wrong("fee");
                }
                Map<String, String> invited = new LinkedHashMap<>();
                for (JsonElement element : in.array("competitors")) {
                    Team team = element.isJsonObject()
                            ? state.team(new Fields(element.getAsJsonObject()).optText("teamId")) : null;
                    if (team == null || team == own) {
                        throw Failure.wrong("competitors");
                    }
                    invited.put(team.getTeamId(), new Fields(element.getAsJsonObject()).optText("userId"));
                }
                if (invited.isEmpty() || fee < 0) {
                    throw Failure.wrong(fee < 0 ? "fee" : "competitors");
                }
                Invitation invitation = state.part(InvitationRecords.class).add(own.getTeamId(), account.getMemberId());
                invitation.invited.putAll(invited);
                invitation.playerType = info.number("playerType", -1);
                invitation.location = location;
                invitation.locationId = info.optText("locationId");
                invitation.matchTime = matchTime;
                invitation.expireDate = expireDate;
                invitation.fee = fee;
                invitation.message = info.optText("message");
                for (String teamId : invitation.invited.keySet()) {
                    for (Membership admin : admins(state, teamId)) {
                        MessageServices.post(state, teamId, admin.getMemberId(), 1, "收到约赛邀请",
                                own.getTeamName() + "邀请你们" + Formats.monthDay(matchTime) + Formats.clock(matchTime)
                                        + "在" + location + "比赛", "LookInvitionActivity");
                    }
                }
                JsonObject body = isValid();
                body.addProperty("invitationId", invitation.invitationId);
                return body;
            }
        });

        // {teamId, memberId} → GetInviteInforResponseBean.Body: the team's last invitation whose
        // match is still to come, whether it may send a new one (isInvitationFinished 1 unless
        // that one waits for replies), whether invitations wait for its answer, and its arranged
        // invitations, with whether the match still needs its details from this team.
        services.put("getinvitationinfo", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                state.requireAccount(in, "memberId");
                String teamId = requireTeam(state, in, "teamId").getTeamId();
                long now = System.currentTimeMillis();
                Invitation own = null;
                boolean waiting = false;
                JsonArray arranged = new JsonArray();
                for (Invitation invitation : state.part(InvitationRecords.class).all()) {
                    if (invitation.matchTime < now) {
                        continue;
                    }
                    boolean sent = invitation.teamId.equals(teamId);
                    if (sent) {
                        own = invitation;
                    }
                    if (invitation.invited.containsKey(teamId) && !invitation.dismissed.contains(teamId)
                            && invitation.statusOf(teamId, now) == InvitationRecords.WAITING) {
                        waiting = true;
                    }
                    Match match = state.match(invitation.matchId);
                    if (invitation.arranged() && (sent || invitation.acceptedTeamId.equals(teamId))
                            && (match == null || !match.isCancelled())) {
                        Team other = state.team(sent ? invitation.acceptedTeamId : invitation.teamId);
                        JsonObject item = new JsonObject();
                        item.addProperty("InvitationId", invitation.invitationId);
                        item.addProperty("PlayerType", invitation.playerType);
                        item.addProperty("Location", invitation.location);
                        item.addProperty("MatchTime", Formats.dateTime(invitation.matchTime));
                        item.addProperty("TeamName", other.getTeamName());
                        item.addProperty("IsSupplyInfo", sent && match == null ? 0 : 1);
                        arranged.add(item);
                    }
                }
                JsonObject body = new JsonObject();
                body.addProperty("hasInvitation", own != null ? 1 : 0);
                body.addProperty("isInvitationFinished",
                        own != null && own.status(now) == InvitationRecords.WAITING ? 0 : 1);
                body.addProperty("isHaveNewInvitation", waiting ? 1 : 0);
                if (own != null) {
                    int status = own.status(now);
                    JsonObject invitation = new JsonObject();
                    invitation.addProperty("InvitationId", own.invitationId);
                    invitation.addProperty("PlayerType", own.playerType);
                    invitation.addProperty("Location", own.location);
                    invitation.addProperty("MatchTime", Formats.dateTime(own.matchTime));
                    invitation.addProperty("ExpirDate", Formats.dateTime(own.expireDate));
                    invitation.addProperty("Fee", fee(own.fee));
                    invitation.addProperty("Message", own.message);
                    invitation.addProperty("Status", String.valueOf(status));
                    invitation.addProperty("StatusDesc", InvitationRecords.senderText(status));
                    body.add("invitation", invitation);
                }
                body.add("arrangedInvitations", arranged);
                return body;
            }
        });

        // {invitationId} → {statusDesc}: the sender takes back an invitation that no team has
        // answered yet.
        services.put("cancelinvitation", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Invitation invitation = requireInvitation(state, in);
                if (invitation.status(System.currentTimeMillis()) != InvitationRecords.WAITING) {
                    throw Failure.wrong("invitationId");
                }
                invitation.cancelled = true;
                JsonObject body = new JsonObject();
                body.addProperty("statusDesc", InvitationRecords.senderText(InvitationRecords.CANCELLED));
                return body;
            }
        });

        // {invitationId, teamId, memberId} → {statusDesc}: an administrator of either side of an
        // arranged invitation says his team cannot come; the match made of it is cancelled.
        services.put("cannotgoappointment", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Invitation invitation = requireInvitation(state, in);
                Account account = state.requireAccount(in, "memberId");
                String teamId = administered(state, account, in.text("teamId")).getTeamId();
                if (!invitation.arranged()
                        || !teamId.equals(invitation.teamId) && !teamId.equals(invitation.acceptedTeamId)) {
                    throw Failure.wrong("invitationId");
                }
                invitation.brokenBy = teamId;
                Match match = state.match(invitation.matchId);
                if (match != null && !match.isCancelled()) {
                    match.setCancelled(true);
                    match.setCancelReason(InvitationRecords.senderText(InvitationRecords.CANNOT_GO));
                }
                JsonObject body = new JsonObject();
                body.addProperty("statusDesc", InvitationRecords.senderText(InvitationRecords.CANNOT_GO));
                return body;
            }
        });

        // {teamId} → Teams {competitors[TeamInvite]}: the invitations the team received and has
        // not taken off its list, the latest first, each with the sending team (and the tags
        // opponents gave it) and where it stands for this team.
        services.put("getreceivedmatchinvitation", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                String teamId = requireTeam(state, in, "teamId").getTeamId();
                long now = System.currentTimeMillis();
                List<Invitation> all = state.part(InvitationRecords.class).all();
                JsonArray competitors = new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) {
                    Invitation invitation = all.get(i);
                    if (!invitation.invited.containsKey(teamId) || invitation.dismissed.contains(teamId)) {
                        continue;
                    }
                    Team sender = state.team(invitation.teamId);
                    Account creator = state.account(invitation.createdBy);
                    int status = invitation.statusOf(teamId, now);
                    JsonObject item = new JsonObject();
                    item.addProperty("InvitationId", invitation.invitationId);
                    item.addProperty("TeamName", sender.getTeamName());
                    item.addProperty("TeamLogo", sender.getTeamLogo());
                    item.addProperty("UserName", creator != null ? creator.getPlayerName() : "");
                    item.addProperty("PlayerCount", String.valueOf(state.membersOf(sender.getTeamId()).size()));
                    item.addProperty("Location", invitation.location);
                    item.addProperty("MatchTime", Formats.dateTime(invitation.matchTime));
                    item.addProperty("MatchExp", fee(invitation.fee));
                    item.addProperty("Message", invitation.message);
                    item.addProperty("ForecastResult", String.valueOf(forecast(state, teamId, sender.getTeamId())));
                    item.addProperty("PlayerType", String.valueOf(invitation.playerType));
                    item.addProperty("Status", String.valueOf(status));
                    item.addProperty("StatusDesc", InvitationRecords.invitedText(status));
                    item.add("TeamComment", ResultServices.tags(state, sender.getTeamId()));
                    competitors.add(item);
                }
                JsonObject body = new JsonObject();
                body.addProperty("teamId", teamId);
                body.add("competitors", competitors);
                return body;
            }
        });

        // {invitationId, teamId, memberId} → {statusDesc}: an invited team's administrator accepts
        // an invitation waiting for his answer; the other invited teams can no longer, and the
        // sender's administrators are asked for the match's details.
        services.put("acceptinvitation", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Invitation invitation = waitingFor(state, in);
                String teamId = in.text("teamId");
                invitation.acceptedTeamId = teamId;
                Team team = state.team(teamId);
                JsonArray intents = new JsonArray();
                intents.add(intent("playerType", String.valueOf(invitation.playerType)));
                intents.add(intent("matchTime", Formats.day(invitation.matchTime) + " " + Formats.clock(invitation.matchTime)));
                intents.add(intent("invitationId", invitation.invitationId));
                intents.add(intent("visitTeamName", team.getTeamName()));
                intents.add(intent("matchAddress", invitation.location));
                JsonObject param = new JsonObject();
                param.add("intents", intents);
                for (Membership admin : admins(state, invitation.teamId)) {
                    MessageServices.post(state, invitation.teamId, admin.getMemberId(), 1, "约赛成功",
                            team.getTeamName() + "接受了你们的约赛邀请，请补充比赛信息", "WriteInviteActivity")
                            .setRedirectParam(param.toString());
                }
                return statusDesc(invitation, teamId);
            }
        });

        // {invitationId, teamId, memberId} → {statusDesc}: an invited team's administrator refuses
        // an invitation waiting for his answer.
        services.put("rejectinvitation", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Invitation invitation = waitingFor(state, in);
                invitation.refused.add(in.text("teamId"));
                return statusDesc(invitation, in.text("teamId"));
            }
        });

        // {invitationId, teamId, memberId} → {statusDesc}: an invited team's administrator takes
        // an invitation he no longer has to answer off the team's list.
        services.put("deleteinvitation", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Invitation invitation = requireInvitation(state, in);
                String teamId = invitedAdmin(state, in, invitation);
                if (invitation.statusOf(teamId, System.currentTimeMillis()) == InvitationRecords.WAITING) {
                    throw Failure.wrong("invitationId");
                }
                invitation.dismissed.add(teamId);
                return statusDesc(invitation, teamId);
            }
        });

        // {invitationId, deadlineTime, remark, matchExp, nomsglist, teamId, memberId, matchColor}
        // → {matchId, returnInfo}: the sender's administrator gives the accepted invitation its
        // sign-up deadline, cost, shirt colour and remark; it becomes an invitation match (type 4)
        // of his team against the accepting team, in both teams' match lists, and its notice goes
        // to his players not in nomsglist, its matchSignup message to all of them. It earns no
        // points.
        services.put("supplyinvitationinfo210", new Service() {
            @Override
            public JsonObject answer(Fields in, BackendState state) throws Failure {
                Invitation invitation = requireInvitation(state, in);
                Account account = state.requireAccount(in, "memberId");
                Team home = administered(state, account, in.text("teamId"));
                if (!home.getTeamId().equals(invitation.teamId)
                        || invitation.status(System.currentTimeMillis()) != InvitationRecords.ACCEPTED) {
                    throw Failure.wrong("invitationId");
                }
                long deadline = MatchServices.time(in, "deadlineTime");
                int matchExp = in.number("matchExp", 0);
                if (deadline > invitation.matchTime) {
                    throw Failure.wrong("deadlineTime");
                }
                if (matchExp < 0) {
                    throw Failure.wrong("matchExp");
                }
                Team visit = state.team(invitation.acceptedTeamId);
                Match match = state.addMatch(home.getTeamId(), account.getMemberId());
                match.setType(INVITATION_MATCH);
                match.setPlayerType(invitation.playerType);
                match.setMatchTime(invitation.matchTime);
                match.setDeadline(deadline);
                match.setAddress(invitation.location);
                match.setFieldId(state.part(MatchRecords.class).field(invitation.locationId) != null
                        ? invitation.locationId : "");
                match.setVisitTeamId(visit.getTeamId());
                match.setVisitTeamName(visit.getTeamName());
                match.setVisitTeamLogo(visit.getTeamLogo());
                match.setRemark(in.optText("remark"));
                match.setMatchExp(matchExp);
                match.setMatchColor(in.optText("matchColor"));
                invitation.matchId = match.getMatchId();
                MatchServices.notifyPlayers(state, home, in.optText("nomsglist"));
                MatchServices.signupMessage(state, match);
                JsonObject infoMsg = new JsonObject();
                infoMsg.addProperty("title", "约赛成功");
                infoMsg.addProperty("teamPoint", 0);
                infoMsg.addProperty("accountPoint", 0);
                infoMsg.addProperty("msg", "");
                JsonObject returnInfo = new JsonObject();
                returnInfo.addProperty("isSuccess", 1);
                returnInfo.addProperty("infoType", 0);
                returnInfo.add("infoMsg", infoMsg);
                JsonObject body = new JsonObject();
                body.addProperty("matchId", match.getMatchId());
                body.add("returnInfo", returnInfo);
                return body;
            }
        });
    }

    /** A match of the team that day, or an invitation it arranged for that day. */
    private static boolean busy(BackendState state, String teamId, long matchTime) {
        String day = Formats.day(matchTime);
        for (Match match : state.matchesOf(teamId)) {
            if (!match.isCancelled() && Formats.day(match.getMatchTime()).equals(day)) {
                return true;
            }
        }
        for (Invitation invitation : state.part(InvitationRecords.class).all()) {
            if (invitation.arranged() && Formats.day(invitation.matchTime).equals(day)
                    && (invitation.teamId.equals(teamId) || invitation.acceptedTeamId.equals(teamId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The goals a team is expected to win by against another (negative: lose by): the difference
     * of their average goal differences in their confirmed matches, rounded.
     */
    private static int forecast(BackendState state, String teamId, String otherId) {
        return (int) Math.round(averageDifference(state, teamId) - averageDifference(state, otherId));
    }

    private static double averageDifference(BackendState state, String teamId) {
        int count = 0;
        int difference = 0;
        for (Match match : state.matchesOf(teamId)) {
            if (!match.isCancelled() && match.isConfirmed() && match.getType() != MatchStats.TRAINING) {
                count++;
                difference += MatchStats.goalsFor(match, teamId) - MatchStats.goalsAgainst(match, teamId);
            }
        }
        return count == 0 ? 0 : (double) difference / count;
    }

    /** The invitation named, when the team asking was invited and waits to answer it: 401 otherwise. */
    private static Invitation waitingFor(BackendState state, Fields in) throws Failure {
        Invitation invitation = requireInvitation(state, in);
        String teamId = invitedAdmin(state, in, invitation);
        if (invitation.statusOf(teamId, System.currentTimeMillis()) != InvitationRecords.WAITING) {
            throw Failure.wrong("invitationId");
        }
        return invitation;
    }

    /** The invited team the member administers and asks for: 401 when he does not or it was not invited. */
    private static String invitedAdmin(BackendState state, Fields in, Invitation invitation) throws Failure {
        Account account = state.requireAccount(in, "memberId");
        String teamId = administered(state, account, in.text("teamId")).getTeamId();
        if (!invitation.invited.containsKey(teamId)) {
            throw Failure.wrong("teamId");
        }
        return teamId;
    }

    private static Invitation requireInvitation(BackendState state, Fields in) throws Failure {
        Invitation invitation = state.part(InvitationRecords.class).find(in.text("invitationId"));
        if (invitation == null) {
            throw Failure.wrong("invitationId");
        }
        return invitation;
    }

    private static Team requireTeam(BackendState state, Fields in, String key) throws Failure {
        Team team = state.team(in.text(key));
        if (team == null) {
            throw Failure.wrong(key);
        }
        return team;
    }

    /** The team, when the member administers it: 401 otherwise. */
    private static Team administered(BackendState state, Account account, String teamId) throws Failure {
        Membership membership = state.membership(account.getMemberId(), teamId);
        if (membership == null || !membership.isAdmin()) {
            throw Failure.wrong("memberId");
        }
        return state.team(teamId);
    }

    private static List<Membership> admins(BackendState state, String teamId) {
        List<Membership> admins = state.membersOf(teamId);
        for (int i = admins.size() - 1; i >= 0; i--) {
            if (!admins.get(i).isAdmin()) {
                admins.remove(i);
            }
        }
        return admins;
    }

    private static JsonObject statusDesc(Invitation invitation, String teamId) {
        JsonObject body = new JsonObject();
        body.addProperty("statusDesc",
                InvitationRecords.invitedText(invitation.statusOf(teamId, System.currentTimeMillis())));
        return body;
    }

    private static JsonObject intent(String key, String value) {
        JsonObject intent = new JsonObject();
        intent.addProperty("key", key);
        intent.addProperty("value", value);
        return intent;
    }

    /** The fee as the screens print it before "元": 200, or 12.5. */
    private static String fee(double fee) {
        return fee == Math.floor(fee) ? String.valueOf((long) fee) : String.valueOf(fee);
    }

    private static JsonObject isValid() {
        JsonObject body = new JsonObject();
        body.addProperty("isValid", "1");
        return body;
    }
}
