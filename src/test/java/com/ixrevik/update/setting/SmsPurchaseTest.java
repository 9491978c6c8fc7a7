/*
 * Tests buying an SMS package for the team: each purchase starts from the "me" tab through
 * SMSDetailActivity and creates an order in SmsServices, then RechargeResultActivity decides what
 * to show. The assertions compare the screen with the backend order and the team's SMS count,
 * showing that the result screen shows success only after the backend marks the order paid. The
 * WeChat case registers a fake WeChat package so that the pay and retry launches have an activity
 * to resolve to.
 */
package com.ixrevik.update.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.widget.RecyclerView;

import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import backend.SmsServices;

/**
 * Buying an SMS package for the team, from the "me" tab: the order is made, the wallet does
 * not pay it, and only the server's word makes the result screen say paid.
 */
public class SmsPurchaseTest extends MeTabTestBase {

    /**
     * Picks package row 1 and buys with whatever pay method the screen starts on, then lets queued
     * work run so that the order exists.
     */
    private SMSDetailActivity orderThroughTheScreen() {
        MainActivity main = meTab();
        click(main, R.id.rl_msm);
        SMSDetailActivity detail = (SMSDetailActivity) follow(main);
        RecyclerView products = (RecyclerView) detail.findViewById(R.id.rv_sms);
        row(products, 1).performClick();
        click(detail, R.id.tv_buy);
        settle();
        return detail;
    }

    @Test
    public void anOrderIsMadeAndTheUnpaidWalletIsShown() {
        SMSDetailActivity detail = orderThroughTheScreen();
        assertEquals("剩余短信0条", text(detail, R.id.tv_remaining));
        assertEquals("已使用短信0条", text(detail, R.id.tv_used));
        // Row 1 is the 300-message package at 27, which is the count the order records.
        assertEquals("300条 / 27元", rowText((RecyclerView) detail.findViewById(R.id.rv_sms), 1, R.id.tv_sms));

        RechargeResultActivity result = (RechargeResultActivity) followLater(detail);
        assertEquals("支付失败", text(result, R.id.tv_recharge_result));
        assertEquals("重新支付", text(result, R.id.tv_finish));
        List<SmsServices.Order> orders = state().part(SmsServices.Orders.class).orders(teamId);
        assertEquals(1, orders.size());
        assertEquals(300, orders.get(0).getSmsCount());
        assertEquals(SmsServices.UNPAID, orders.get(0).getStatus());
        // The team's SMS count changes only when an order is marked paid, so an unpaid order
        // leaves it at 0.
        assertEquals(0, state().team(teamId).getSmsCount());
    }

    @Test
    public void theResultScreenSaysPaidOnlyOnceTheServerHasTheOrderPaid() {
        followLater(orderThroughTheScreen());
        String orderId = state().part(SmsServices.Orders.class).orders(teamId).get(0).getOrderId();
        // The same intent is launched twice below; only the backend order state changes between
        // the launches, so the different results come from the server check and not from the
        // intent.
        Intent walletSaysPaid = RechargeResultActivity.getStartIntent(app, 300, "9000", orderId, 1);

        RechargeResultActivity claimed = Robolectric.buildActivity(RechargeResultActivity.class, walletSaysPaid).setup().get();
        settle();
        assertEquals("支付失败", text(claimed, R.id.tv_recharge_result));

        // Marking the order paid in the backend also credits the team, which is why the count
        // reads 300 afterwards.
        state().part(SmsServices.Orders.class).markPaid(state(), orderId);
        RechargeResultActivity paid = Robolectric.buildActivity(RechargeResultActivity.class, walletSaysPaid).setup().get();
        settle();
        assertEquals("充值成功", text(paid, R.id.tv_recharge_result));
        assertEquals("您已成功购买短信300条！", text(paid, R.id.tv_recharge_num));
        assertEquals(300, state().team(teamId).getSmsCount());
        click(paid, R.id.tv_finish);
        // On success the finish button leads to the SMS record screen instead of a retry.
        assertTrue(follow(paid) instanceof SMSRecordActivity);
    }

    @Test
    public void aWeChatSuccessThatTheServerDoesNotConfirmCanBePaidAgainInWeChat() {
        PackageInfo weChatApp = new PackageInfo();
        weChatApp.packageName = "com.tencent.mm";
        weChatApp.signatures = new Signature[]{new Signature("00")};
        // A package with a launcher activity is installed so that intents aimed at the WeChat
        // package resolve and are recorded as started.
        shadowOf(app.getPackageManager()).installPackage(weChatApp);
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(weChat);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(weChat, launcher);

        MainActivity main = meTab();
        click(main, R.id.rl_msm);
        SMSDetailActivity detail = (SMSDetailActivity) follow(main);
        row((RecyclerView) detail.findViewById(R.id.rv_sms), 1).performClick();
        // Choosing the WeChat method makes the buy step launch the WeChat package instead of the
        // default method.
        click(detail, R.id.ll_wechat);
        click(detail, R.id.tv_buy);
        settle();
        assertEquals("com.tencent.mm", shadowOf(detail).getNextStartedActivity().getComponent().getPackageName());
        String orderId = state().part(SmsServices.Orders.class).orders(teamId).get(0).getOrderId();

        // WeChat answers success, but the server has the order unpaid
        Intent weChatSaysPaid = RechargeResultActivity.getStartIntent(app, 300, "0", orderId, 2)
                .putExtra("wxpay", true).putExtra("result", 0);
        // Window focus is delivered explicitly before the check, since the result for this pay
        // path is examined once the screen has focus.
        RechargeResultActivity result = Robolectric.buildActivity(RechargeResultActivity.class, weChatSaysPaid)
                .setup().windowFocusChanged(true).get();
        settle();
        assertEquals("支付失败", text(result, R.id.tv_recharge_result));
        click(result, R.id.tv_finish);
        // The retry button on an unconfirmed WeChat result launches WeChat again and closes the
        // result screen.
        assertEquals("com.tencent.mm", shadowOf(result).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(result.isFinishing());
    }
}
