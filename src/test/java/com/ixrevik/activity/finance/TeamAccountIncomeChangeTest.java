/*
 * Records income and spending through the finance screens and checks the overview totals. open
 * builds FinanceManageActivity with a kept ActivityController, so back can pause and resume that
 * same instance, which is how the test returns after an entry screen finishes. Totals are read
 * only after that resume. The record types read from the ledger tell the kinds apart: 1 for the
 * sponsorship, 3 for other income and 8 for the expenditure chosen here.
 */
package com.ixrevik.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrevik.R;
import com.ixrevik.update.home.FinanceManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.FinanceServices;

/**
 * Sponsor and other income, an expenditure: each is recorded and the overview's totals
 * follow when the user comes back to it.
 */
public class TeamAccountIncomeChangeTest extends FinanceTestBase {

    /**
     * Each open replaces this controller, so back always resumes the overview opened last.
     */
    private ActivityController<FinanceManageActivity> manage;

    private Activity open(int entry) {
        manage = Robolectric.buildActivity(FinanceManageActivity.class).setup();
        settle();
        click(manage.get(), entry);
        return follow(manage.get());
    }

    private void back() {
        // Pausing and resuming the same instance, instead of starting a new one, is what checks
        // that the totals follow on return.
        manage.pause().resume();
        settle();
    }

    @Test
    public void sponsorAndOtherIncomeAreRecordedAndCountedInTheIncome() {
        Activity receive = open(R.id.ll_inCome);
        click(receive, R.id.tv_sponsor_pay);
        settle();
        type(receive, R.id.et_change_money, "500");
        type(receive, R.id.et_remark, "球衣赞助");
        click(receive, R.id.btn_send_confirm);
        settle();
        assertEquals("添加成功！", lastToast());
        assertTrue(receive.isFinishing());
        FinanceServices.Record sponsor = last();
        assertEquals(1, sponsor.getType());
        assertEquals("球衣赞助", sponsor.getRemark());
        back();
        assertEquals("500", text(manage.get(), R.id.tv_inCome));

        receive = open(R.id.ll_inCome);
        click(receive, R.id.tv_other_pay);
        settle();
        click(receive, R.id.btn_confirm_send);
        // With no amount typed, sending is refused with this toast.
        assertEquals("请输入变动金额！", lastToast());
        type(receive, R.id.et_change_money, "80.5");
        click(receive, R.id.btn_confirm_send);
        settle();
        assertEquals(3, last().getType());
        back();
        // The two incomes add up: 500 + 80.5 = 580.5. With no spending, the balance equals the
        // income.
        assertEquals("580.5", text(manage.get(), R.id.tv_inCome));
        assertEquals("580.5", text(manage.get(), R.id.tv_balance));
    }

    @Test
    public void anExpenditureIsRecordedAndTakenFromTheBalance() {
        // The +500 is posted straight to the backend, so the balance has something to draw on.
        change("1", "+500", "");
        Activity spend = open(R.id.ll_outCome);
        click(spend, R.id.tv_group_activity_receive);
        type(spend, R.id.et_change_money, "120");
        type(spend, R.id.et_remark, "聚餐");
        click(spend, R.id.btn_confirm);
        settle();

        assertEquals("添加成功！", lastToast());
        assertTrue(spend.isFinishing());
        assertEquals(8, last().getType());
        assertEquals("聚餐", last().getRemark());
        back();
        assertEquals("-120", text(manage.get(), R.id.tv_outCome));
        // The spend shows as negative, and the balance is 500 - 120 = 380.
        assertEquals("380", text(manage.get(), R.id.tv_balance));
    }
}
