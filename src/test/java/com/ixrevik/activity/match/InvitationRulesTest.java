package com.ixrevik.activity.match;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrevik.bean.AddInvitationRequestBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqLookInvite;
import com.ixrevik.bean.Team;

import org.junit.Test;

import backend.InvitationRecords;

/**
 * The rules the invitation screens rest on: only an invited team's administrator answers, one
 * team takes an invitation, an answered one is not taken back, only the sender makes the match,
 * teams with an arranged match that day are no candidates, and a match given up frees the sender.
 */
public class InvitationRulesTest extends InvitationTestBase {

    @Test
    public void oneTeamTakesAnInvitationAndOnlyTheSenderMakesItAMatch() {
        String eagles = captainOf(register("13900002002", "pw1234", "孙队长"), "雄鹰队");
        String eaglesCaptain = state().team(eagles).getCaptainId();
        InvitationRecords.Invitation invitation = invite(captainId, teamId, 5, rivalTeamId, eagles);

        assertEquals(401, code(reply("acceptinvitation", invitation, rivalTeamId, zhangId)));
        assertEquals(0, code(reply("acceptinvitation", invitation, rivalTeamId, rivalId)));
        assertEquals(401, code(reply("acceptinvitation", invitation, eagles, eaglesCaptain)));
        JsonObject received = body(post(received(eagles))).getAsJsonArray("competitors").get(0).getAsJsonObject();
        assertEquals("已被其他球队应战", received.get("StatusDesc").getAsString());
        HomeIndexRequestBean cancel = new HomeIndexRequestBean();
        cancel.cancelInvitation("cancelinvitation", invitation.getInvitationId());
        assertEquals(401, code(post(cancel)));

        assertEquals(401, code(post(supply(invitation, rivalTeamId, rivalId))));
        assertEquals(401, code(post(supply(invitation, teamId, zhangId))));
        HomeIndexRequestBean candidates = new HomeIndexRequestBean();
        candidates.getInvitationInformation("getinvitationcompetitors", eagles, format(invitation.getMatchTime()));
        assertEquals(0, body(post(candidates)).getAsJsonArray("competitors").size());

        assertEquals(0, code(reply("cannotgoappointment", invitation, rivalTeamId, rivalId)));
        HomeIndexRequestBean hub = new HomeIndexRequestBean();
        hub.initData("getinvitationinfo", teamId, captainId);
        JsonObject info = body(post(hub));
        assertEquals("无法赴约，约赛已取消", info.getAsJsonObject("invitation").get("StatusDesc").getAsString());
        assertEquals(1, info.get("isInvitationFinished").getAsInt());
        assertEquals(401, code(post(supply(invitation, teamId, captainId))));
    }

    private static ReqLookInvite received(String teamId) {
        ReqHeader header = new ReqHeader();
        header.setServicename("getreceivedmatchinvitation");
        Team team = new Team();
        team.setTeamId(teamId);
        ReqLookInvite bean = new ReqLookInvite();
        bean.setHeader(header);
        bean.setBody(team);
        return bean;
    }

    private static AddInvitationRequestBean supply(InvitationRecords.Invitation invitation, String teamId, String memberId) {
        AddInvitationRequestBean bean = new AddInvitationRequestBean();
        bean.initData("supplyinvitationinfo210", invitation.getInvitationId(), format(invitation.getMatchTime()),
                "", "0", "", teamId, memberId, "白色");
        return bean;
    }

    private static int code(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("header").get("rspCode").getAsInt();
    }

    private static JsonObject body(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("body");
    }
}
