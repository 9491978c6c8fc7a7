/*
 * Tests the detail page of a played, confirmed match, with results and comments posted to the
 * in-memory backend through ResultTestBase. The first test checks the score, scorer grid,
 * attendance and MVP vote, then moves the match time back three days to see voting close. The
 * other two cover comments: an empty one is refused, new ones are listed newest first, and only
 * the author may delete. A comment list tapped before the post's answer arrives must end up
 * holding just that comment.
 */
package com.ixrevik.newmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrevik.R;
import com.ixrevik.ResultTestBase;
import com.ixrevik.bean.MatchDetailsRequestBean;
import com.ixrevik.bean.RankConditionReqBean;
import com.ixrevik.bean.ReViewListBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.Team;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendState;
import backend.ResultRecords;

/**
 * The match page of a confirmed match: its result, scorers, attendance and MVP vote;
 * commenting on it and taking a comment back.
 */
public class NewMatchDetailActivityTest extends ResultTestBase {

    @Test
    public void thePageShowsTheResultScorersAttendanceAndTheMvpVote() {
        BackendState.Match match = played("猎豹队");
        confirm(captainId, match, 2, 1, new String[]{captainId, zhangId},
                new String[]{zhangId, captainId}, new String[]{"-1", ""});
        // Zhang's vote goes to the captain and is written straight into the match state. That is
        // why the vote grid shows one vote, and why the captain becomes the MVP once voting ends.
        match.getMvpVotes().put(zhangId, captainId);

        Activity page = lastMatchCard();
        assertEquals(NewMatchDetailActivity.class, page.getClass());
        assertEquals("飓风队", text(page, R.id.tv_main_team_name));
        assertEquals("猎豹队", text(page, R.id.tv_deputy_team_name));
        assertEquals("2", text(page, R.id.tv_main_team_score));
        assertEquals("1", text(page, R.id.tv_deputy_team_score));
        assertEquals("张三", text(cell(page, R.id.match_score_gridview, 0), R.id.tv_player_name));
        assertEquals("王队长", text(cell(page, R.id.match_score_gridview, 0), R.id.tv_assist_player_name));
        assertEquals("乌龙球", text(cell(page, R.id.match_score_gridview, 1), R.id.tv_player_name));
        // Two members attended; the team's third, Li, is counted and shown as absent.
        assertEquals("(2)", text(page, R.id.tv_attendance_count));
        assertEquals("(1)", text(page, R.id.tv_absence));
        assertEquals("李四", text(cell(page, R.id.match_absence_gridview, 0), R.id.tv_player_name));
        // voting is open: the captain sees the votes so far, and has his own vote to give
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_vote_process).getVisibility());
        assertEquals("x 1", text(cell(page, R.id.most_value_player_gridview, 0), R.id.tv_mvp_vote_number));
        assertEquals(View.GONE, page.findViewById(R.id.ll_mvp_player_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_vote).getVisibility());

        // three days later voting is over and the one with most votes is the MVP
        match.setMatchTime(match.getMatchTime() - 3 * DAY);
        // A fresh page is opened so that the moved time is read on load.
        page = lastMatchCard();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_mvp_player_layout).getVisibility());
        assertEquals("王队长", text(page, R.id.tv_mvp_player_name));
        assertEquals(View.GONE, page.findViewById(R.id.ll_vote).getVisibility());
    }

    @Test
    public void aPlayerCommentsAndTakesHisCommentBack() {
        BackendState.Match match = played("猎豹队");
        confirm(captainId, match, 1, 0, new String[]{captainId, zhangId}, new String[]{zhangId, ""});
        MatchDetailsRequestBean byZhang = new MatchDetailsRequestBean();
        // Zhang's comment is posted straight to the backend before the page opens, so the list
        // starts with one entry.
        byZhang.creatReview("matchcomment", zhangId, teamId, match.getMatchId(), "下次继续");
        post(byZhang);
        // Taken once; each later comments() call reads the backend's current list.
        ResultRecords records = state().part(ResultRecords.class);

        Activity page = lastMatchCard();
        click(page, R.id.tv_match_review);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_match_review).getVisibility());
        assertEquals("下次继续", text(cell(page, R.id.comment_list_view, 0), R.id.tv_review_content));
        click(page, R.id.ll_reply);
        // Sending with the field still empty is refused on the page: the toast appears and the
        // backend still holds one comment.
        clickInDialog(R.id.btn_review);
        assertEquals("请输入评论内容", lastToast());
        assertEquals(1, records.comments(match.getMatchId()).size());

        click(page, R.id.ll_reply);
        ((EditText) dialog().findViewById(R.id.et_review)).setText("张三这脚射门漂亮");
        clickInDialog(R.id.btn_review);
        List<ResultRecords.Comment> comments = records.comments(match.getMatchId());
        assertEquals(2, comments.size());
        // Index 0 is the captain's new comment, because both the backend and the page list the
        // newest first.
        assertEquals(captainId, comments.get(0).getMemberId());
        assertEquals("王队长:", text(cell(page, R.id.comment_list_view, 0), R.id.tv_review_name));
        assertEquals("张三这脚射门漂亮", text(cell(page, R.id.comment_list_view, 0), R.id.tv_review_content));

        // only his own comment offers to be deleted, and the backend takes back only the author's
        clickItem(page, R.id.comment_list_view, 1);
        // Tapping Zhang's comment, now at index 1, opens no delete dialog for the captain.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The same delete sent as the captain for Zhang's comment gets 401 from the backend, so
        // the author rule holds even without the page.
        assertTrue(post(deleteComment(commentId(page, 1))).contains("\"rspCode\":401"));
        // The captain's own comment is at index 0. Confirming its delete leaves only Zhang's, and
        // the page's adapter shrinks to one as well.
        clickItem(page, R.id.comment_list_view, 0);
        clickInDialog(R.id.sure_exit);
        comments = records.comments(match.getMatchId());
        assertEquals(1, comments.size());
        assertEquals("下次继续", comments.get(0).getContent());
        assertEquals(1, ((ListView) page.findViewById(R.id.comment_list_view)).getAdapter().getCount());
    }

    @Test
    public void aFirstCommentTappedBeforeTheBackendAnswersWaitsForIt() {
        BackendState.Match match = played("猎豹队");
        confirm(captainId, match, 1, 0, new String[]{captainId, zhangId}, new String[]{zhangId, ""});
        Activity page = lastMatchCard();
        click(page, R.id.tv_match_review);
        click(page, R.id.ll_reply);
        ((EditText) dialog().findViewById(R.id.et_review)).setText("好球");
        // performClick returns true once a listener ran. The post's answer is only processed at
        // settle, so the item click below lands on a list the page has not yet refreshed.
        assertTrue(dialog().findViewById(R.id.btn_review).performClick());
        ListView list = (ListView) page.findViewById(R.id.comment_list_view);
        assertTrue(list.performItemClick(null, 0, 0));
        // The queued answers run here; afterwards exactly one comment exists, both in the backend
        // and on the page.
        settle();

        assertEquals(1, state().part(ResultRecords.class).comments(match.getMatchId()).size());
        assertEquals("好球", text(cell(page, R.id.comment_list_view, 0), R.id.tv_review_content));
    }

    /**
     * Reads the backend id of a listed comment from the page's adapter, so a request can target
     * the same comment the page shows.
     */
    private static String commentId(Activity page, int position) {
        ListView list = (ListView) page.findViewById(R.id.comment_list_view);
        return ((ReViewListBean) list.getAdapter().getItem(position)).getID();
    }

    /** The captain's request to delete a comment, as the match page sends it. */
    private RankConditionReqBean deleteComment(String commentId) {
        ReqHeader header = new ReqHeader();
        header.setServicename("deletematchcomment");
        Team body = new Team();
        // The member id is always the captain's, so using it on another member's comment tests the
        // backend's author check.
        body.setMemberId(captainId);
        body.setCommentId(commentId);
        RankConditionReqBean bean = new RankConditionReqBean();
        bean.setHeader(header);
        bean.setBody(body);
        return bean;
    }
}
