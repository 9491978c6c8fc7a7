/*
 * Fills in the team-fee income screen reached from the overview. The first row's add-player button
 * is refused until the row has an amount. Then all three team members are picked in the dialog,
 * the row is set to unpaid, and the submitted record is read back from the ledger.
 */
package com.ixrevik.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.ixrevik.R;
import com.ixrevik.update.home.FinanceManageActivity;

import org.junit.Test;

import backend.FinanceServices;

/**
 * Team-fee income from chosen players: a row without an amount is refused, then the amount,
 * all players and unpaid are recorded as the team's fee.
 */
public class TeamAccountReceiveActivityTest extends FinanceTestBase {

    @Test
    public void aFeeIsRecordedForTheChosenPlayersOnlyOnceItHasAnAmount() {
        Activity manage = start(FinanceManageActivity.class);
        click(manage, R.id.ll_inCome);
        Activity receive = follow(manage);
        ListView rows = (ListView) receive.findViewById(R.id.el_teamFinanceIncome_listView);

        // With no amount in the freshly bound row, the add-player tap only shows the warning
        // toast.
        assertTrue(row(rows, 0).findViewById(R.id.iv_add_player).performClick());
        assertEquals("请先填写本条的金额...", lastToast());

        View row = row(rows, 0);
        ((EditText) row.findViewById(R.id.et_money)).setText("100");
        assertTrue(row.findViewById(R.id.iv_add_player).performClick());
        Dialog players = dialog();
        assertTrue(players.findViewById(R.id.ll_all_select).performClick());
        assertTrue(players.findViewById(R.id.btn_confirm).performClick());
        ((ToggleButton) row(rows, 0).findViewById(R.id.tb_pay)).setChecked(false);
        assertEquals("3", text(receive, R.id.tv_teamFinanceIncome_unCommitMan));
        // Three unpaid players at 100 each give 300 owed.
        assertEquals("300", text(receive, R.id.tv_teamFinanceIncome_unCommitMoney));

        type(receive, R.id.et_teamFinanceIncome_remark, "四月队费");
        click(receive, R.id.ll_teamFinanceIncome_submit);
        settle();

        assertEquals("提交成功！", lastToast());
        assertTrue(receive.isFinishing());
        FinanceServices.Record fee = last();
        assertEquals(2, fee.getType());
        assertEquals("四月队费", fee.getRemark());
        assertEquals(3, fee.getShares().size());
        for (FinanceServices.Share share : fee.getShares()) {
            assertEquals(100, share.getMoney().intValue());
            assertFalse(share.isPaid());
        }
        // With no share paid, the amount received is zero; signum checks that regardless of the
        // BigDecimal's scale.
        assertEquals(0, fee.received().signum());
    }
}
