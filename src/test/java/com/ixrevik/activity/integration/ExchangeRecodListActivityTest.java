/*
 * Checks two screens reached from the points mall: the exchange record list and the points history
 * behind it. Data goes into the backend state first, either by posting an exchange request the way
 * the app sends it or by repeated point grants. The screens are then read through their adapters.
 * The history list carries a footer, so its rows are read from the wrapped adapter while the
 * footer is reached through the outer one.
 */
package com.ixrevik.activity.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.bean.ExchangeMall;
import com.ixrevik.bean.ReqExchangMall;
import com.ixrevik.bean.ReqHeader;

import org.junit.Before;
import org.junit.Test;

import backend.BackendState;
import backend.MallServices;

/**
 * The member's exchanges and the history of his points, from the points mall.
 */
public class ExchangeRecodListActivityTest extends AppTestBase {

    private String memberId;
    private String teamId;

    /**
     * Registers the member, makes him administrator of a new team and logs in with both, since the
     * exchange request below names the team.
     */
    @Before
    public void memberWithATeam() {
        memberId = register("13900000018", "pw1234", "周八");
        teamId = state().addTeam("飓风队", "110100", "北京", memberId).getTeamId();
        state().join(memberId, teamId, BackendState.ROLE_ADMIN);
        loggedIn(memberId, teamId);
    }

    private void givePoints(int points) {
        state().part(MallServices.PointsHistory.class).change(state().account(memberId), points, "签到奖励");
    }

    @Test
    public void theExchangesAndThePointsTheyTookAreListed() {
        // The exchange is posted straight to the exchangemall service rather than through the
        // form, so the list has one record before the screen opens; the 500 points cover its 300.
        givePoints(500);
        ReqHeader header = new ReqHeader();
        header.setServicename("exchangemall");
        ExchangeMall body = new ExchangeMall();
        body.setMallid("4");
        body.setMemberId(memberId);
        body.setTeamid(teamId);
        body.setExChangeCount("1");
        body.setAddName("张三");
        body.setAddPhone("13900000099");
        body.setProVince("北京市");
        body.setCityName("北京市");
        body.setDistrict("朝阳区");
        body.setAddResses("朝阳路1号");
        ReqExchangMall exchange = new ReqExchangMall();
        exchange.setHeader(header);
        exchange.setBody(body);
        post(exchange);

        ConvertAreaActivity store = start(ConvertAreaActivity.class);
        click(store, R.id.bt_convert_history);
        ExchangeRecodListActivity records = (ExchangeRecodListActivity) follow(store);
        ListView list = (ListView) records.findViewById(R.id.lv_exchange_list);
        assertEquals(1, list.getCount());
        // The row joins the goods name with the count that was sent, 1.
        assertEquals("护腿板x1", rowText(list.getAdapter(), 0, R.id.tv_goods_name, list));
        assertEquals("收件人：张三", rowText(list.getAdapter(), 0, R.id.tv_receiver, list));

        click(records, R.id.right);
        InegrationHistoryActivity history = (InegrationHistoryActivity) follow(records);
        ListView changes = (ListView) history.findViewById(R.id.ex_listview);
        // The outer adapter also counts the footer, so rows are counted on the wrapped one.
        ListAdapter rows = ((HeaderViewListAdapter) changes.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        // Newest first: the 300 the exchange took, then the 500 granted, each shown with its sign.
        assertEquals("兑换护腿板", rowText(rows, 0, R.id.tv_point_remark, changes));
        assertEquals("-300", rowText(rows, 0, R.id.tv_point_change, changes));
        assertEquals("签到奖励", rowText(rows, 1, R.id.tv_point_remark, changes));
        assertEquals("+500", rowText(rows, 1, R.id.tv_point_change, changes));
    }

    @Test
    public void thePointsHistoryLoadsItsPagesUpToTheLast() {
        // Twelve grants of 5 make twelve history entries, two more than the first page of 10.
        for (int i = 0; i < 12; i++) {
            givePoints(5);
        }
        InegrationHistoryActivity history = start(InegrationHistoryActivity.class);
        ListView changes = (ListView) history.findViewById(R.id.ex_listview);
        ListAdapter rows = ((HeaderViewListAdapter) changes.getAdapter()).getWrappedAdapter();
        assertEquals(10, rows.getCount());

        // The footer is the outer adapter's last item, and its first child is the load-more
        // control.
        View footer = changes.getAdapter().getView(changes.getAdapter().getCount() - 1, null, changes);
        assertTrue(((ViewGroup) footer).getChildAt(0).performClick());
        settle();
        assertEquals(12, rows.getCount());
        // Once the last page has loaded the control is hidden, so no further page can be asked
        // for.
        assertEquals(View.GONE, ((ViewGroup) footer).getChildAt(0).getVisibility());
    }

    private static String rowText(ListAdapter adapter, int position, int id, ViewGroup parent) {
        View row = adapter.getView(position, null, parent);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
