/*
 * Drives the points mall through its screens against the backend state. Each test gives the
 * logged-in member, and sometimes his team, points through the points history, then opens the
 * store. It taps goods in the grid to get a detail dialog, follows the exchange button to the form
 * and submits it. The assertions then read the toast, the form's finishing state, the balances and
 * the recorded exchanges, so the screens and the stored outcome are checked together. openGoods
 * and rowText need the grid already laid out by the started activity.
 */
package com.ixrevik.activity.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrevik.AppTestBase;
import com.ixrevik.activity.team.TeamTestBase;
import com.ixrevik.R;
import com.ixrevik.activity.NewGuideActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.PickView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendState;
import backend.MallServices;

/**
 * The points mall from the "me" tab: goods paid with the member's or the team's points, the
 * exchange form, and what too few points does.
 */
public class ConvertAreaActivityTest extends AppTestBase {

    /**
     * Set before every test; the team is needed because the store also shows team goods paid with
     * team points.
     */
    private String memberId;
    private String teamId;

    /**
     * Registers the member, makes him administrator of a new Beijing team and logs in with both,
     * so the store can show both the member's and the team's balances.
     */
    @Before
    public void memberWithATeam() {
        memberId = register("13900000017", "pw1234", "周八");
        teamId = state().addTeam("飓风队", "110100", "北京", memberId).getTeamId();
        state().join(memberId, teamId, BackendState.ROLE_ADMIN);
        loggedIn(memberId, teamId);
    }

    /**
     * Changes the balance through the points history, so the change is also listed there; a
     * negative amount takes points away, as the third test does.
     */
    private void givePoints(int points) {
        state().part(MallServices.PointsHistory.class).change(state().account(memberId), points, "签到奖励");
    }

