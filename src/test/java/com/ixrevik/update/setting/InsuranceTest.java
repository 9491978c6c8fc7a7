/*
 * Tests the match-insurance flow reached from the "me" tab, using the helpers of MeTabTestBase and
 * the InsuranceServices backend state. The first test fills the purchase form, checks that a
 * missing insured name is refused, then places the order and follows it into InsuranceBuyActivity
 * and the pay page. It then drives that activity through a stop and restart so that its status
 * read-back runs against the still-unpaid order. The second test opens the claims guide and the
 * important notice and follows two clause links into InsuranceClauseActivity.
 */
package com.ixrevik.update.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.ixrevik.R;
import com.ixrevik.activity.WebViewActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.update.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.InsuranceServices;

/**
 * Buying match insurance from the "me" tab, and the notices and clauses it shows.
 */
public class InsuranceTest extends MeTabTestBase {

    private InsuranceActivity insurance() {
        MainActivity main = meTab();
        click(main, R.id.rl_insurance);
        return (InsuranceActivity) follow(main);
    }

    /**
     * Both popups hold their options in a RecyclerView with the id rv_scheme, so one helper clicks
     * the trigger and then the row at the given position in the named popup.
     */
    private static void pick(InsuranceActivity insurance, int trigger, String popup, int position) {
        click(insurance, trigger);
        row((RecyclerView) popup(insurance, popup).findViewById(R.id.rv_scheme), position).performClick();
    }

    @Test
    public void anOrderWithoutTheInsuredNameIsRefusedThenMadeAndLeftUnpaid() {
        InsuranceActivity insurance = insurance();
        type(insurance, R.id.et_policy_holder_name, "郑十六");
        type(insurance, R.id.et_policy_holder_id_num, "110105198803061237");
        type(insurance, R.id.et_policy_holder_phone, "13900000016");
        // Position 1 in the relation popup is "配偶"; the stored order later carries relationship 1.
        pick(insurance, R.id.ll_relation, "popRelation", 1);
        assertEquals("配偶", text(insurance, R.id.tv_relation));
        type(insurance, R.id.et_id_num, "110105199005122343");
        type(insurance, R.id.et_phone, "13900000026");
        type(insurance, R.id.et_email, "wangfang@mail.example");
        pick(insurance, R.id.ll_scheme, "popScheme", 1);
        assertEquals("全面方案", text(insurance, R.id.tv_choose_scheme));
        // Position 1 in the scheme popup is "全面方案", priced at 80, which the form prints as
        // "¥80.0元".
        assertEquals("¥80.0元", text(insurance, R.id.tv_price));

        click(insurance, R.id.tv_buy);
        settle();
        assertEquals("请输入被保人的姓名", lastToast());
        // The refusal happens before any request: no order exists for the member.
        assertTrue(state().part(InsuranceServices.Orders.class).orders(memberId).isEmpty());

        type(insurance, R.id.et_name, "王芳");
        // The start date the form fills in must equal Tools.getOldDate(1).
        assertEquals(Tools.getOldDate(1), text(insurance, R.id.tv_start_time));
        click(insurance, R.id.tv_buy);
        settle();
        List<InsuranceServices.Order> orders = state().part(InsuranceServices.Orders.class).orders(memberId);
        assertEquals(1, orders.size());
        InsuranceServices.Order order = orders.get(0);
        assertEquals("王芳", order.getInsuredName());
        assertEquals("郑十六", order.getHolderName());
        assertEquals(1, order.getRelationShip());

        // The buy screen is built from the exact intent the form started, so its extras pass
        // through getStartIntent's keys into onCreate.
        ActivityController<InsuranceBuyActivity> paying = Robolectric.buildActivity(InsuranceBuyActivity.class,
                shadowOf(insurance).getNextStartedActivity()).setup();
        InsuranceBuyActivity buy = paying.get();
        assertEquals("王芳", text(buy, R.id.tv_name));
        assertEquals("¥80.0元", text(buy, R.id.tv_price));
        assertEquals(order.getOrderId(), text(buy, R.id.tv_order_id));
        click(buy, R.id.tv_pay);
        settle();
        Activity payPage = follow(buy);
        assertEquals(WebViewActivity.class, payPage.getClass());
        String payUrl = shadowOf((WebView) payPage.findViewById(R.id.webView)).getLastLoadedUrl();
        // The pay address comes from the backend and must end with this order's id, which ties the
        // pay page to the order just made.
        assertTrue(payUrl, payUrl.startsWith("http") && payUrl.endsWith(order.getOrderId()));
        // Stopping and restarting the activity fires onRestart, which queries the order status;
        // the backend still has it unpaid.
        paying.pause().stop().restart().start().resume();
        settle();
        // Status 0 gives the "订单未支付" toast, keeps the "待支付" label and leaves the pay button
        // visible, while the stored order is still unpaid.
        assertEquals("订单未支付", lastToast());
        assertEquals("待支付", text(buy, R.id.tv_order_status));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(InsuranceServices.UNPAID, order.getStatus());
    }

    @Test
    public void theNoticesShowTheirTextAndAClauseOpens() {
        InsuranceActivity insurance = insurance();
        click(insurance, R.id.iv_claims_guidelines);
        ImportantNotificationActivity guide = (ImportantNotificationActivity) follow(insurance);
        assertEquals("理赔指引", text(guide, R.id.tv_title));
        assertTrue(text(guide, R.id.tv_content).startsWith("1. 发生意外后请及时就医"));
        // The claims guide hides the clause links; only the important notice shows them.
        assertEquals(View.GONE, guide.findViewById(R.id.ll_clause).getVisibility());

        click(insurance, R.id.iv_important_notification);
        ImportantNotificationActivity notice = (ImportantNotificationActivity) follow(insurance);
        // The notice uses the centered title view, unlike the guide's tv_title.
        assertEquals("重要告知", text(notice, R.id.tv_title_center));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.ll_clause).getVisibility());
        click(notice, R.id.tv_clause_b);
        InsuranceClauseActivity clause = (InsuranceClauseActivity) follow(notice);
        assertEquals("附加紧急医疗救援保险A款条款", text(clause, R.id.tv_title));
        String url = shadowOf((WebView) clause.findViewById(R.id.webView)).getLastLoadedUrl();
        // The clause opens as a PDF under the admin document path.
        assertTrue(url, url.startsWith("http://admin.sportsapp.example/Doc/") && url.endsWith(".pdf"));

        click(notice, R.id.tv_clause_d);
        clause = (InsuranceClauseActivity) follow(notice);
        assertEquals("附加意外伤害住院津贴保险条款", text(clause, R.id.tv_title));
        url = shadowOf((WebView) clause.findViewById(R.id.webView)).getLastLoadedUrl();
        // The file name is not ASCII, so the loaded URL is percent-decoded before its ending is
        // compared.
        assertTrue(url, Uri.decode(url).endsWith("/附加意外伤害住院津贴保险条款.pdf"));
    }
}
