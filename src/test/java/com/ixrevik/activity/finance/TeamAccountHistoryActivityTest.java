/*
 * Checks the finance history reached from the overview. A sponsorship is recorded first and then a
 * two-player fee. The history lists the fee above the sponsorship, each row opens the detail
 * screen for its kind, and deleting the sponsorship from its detail leaves only the fee in the
 * ledger.
 */
package com.ixrevik.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.update.home.FinanceManageActivity;

import org.junit.Test;

import backend.FinanceServices;

/**
 * The finance history, the latest record first, a record's detail and deleting it.
 */
public class TeamAccountHistoryActivityTest extends FinanceTestBase {

    @Test
    public void theHistoryOpensARecordsDetailWhereItIsDeleted() {
        FinanceServices.Record sponsor = change("1", "+500", "球衣赞助");
        fee("三月队费", new String[]{"100", "1", playerA}, new String[]{"80", "0", playerB});

        Activity manage = start(FinanceManageActivity.class);
        click(manage, R.id.ll_history);
        Activity history = follow(manage);
        ListView list = (ListView) history.findViewById(R.id.elistView);
        // the list's header row comes first
        assertEquals(2, list.getAdapter().getCount() - 2);
        assertEquals("队费", ((TextView) row(list, 1).findViewById(R.id.tv_account_history_title)).getText().toString());
        // The fee row shows the 100 already paid, not the 80 still owed.
        assertEquals("100", ((TextView) row(list, 1).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("赞助费", ((TextView) row(list, 2).findViewById(R.id.tv_account_history_title)).getText().toString());

        list.performItemClick(null, 1, 0);
        Activity feeDetail = follow(history);
        // Fee records open a different detail screen from other records, as the next tap shows.
        assertEquals(TeamAccountFeeDetailActivity.class, feeDetail.getClass());
        assertEquals("100", text(feeDetail, R.id.tv_teamFee_commit));
        assertEquals("80", text(feeDetail, R.id.tv_teamAccountFeeMetail_unCommit));
        assertEquals("三月队费", text(feeDetail, R.id.tv_teamAccountFeeDetail_remark));

        list.performItemClick(null, 2, 0);
        Activity detail = follow(history);
        assertEquals(TeamAccountOtherDetailActivity.class, detail.getClass());
        assertEquals("赞助费", text(detail, R.id.tv_teamAccountMatchDetail_type));
        // The stored "+500" is shown without its sign.
        assertEquals("500", text(detail, R.id.tv_teamAccountMatchDetail_changeMoney));
        assertEquals("记录员：王队长", text(detail, R.id.tv_teamAccountMatchDetail_recodWriter));
        // The recorder number shown is the record's order id.
        assertEquals(sponsor.getOrderId(), text(detail, R.id.tv_teamAccountMatchDetail_recoderNumber));

        click(detail, R.id.ll_teamAccountMatchDetail_delete);
        assertTrue(dialog().findViewById(R.id.sure_exit).performClick());
        settle();

        assertEquals("删除成功！", lastToast());
        assertTrue(detail.isFinishing());
        assertEquals(1, records().size());
        // Type 2 shows that the fee, not the sponsorship, is what remains.
        assertEquals(2, records().get(0).getType());
    }
}
