/*
 * Seeds three SMS orders by posting createsmsorder for products 1, 2 and 3, marks the third paid
 * and gives the team 2 SMS by a direct giveteamsms request, then opens the purchase record from
 * the SMS screen. The list is expected newest first: the gift, the paid third order, then the
 * unpaid second and first. Cancelling the second and paying the first again are checked on screen
 * and in the backend state.
 */
package com.ixrevik.update.setting;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.update.bean.PayRequestBean;
import com.ixrevik.update.bean.PayResponseBean;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.bean.SmsGiveRequestBean;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;

import backend.SmsServices;

/**
 * The team's SMS orders, from the SMS screen's purchase record: each order's state, a
 * cancel, and paying an unpaid order again.
 */
public class SmsRecordTest extends MeTabTestBase {

    /**
     * Posts the order for the logged-in member and team with the given product id and pay type 1,
     * and returns the order id from the response's order entity.
     */
    private String order(String productId) {
        PayRequestBean bean = new PayRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("createsmsorder");
        PayRequestBean.Body body = new PayRequestBean.Body();
        body.setMemberId(memberId);
        body.setTeamId(teamId);
        body.setPId(productId);
        body.setPayType(1);
        bean.setHeader(header);
        bean.setBody(body);
        return new Gson().fromJson(post(bean), PayResponseBean.class).getBody().getOrderEntity().getOrderId();
    }

    @Test
    public void ordersAreListedCancelledAndPaidAgain() {
        String first = order("1");
        String second = order("2");
        String third = order("3");
        state().part(SmsServices.Orders.class).markPaid(state(), third);
        SmsGiveRequestBean gift = new SmsGiveRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("giveteamsms");
        gift.setHeader(header);
        gift.setBody(new SmsGiveRequestBean.Body(memberId, teamId, "2"));
        post(gift);

        MainActivity main = meTab();
        click(main, R.id.rl_msm);
        SMSDetailActivity detail = (SMSDetailActivity) follow(main);
        click(detail, R.id.tv_title_right);
        SMSRecordActivity record = (SMSRecordActivity) follow(detail);
        RecyclerView list = (RecyclerView) record.findViewById(R.id.rv_record);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("短信2条（雷霆队）", rowText(list, 0, R.id.tv_name));
        // The gift shows as its own row, named with the count and the team, ahead of the orders.
        assertEquals("赠送", rowText(list, 0, R.id.tv_status));
        assertEquals("已付款", rowText(list, 1, R.id.tv_status));
        assertEquals("¥40.00", rowText(list, 1, R.id.tv_price));
        assertEquals("待付款", rowText(list, 2, R.id.tv_status));
        // The unpaid second order's remaining time to pay is expected to read 0 minutes.
        assertEquals("支付剩余：0 分钟", rowText(list, 2, R.id.tv_pay_time));

        // Cancelling row 2 must update that row in place and set the second order to CANCELLED in
        // the backend.
        row(list, 2).findViewById(R.id.tv_cancel).performClick();
        settle();
        assertEquals("已取消", rowText(list, 2, R.id.tv_status));
        assertEquals(SmsServices.CANCELLED, state().part(SmsServices.Orders.class).find(second).getStatus());

        // Paying the first order again goes through a start from another thread; no payment
        // happens, so the result screen reports failure and the order stays UNPAID.
        row(list, 3).findViewById(R.id.tv_pay).performClick();
        settle();
        RechargeResultActivity result = (RechargeResultActivity) followLater(record);
        assertEquals("支付失败", text(result, R.id.tv_recharge_result));
        assertEquals(SmsServices.UNPAID, state().part(SmsServices.Orders.class).find(first).getStatus());
    }
}
