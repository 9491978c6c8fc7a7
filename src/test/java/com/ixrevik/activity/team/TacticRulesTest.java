package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;

import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTactics;
import com.ixrevik.bean.Tactics;

import org.junit.Test;

import backend.BackendState;
import backend.TacticsServices;

/**
 * The backend's tactics rules: only the author edits or deletes a tactic, each of the right
 * kind; a member supports a match's tactic once; tactics need a known formation, the member's
 * team and a match the team plays.
 */
public class TacticRulesTest extends TacticsTestBase {

    private int ask(String service, String memberId, String tacticId) {
        Tactics body = new Tactics();
        body.setTacticId(tacticId);
        body.setMemberId(memberId);
        body.setTeamId(teamId);
        body.setTacticName("改名");
        ReqHeader header = new ReqHeader();
        header.setServicename(service);
        ReqTactics request = new ReqTactics();
        request.setHeader(header);
        request.setBody(body);
        return rspCode(request);
    }

    @Test
    public void onlyTheAuthorChangesOrDeletesHisTactic() {
        BackendState.Match match = match(1, "猎豹队", 3);
        postTactic(captainId, null, "四四二", "11-4-4-2", 11);
        postTactic(captainId, match.getMatchId(), "猎豹战术", "", 7);
        String own = tactics().tactics().get(0).getTacticId();
        String forMatch = tactics().tactics().get(1).getTacticId();

        assertEquals(401, ask("updatemytactic", zhangId, own));
        assertEquals(401, ask("deletemytactic", zhangId, own));
        assertEquals(401, ask("deletematchtactic", zhangId, forMatch));
        assertEquals(401, ask("deletemytactic", captainId, forMatch));
        assertEquals(401, ask("deletematchtactic", captainId, own));
        assertEquals("四四二", tactics().tactic(own).getName());
        assertEquals(2, tactics().tactics().size());

        assertEquals(0, ask("updatemytactic", captainId, own));
        assertEquals("改名", tactics().tactic(own).getName());
        assertEquals(11, tactics().tactic(own).getPlayers().size());
        assertEquals(0, ask("deletematchtactic", captainId, forMatch));
        assertEquals(1, tactics().tactics().size());
    }

    @Test
    public void eachMemberSupportsAMatchTacticOnce() {
        BackendState.Match match = match(1, "猎豹队", 3);
        postTactic(captainId, match.getMatchId(), "猎豹战术", "", 7);
        postTactic(captainId, null, "四四二", "11-4-4-2", 11);
        TacticsServices.Tactic tactic = tactics().tactics().get(0);

        assertEquals(0, support(zhangId, tactic.getTacticId(), 1, ""));
        assertEquals(0, support(zhangId, tactic.getTacticId(), 1, ""));
        assertEquals(0, support(liId, tactic.getTacticId(), 1, ""));
        assertEquals(2, tactics().supportCount(tactic));
        String zhangs = tactics().support(tactic, zhangId).getSupportId();
        assertEquals(401, support(liId, tactic.getTacticId(), 0, zhangs));
        assertEquals(0, support(zhangId, tactic.getTacticId(), 0, zhangs));
        assertEquals(1, tactics().supportCount(tactic));
        assertEquals(401, support(liId, tactic.getTacticId(), 2, ""));
        assertEquals(401, support(liId, tactics().tactics().get(1).getTacticId(), 1, ""));
        assertEquals(1, tactics().supportCount(tactic));
    }

    @Test
    public void aTacticNeedsAFormationTheTeamAndItsMatch() {
        String stranger = register("13900001009", "pw1234", "路人");
        BackendState.Match others = state().addMatch(state().addTeam("猎豹队", "110100", "北京", stranger).getTeamId(), stranger);

        assertEquals(401, postTactic(captainId, null, "乱阵", "11-9-9-9", 11));
        assertEquals(401, postTactic(stranger, null, "四四二", "11-4-4-2", 11));
        assertEquals(401, postTactic(captainId, others.getMatchId(), "别队的比赛", "", 7));
        assertEquals(402, postTactic(captainId, null, "", "11-4-4-2", 11));
        assertEquals(0, tactics().tactics().size());
    }
}
