/*
 * Tests giving free SMS from the member's account to one of his teams on SmsGiveActivity. Before
 * each test a second team is added with the member as a player, and toTheSecondTeam opens the
 * screen and confirms that team in the team popup. The tests cover the screen's own balance check,
 * a server refusal after a direct giveteamsms request has spent most of the balance, a tapped but
 * unconfirmed choice, and a blank number; each checks both the screen and the counts in the
 * backend state.
 */
package com.ixrevik.update.setting;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ixrevik.R;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.bean.SmsGiveRequestBean;
import com.ixrevik.update.main.MainActivity;

import org.junit.Before;
import org.junit.Test;

import backend.BackendState;

/**
 * Giving the member's free SMS to one of his teams, from the "me" tab.
 */
public class SmsGiveTest extends MeTabTestBase {

    private String otherTeamId;

    @Before
    public void aSecondTeam() {
        // Runs after the base class setup, so memberId exists; the team gets an empty last
        // argument where the base passes the member's id.
        otherTeamId = state().addTeam("闪电队", "110100", "北京", "").getTeamId();
        state().join(memberId, otherTeamId, BackendState.ROLE_PLAYER);
    }

    private SmsGiveActivity toTheSecondTeam() {
        MainActivity main = meTab();
        click(main, R.id.tv_sms);
        SmsGiveActivity give = (SmsGiveActivity) follow(main);
        click(give, R.id.ll_team);
        View pop = popup(give, "popTeam");
        // Row 1 of the popup list is expected to be the second team, as the tv_team checks in the
        // tests confirm.
        row((RecyclerView) pop.findViewById(R.id.rv_pop), 1).performClick();
        pop.findViewById(R.id.tv_sure).performClick();
        return give;
    }

    @Test
    public void theMemberGivesToThePickedTeamNoMoreThanHeHas() {
        SmsGiveActivity give = toTheSecondTeam();
        // The member starts with 10; asking for 11 is refused and the account stays at 10, while
        // asking for 4 leaves 10 - 4 = 6, puts 4 on the picked team and none on the first team.
        assertEquals("免费短信10条", text(give, R.id.tv_remaining));
        assertEquals("闪电队", text(give, R.id.tv_team));

        type(give, R.id.et_num, "11");
        click(give, R.id.tv_give);
        settle();
        assertEquals("可赠送的免费短信余量不足~", lastToast());
        assertEquals(10, state().account(memberId).getSmsCount());

        type(give, R.id.et_num, "4");
        click(give, R.id.tv_give);
        settle();
        assertEquals("免费短信6条", text(give, R.id.tv_remaining));
        assertEquals(6, state().account(memberId).getSmsCount());
        assertEquals(4, state().team(otherTeamId).getSmsCount());
        assertEquals(0, state().team(teamId).getSmsCount());
    }

    @Test
    public void theServerRefusesWhatTheMemberNoLongerHas() {
        SmsGiveActivity give = toTheSecondTeam();
        SmsGiveRequestBean elsewhere = new SmsGiveRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("giveteamsms");
        elsewhere.setHeader(header);
        // A direct request gives 8 of the member's 10 to the first team, leaving 2, while the
        // screen still shows 10; asking for 5 is then refused, the shown balance stays 10 and
        // neither count moves.
        elsewhere.setBody(new SmsGiveRequestBean.Body(memberId, teamId, "8"));
        post(elsewhere);

        type(give, R.id.et_num, "5");
        click(give, R.id.tv_give);
        settle();
        assertEquals("可赠送的免费短信余量不足~", lastToast());
        assertEquals("免费短信10条", text(give, R.id.tv_remaining));
        assertEquals(2, state().account(memberId).getSmsCount());
        assertEquals(0, state().team(otherTeamId).getSmsCount());
    }

    @Test
    public void aTeamTappedAndLeftUnconfirmedIsTheOneShownAndGiven() {
        SmsGiveActivity give = toTheSecondTeam();
        click(give, R.id.ll_team);
        View pop = popup(give, "popTeam");
        row((RecyclerView) pop.findViewById(R.id.rv_pop), 0).performClick();
        // The touch goes to the popup's root view instead of tv_sure, yet the first team tapped
        // must be both shown and the one that receives the gift.
        pop.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertEquals("雷霆队", text(give, R.id.tv_team));

        type(give, R.id.et_num, "3");
        click(give, R.id.tv_give);
        settle();
        assertEquals(3, state().team(teamId).getSmsCount());
        assertEquals(0, state().team(otherTeamId).getSmsCount());
    }

    @Test
    public void aNumberOfOnlySpacesIsAskedForAgain() {
        SmsGiveActivity give = toTheSecondTeam();
        // Two spaces must be refused as no number at all, and the account keeps all 10.
        type(give, R.id.et_num, "  ");
        click(give, R.id.tv_give);
        settle();
        assertEquals("请输入赠送条数", lastToast());
        assertEquals(10, state().account(memberId).getSmsCount());
    }
}
