/*
 * Tests editing existing finance records: each test seeds a record through the fee or change
 * helpers of FinanceTestBase, opens it with latestDetail, taps the detail's edit entry and checks
 * which edit screen opens and what it shows. After submitting, the assertions read the seeded
 * FinanceServices.Record objects directly, so they check what the backend stored rather than just
 * what the screen displays. settle() is called after each submit so that queued work has run
 * before the checks.
 */
package com.ixrevik.activity.finance;

import static org.junit.Assert.assertEquals;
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
 * Editing a fee-collection record and an "other" record, each from its detail in the
 * history.
 */
public class TeamFinanceEditTest extends FinanceTestBase {

    /** The detail of the history's latest record. */
    private Activity latestDetail() {
        // The history is reached from the finance manage screen, and follow returns the activity
        // that the previous one started.
        Activity manage = start(FinanceManageActivity.class);
        click(manage, R.id.ll_history);
        Activity history = follow(manage);
        ((ListView) history.findViewById(R.id.elistView)).performItemClick(null, 1, 0);
        return follow(history);
    }

    @Test
    public void aFeeRecordIsEditedWithItsPlayersAndWhatTheyPaid() {
        // Judging by the assertions, each share is amount, paid flag and player: playerA has paid
        // 50 and playerB has not, so the form opens with one payer and 50 uncollected.
        FinanceServices.Record fee = fee("三月队费", new String[]{"50", "1", playerA}, new String[]{"50", "0", playerB});
        Activity detail = latestDetail();
        click(detail, R.id.ll_teamAccountMatchDetail_updata);
        Activity edit = follow(detail);

        assertEquals(TeamFinanceInComeActivity.class, edit.getClass());
        assertEquals("三月队费", text(edit, R.id.et_teamFinanceIncome_remark));
        assertEquals("1", text(edit, R.id.tv_teamFinanceIncome_commitMan));
        assertEquals("50", text(edit, R.id.tv_teamFinanceIncome_unCommitMoney));
        ListView rows = (ListView) edit.findViewById(R.id.el_teamFinanceIncome_listView);
        ((ToggleButton) row(rows, 1).findViewById(R.id.tb_pay)).setChecked(true);
        assertEquals("100", text(edit, R.id.tv_teamFinanceIncome_commitMoney));
        type(edit, R.id.et_teamFinanceIncome_remark, "三月队费已收齐");
        click(edit, R.id.ll_teamFinanceIncome_submit);
        settle();

        assertEquals("提交成功！", lastToast());
        assertTrue(edit.isFinishing());
        // Saving edits the existing record in place, so the history still holds exactly one record
        // and both shares remain.
        assertEquals(1, records().size());
        assertEquals("三月队费已收齐", fee.getRemark());
        assertEquals(2, fee.getShares().size());
        assertEquals(100, fee.received().intValue());
    }

    @Test
    public void anExpenditureIsEditedAndStaysSpending() {
        // An expenditure is seeded as a negative amount; the detail shows it with its sign, while
        // the edit form shows the unsigned 20.05 under the "其他支出" type.
        FinanceServices.Record spent = change("9", "-20.05", "买球");
        Activity detail = latestDetail();
        assertEquals("-20.05", text(detail, R.id.tv_teamAccountMatchDetail_changeMoney));
        click(detail, R.id.ll_teamAccountMatchDetail_updata);
        Activity edit = follow(detail);

        assertEquals(EditOtherAccountActivity.class, edit.getClass());
        assertEquals("其他支出", text(edit, R.id.tv_edit_account_type_name));
        assertEquals("20.05", text(edit, R.id.et_change_money));
        type(edit, R.id.et_remark, "买球和气筒");
        click(edit, R.id.btn_confirm_send);
        settle();

        assertTrue(edit.isFinishing());
        // After the edit the amount is still 20.05 with only the remark changed, and the manage
        // balance below confirms that the sign survived the save: 0 − 20.05 = −20.05.
        assertEquals("20.05", spent.received().toPlainString());
        assertEquals("买球和气筒", spent.getRemark());
        Activity manage = start(FinanceManageActivity.class);
        assertEquals("-20.05", text(manage, R.id.tv_balance));
    }

    @Test
    public void aFeeWithCentsIsCountedAtItsAmountForEachPlayerAdded() {
        // A single unpaid share of 20.05 for playerA, so both the row and the uncollected total
        // start at 20.05.
        fee("场地分摊", new String[]{"20.05", "0", playerA});
        Activity detail = latestDetail();
        click(detail, R.id.ll_teamAccountMatchDetail_updata);
        Activity edit = follow(detail);

        ListView rows = (ListView) edit.findViewById(R.id.el_teamFinanceIncome_listView);
        assertEquals("20.05", ((EditText) row(rows, 0).findViewById(R.id.et_money)).getText().toString());
        assertEquals("20.05", text(edit, R.id.tv_teamFinanceIncome_unCommitMoney));

        // Players ticked in a picker closed without confirming stay pickable.
        View row = row(rows, 0);
        // The picker is opened, all players are selected and then it is cancelled, so none of
        // these choices may reach the row.
        assertTrue(row.findViewById(R.id.iv_add_player).performClick());
        Dialog players = dialog();
        assertTrue(players.findViewById(R.id.ll_all_select).performClick());
        players.cancel();
        // Reopening shows the same dialog instance; selecting all and confirming must still work
        // even though the cancelled selection ticked them before.
        assertTrue(row.findViewById(R.id.iv_add_player).performClick());
        assertTrue(players.isShowing());
        assertTrue(players.findViewById(R.id.ll_all_select).performClick());
        assertTrue(players.findViewById(R.id.btn_confirm).performClick());
        assertEquals("3", text(edit, R.id.tv_teamFinanceIncome_unCommitMan));
        // Each added player is charged the row's amount: 3 × 20.05 = 60.15, and the text must show
        // exact cents.
        assertEquals("60.15", text(edit, R.id.tv_teamFinanceIncome_unCommitMoney));
    }
}
