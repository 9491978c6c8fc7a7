/*
 * Drives the finance overview through the app's own screens over records seeded with the finance
 * base class's helpers, checking the three totals, the help link and a second route in from the
 * team tab. The second test checks what a member whose role is set to "0" is shown.
 */
package com.ixrevik.update.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.ixrevik.R;
import com.ixrevik.activity.WebViewActivity;
import com.ixrevik.activity.finance.FinanceTestBase;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;

import org.junit.Test;

/**
 * The finance overview, opened from the home page and the team tab: income, spending and the balance summed
 * from the team's records, a fee counting only as it is paid; its help entry opens the web page.
 */
public class FinanceManageActivityTest extends FinanceTestBase {

    @Test
    public void theOverviewSumsTheRecordsAndOpensItsHelpPage() {
        // Income is 500 from this record plus the 100 share flagged paid ("1"), giving 600; the
        // share flagged "0" adds nothing, and 600 minus 120 leaves the balance of 480.
        change("1", "+500", "球衣赞助");
        change("7", "-120", "场地费");
        fee("三月队费", new String[]{"100", "1", playerA}, new String[]{"100", "0", playerB});

        MainActivity main = start(MainActivity.class);
        click(main, R.id.layoutFinanceManage);
        Activity manage = follow(main);

        assertEquals(FinanceManageActivity.class, manage.getClass());
        assertEquals("飓风队", text(manage, R.id.tv_teamName));
        assertEquals("600", text(manage, R.id.tv_inCome));
        assertEquals("-120", text(manage, R.id.tv_outCome));
        assertEquals("480", text(manage, R.id.tv_balance));

        click(manage, R.id.ll_test);
        Activity help = follow(manage);
        assertEquals(WebViewActivity.class, help.getClass());
        // The help page is started with no "webView" extra.
        assertNull(help.getIntent().getStringExtra("webView"));

        click(main, R.id.second_fragment_layout);
        // The tab switch is settled before the grid is used; its cell at position 6 must open a
        // screen showing the same balance of 480.
        settle();
        ((GridView) main.findViewById(R.id.gv_team_view)).performItemClick(null, 6, 0);
        assertEquals("480", text(follow(main), R.id.tv_balance));
    }

    @Test
    public void aPlayerWhoIsNoAdministratorSeesNoIncomeOrSpendingEntry() {
        DataHelper.setUserRole(app, "0");
        Activity manage = start(FinanceManageActivity.class);
        assertEquals(View.GONE, manage.findViewById(R.id.ll_inCome).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.ll_outCome).getVisibility());
        // With nothing recorded by this test, the balance reads 0.
        assertEquals("0", text(manage, R.id.tv_balance));
    }
}
