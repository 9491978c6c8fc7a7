/*
 * Works on the fee screen's unpaid and paid lists for one fee that charges two players 100 each.
 * Tapping a player in the fee's grid opens a dialog. Its remind button posts a message that the
 * player then finds through the message-list service, and its confirm button marks that player's
 * share as paid. title and tapPlayer both use position 1, the first fee after the list's leading
 * row.
 */
package com.ixrevik.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrevik.R;
import com.ixrevik.bean.Msg;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqMsg;
import com.ixrevik.update.home.FinanceManageActivity;

import org.junit.Test;

import backend.FinanceServices;

/**
 * Unpaid and paid fees: a player is reminded by a message, another's payment is confirmed and moves from
 * unpaid to paid and into the balance.
 */
public class TeamFeeActivityTest extends FinanceTestBase {

    private static String title(ListView list) {
        // The title ends with the list's total in brackets, which is why tests match only its end.
        return ((TextView) row(list, 1).findViewById(R.id.item_name)).getText().toString();
    }

    /** Taps the player at this place of the first fee shown. */
    private static void tapPlayer(ListView list, int player) {
        // Grid positions follow the order of the ids in the fee entry: position 0 is playerA and
        // position 1 is playerB.
        View row = row(list, 1);
        ((GridView) row.findViewById(R.id.mv_myGridView)).performItemClick(null, player, 0);
    }

    @Test
    public void aReminderIsSentAndAConfirmedPaymentMovesToThePaidFees() {
        FinanceServices.Record fee = fee("", new String[]{"100", "0", playerA + "," + playerB});
        Activity manage = start(FinanceManageActivity.class);
        click(manage, R.id.ll_detail);
        Activity fees = follow(manage);
        ListView unpaid = (ListView) fees.findViewById(R.id.el_teamFee_unCommitListView);
        // Two players at 100 each leave 200 unpaid.
        assertTrue(title(unpaid).endsWith(" 未缴金额（200）"));

        tapPlayer(unpaid, 0);
        assertEquals("100", ((TextView) dialog().findViewById(R.id.tv_not_pay)).getText().toString());
        assertTrue(dialog().findViewById(R.id.btn_remind).performClick());
        settle();
        assertEquals("提醒成功！", lastToast());
        // The message list is fetched as playerA, the reminded player, to see what the reminder
        // left.
        ReqHeader header = new ReqHeader();
        header.setServicename("getmsglist210");
        Msg body = new Msg();
        body.setMemberId(playerA);
        body.setTeamId(teamId);
        ReqMsg request = new ReqMsg();
        request.setHeader(header);
        request.setBody(body);
        JsonObject message = JsonParser.parseString(post(request)).getAsJsonObject().getAsJsonObject("body")
                .getAsJsonArray("msgList").get(0).getAsJsonObject();
        // The message redirects to the fee record's detail, and its parameter carries the fee's
        // id.
        assertEquals("fnRecordDetail", message.get("RedirectId").getAsString());
        assertTrue(message.get("Description").getAsString().contains("100元"));
        assertTrue(message.get("RedirectParam").getAsString().contains(fee.getId()));

        tapPlayer(unpaid, 1);
        assertTrue(dialog().findViewById(R.id.btn_confirm).performClick());
        settle();
        // Share 1 belongs to playerB, the player tapped second.
        assertTrue(fee.getShares().get(1).isPaid());
        // 200 - 100 = 100 is still owed.
        assertTrue(title(unpaid).endsWith(" 未缴金额（100）"));

        // The paid tab is opened before its list is read.
        click(fees, R.id.tv_teamFee_commit);
        settle();
        ListView paid = (ListView) fees.findViewById(R.id.el_teamFee_commitListView);
        assertTrue(title(paid).endsWith(" 已缴金额（100）"));
        // received counts only paid shares, here the one share of 100.
        assertEquals(100, fee.received().intValue());
    }
}
