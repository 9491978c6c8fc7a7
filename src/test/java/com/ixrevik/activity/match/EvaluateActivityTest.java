/*
 * Sets up a confirmed 3-0 win over a new rival team with three players present. It posts two
 * evaluations straight to the vote service to check the backend's rules, then has the captain
 * evaluate through the home tab's entry. The screen lists those who came as MVP candidates, offers
 * tags already given as choices and accepts typed ones. Submitting records the captain's vote and
 * adds the tags to the rival team, which its team page then shows.
 */
package com.ixrevik.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.ixrevik.R;
import com.ixrevik.ResultTestBase;
import com.ixrevik.bean.EvaluateCommit;
import com.ixrevik.bean.ReqEvaluateCommit;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.TagList;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import backend.BackendState;
import backend.ResultRecords;

/**
 * After a confirmed match a player who came evaluates it from the home tab: he votes the MVP
 * among those who came and gives the opposing team tags; the backend counts the votes.
 */
public class EvaluateActivityTest extends ResultTestBase {

    @Test
    public void aPlayerVotesTheMvpAndTagsTheOpponent() {
        String zhaoId = register("13900001009", "pw1234", "赵六");
        BackendState.Team leopards = state().addTeam("猎豹队", "110100", "北京", zhaoId);
        state().join(zhaoId, leopards.getTeamId(), BackendState.ROLE_ADMIN);
        BackendState.Match match = played("猎豹队");
        match.setVisitTeamId(leopards.getTeamId());
        confirm(captainId, match, 3, 0, new String[]{captainId, zhangId, liId});
        // Zhang's vote for Li with one tag is accepted, and that tag is later offered as a choice.
        assertTrue(post(vote(zhangId, match, liId, "球风干净")).contains("\"rspCode\":0"));
        // one vote each, and only for one who came
        assertTrue(post(vote(zhangId, match, captainId)).contains("\"rspCode\":401"));
        // Zhao was not among those present, so the vote is refused with 401.
        assertTrue(post(vote(liId, match, zhaoId)).contains("\"rspCode\":401"));

        MainActivity main = home();
        click(main, R.id.ll_evaluate);
        EvaluateActivity page = (EvaluateActivity) follow(main);
        assertEquals("猎豹队", text(page, R.id.tv_deputy_team_name));
        assertEquals("3", text(page, R.id.tv_main_team_score));
        // One candidate for each player present.
        assertEquals(3, grid(page, R.id.mvp_gridView).getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_evaluate).getVisibility());
        assertEquals("球风干净", text(cell(page, R.id.my_sub_tag, 0), R.id.tv_tag));
        click(page, R.id.btn_commit);
        // Submitting without an MVP is refused with a toast.
        assertEquals("请投票MVP！", lastToast());

        // Picks the offered tag and adds a typed one, so two tags are ready for the rival.
        clickItem(page, R.id.my_sub_tag, 0);
        type(page, R.id.et_tag, "准时守约");
        click(page, R.id.bt_add);
        assertEquals(2, grid(page, R.id.mv_evaluate_visitor).getAdapter().getCount());
        // Position 1 of the candidates is Zhang, second in the list passed to confirm.
        clickItem(page, R.id.mvp_gridView, 1);
        assertEquals("张三", text(page, R.id.mvpName));
        click(page, R.id.btn_commit);
        settle();

        assertTrue(page.isFinishing());
        // Votes are keyed by voter: the captain's entry holds Zhang.
        assertEquals(zhangId, match.getMvpVotes().get(captainId));
        List<ResultRecords.Tag> tags = state().part(ResultRecords.class).tags(leopards.getTeamId());
        // The tag given earlier comes first, then the one typed now.
        assertEquals(Arrays.asList("球风干净", "准时守约"), Arrays.asList(tags.get(0).getName(), tags.get(1).getName()));
        main = home();
        // Once the member has evaluated, the home entry is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ll_evaluate).getVisibility());
        // the opponent's page shows the tags it was given
        Activity detail = lastMatchCard();
        click(detail, R.id.ll_visit_team);
        Activity opponent = follow(detail);
        assertEquals("准时守约", text(cell(opponent, R.id.tag_gridView, 1), R.id.tv_tag));
    }

    /**
     * Casts the view found by id so its adapter can be read.
     */
    private static AdapterView<?> grid(EvaluateActivity page, int id) {
        return (AdapterView<?>) page.findViewById(id);
    }

    /** A member's evaluation as the evaluation screen sends it, with tags he typed himself. */
    private static ReqEvaluateCommit vote(String memberId, BackendState.Match match, String mvpId, String... tags) {
        // The voter, the match and the chosen MVP; the tags follow.
        EvaluateCommit body = new EvaluateCommit();
        body.setMemberId(memberId);
        body.setMatchId(match.getMatchId());
        body.setVoteMvpId(mvpId);
        TagList[] list = new TagList[tags.length];
        for (int i = 0; i < tags.length; i++) {
            // Each typed tag is built with an empty first value and its text.
            list[i] = new TagList("", tags[i]);
        }
        body.setCommentTaglist(Arrays.asList(list));
        ReqHeader header = new ReqHeader();
        // The service name the evaluation screen sends.
        header.setServicename("votematchmvp200");
        ReqEvaluateCommit bean = new ReqEvaluateCommit();
        bean.setHeader(header);
        bean.setBody(body);
        return bean;
    }
}