    @Test
    public void theMemberRedeemsGoodsWithHisPointsAndADeliveryAddress() {
        givePoints(500);
        MainActivity main = start(MainActivity.class);
        // The third tab holds the store entry; settle lets the tab switch finish before the entry
        // is clicked.
        click(main, R.id.third_fragment_layout);
        settle();
        click(main, R.id.rl_store);
        ConvertAreaActivity store = (ConvertAreaActivity) follow(main);
        // The 500 points given above, shown as a bare number.
        assertEquals("500", text(store, R.id.tv_convert_playerConvert));
        AdapterView<?> grid = (AdapterView<?>) store.findViewById(R.id.mv_convert_view);
        // Three goods for members; the one at position 1 costs 300 and is used through most tests.
        assertEquals(3, grid.getCount());
        assertEquals("球员贝：300", rowText(grid, 1, R.id.tv_goods_point));

        Dialog dialog = openGoods(grid, 1);
        assertEquals("护腿板", ((TextView) dialog.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("兑换", ((TextView) dialog.findViewById(R.id.tv_exchange)).getText().toString());
        // performClick returns true only when a click listener is set, so this also proves the
        // button is wired.
        assertTrue(dialog.findViewById(R.id.tv_exchange).performClick());
        ChangeGoodsActivity form = (ChangeGoodsActivity) follow(store);
        assertEquals("护腿板", text(form, R.id.tv_goods_name));
        assertEquals("球员贝：300", text(form, R.id.tv_goods_needpoint));

        click(form, R.id.tv_select_city);
        // Confirming the city picker without turning any wheel keeps its first entries, which the
        // stored address below shows to be Beijing.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick());
        type(form, R.id.et_change_receiver, "张三");
        type(form, R.id.et_change_phone, "13900000099");
        type(form, R.id.et_change_address, "朝阳路1号");
        click(form, R.id.llSure);
        settle();

        assertEquals("兑换成功！", lastToast());
        assertTrue(form.isFinishing());
        // 500 minus the 300 the goods cost leaves 200.
        assertEquals(200, state().account(memberId).getPoints());
        List<MallServices.Exchange> exchanges = state().part(MallServices.Mall.class).exchangesOf(memberId);
        assertEquals(1, exchanges.size());
        assertEquals("护腿板", exchanges.get(0).getGoodsName());
        assertEquals("张三", exchanges.get(0).getAddName());
        // Province, city and the whole-city district are joined in front of the typed street.
        assertEquals("北京市北京市全市朝阳路1号", exchanges.get(0).getAddress());
    }

    @Test
    public void tooFewPointsLeaveTheGoodsUnboughtButItsLinkOpens() {
        givePoints(100);
        ConvertAreaActivity store = start(ConvertAreaActivity.class);
        Dialog dialog = openGoods((AdapterView<?>) store.findViewById(R.id.mv_convert_view), 1);
        // With 100 points against a price of 300 the button reads insufficient points, and tapping
        // it starts nothing.
        assertEquals("积分不足", ((TextView) dialog.findViewById(R.id.tv_exchange)).getText().toString());
        dialog.findViewById(R.id.tv_exchange).performClick();
        assertNull(shadowOf(store).getNextStartedActivity());

        // The dialog's web link still works and opens the goods page in NewGuideActivity, passed
        // as the url extra.
        assertTrue(dialog.findViewById(R.id.tv_gen_web).performClick());
        Intent link = shadowOf(store).getNextStartedActivity();
        assertEquals(NewGuideActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://web-host.example/mall/shin-guard", link.getStringExtra("url"));
    }

    @Test
    public void theExchangeIsRefusedWhenThePointsFellShortMeanwhile() {
        givePoints(300);
        ConvertAreaActivity store = start(ConvertAreaActivity.class);
        openGoods((AdapterView<?>) store.findViewById(R.id.mv_convert_view), 1).findViewById(R.id.tv_exchange).performClick();
        ChangeGoodsActivity form = (ChangeGoodsActivity) follow(store);
        // The balance drops to 100 after the form is open, so the form was reached but the backend
        // refuses the 300-point exchange.
        givePoints(-200);

        click(form, R.id.tv_select_city);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        type(form, R.id.et_change_receiver, "张三");
        type(form, R.id.et_change_phone, "13900000099");
        type(form, R.id.et_change_address, "朝阳路1号");
        click(form, R.id.llSure);
        settle();

        assertEquals("兑换失败！", lastToast());
        // A refused exchange keeps the form open for another try, takes no points and records
        // nothing.
        assertFalse(form.isFinishing());
        assertEquals(100, state().account(memberId).getPoints());
        assertTrue(state().part(MallServices.Mall.class).exchangesOf(memberId).isEmpty());
    }

    @Test
    public void teamGoodsArePaidWithTheTeamsPointsAndTheLastAddressIsOffered() {
        givePoints(500);
        // The team's balance is kept apart from the member's: 400 here against the member's 500.
        state().part(MallServices.PointsHistory.class).change(state().team(teamId), 400, "球队奖励");
        ConvertAreaActivity store = start(ConvertAreaActivity.class);
        // Position 0 of the member goods is bought first; the member's later balance of 400 shows
        // it cost 100.
        openGoods((AdapterView<?>) store.findViewById(R.id.mv_convert_view), 0).findViewById(R.id.tv_exchange).performClick();
        ChangeGoodsActivity form = (ChangeGoodsActivity) follow(store);
        click(form, R.id.tv_select_city);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        type(form, R.id.et_change_receiver, "张三");
        type(form, R.id.et_change_phone, "13900000099");
        type(form, R.id.et_change_address, "朝阳路1号");
        click(form, R.id.llSure);
        settle();

        // Back in the store the team balance shows; tapping the team tab swaps the grid to the two
        // team goods.
        assertEquals("400", text(store, R.id.tv_convert_clanConvert));
        click(store, R.id.ll_convert_clan);
        AdapterView<?> grid = (AdapterView<?>) store.findViewById(R.id.mv_convert_view);
        assertEquals(2, grid.getCount());
        assertEquals("部落贝：300", rowText(grid, 1, R.id.tv_goods_point));
        openGoods(grid, 1).findViewById(R.id.tv_exchange).performClick();
        form = (ChangeGoodsActivity) follow(store);
        // The second form comes prefilled with the previous exchange's receiver and city, so
        // submitting is all that is needed.
        assertEquals("张三", text(form, R.id.et_change_receiver));
        assertEquals("北京市北京市全市", text(form, R.id.tv_select_city));
        click(form, R.id.llSure);
        settle();

        assertEquals("兑换成功！", lastToast());
        // 400 minus 300 leaves the team 100, while the member keeps 400: team goods do not touch
        // the member's points.
        assertEquals(100, state().team(teamId).getPoints());
        assertEquals(400, state().account(memberId).getPoints());
        // The exchanges are listed under the member even for team goods, and index 0 is the first
        // purchase.
        assertEquals("比赛用球", state().part(MallServices.Mall.class).exchangesOf(memberId).get(0).getGoodsName());
    }

    @Test
    public void theDistrictSentBelongsToTheProvinceChosenLast() {
        givePoints(500);
        ConvertAreaActivity store = start(ConvertAreaActivity.class);
        openGoods((AdapterView<?>) store.findViewById(R.id.mv_convert_view), 1).findViewById(R.id.tv_exchange).performClick();
        ChangeGoodsActivity form = (ChangeGoodsActivity) follow(store);
        click(form, R.id.tv_select_city);
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The district wheel is turned before the province; choosing province 1 afterwards must
        // give that province's district, so a district from the first province is not sent.
        TeamTestBase.pick((PickView) picker.findViewById(R.id.town), 2);
        TeamTestBase.pick((PickView) picker.findViewById(R.id.privence), 1);
        assertTrue(picker.findViewById(R.id.tv_dialog_sure).performClick());
        type(form, R.id.et_change_receiver, "张三");
        type(form, R.id.et_change_phone, "13900000099");
        type(form, R.id.et_change_address, "南京路1号");
        click(form, R.id.llSure);
        settle();

        assertEquals("兑换成功！", lastToast());
        // Shanghai's city and whole-city district, matching the province chosen last.
        assertEquals("上海市上海市全市南京路1号",
                state().part(MallServices.Mall.class).exchangesOf(memberId).get(0).getAddress());
    }

    private Dialog openGoods(AdapterView<?> grid, int position) {
        // Passes no row view and uses the position as the id, which is enough to reach the grid's
        // item-click listener; the dialog it opens must be showing.
        grid.performItemClick(null, position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String rowText(AdapterView<?> list, int position, int id) {
        // Binds a fresh row with no view to recycle, so the text is what the adapter sets for that
        // position.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
