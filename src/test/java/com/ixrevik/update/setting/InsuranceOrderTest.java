/*
 * Creates two insurance orders by posting createinsuranceorder requests straight to the test
 * backend and marks one paid in the backend state, then walks from the me tab to the order list.
 * It checks each row's status and pay area, that the pay button on the unpaid row opens the buy
 * screen for that order, and that cancelling in the detail screen updates both the screen and the
 * backend record.
 */
package com.ixrevik.update.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.update.bean.InsuranceCreateOrderRequestBean;
import com.ixrevik.update.bean.InsuranceCreateOrderRequestBody;
import com.ixrevik.update.bean.InsuranceCreateOrderResponseBean;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.update.utils.Tools;

import org.junit.Test;

import backend.InsuranceServices;

/**
 * The member's insurance orders, from the insurance screen: the list, paying from it, and an
 * order's detail with its cancel.
 */
public class InsuranceOrderTest extends MeTabTestBase {

    /**
     * Builds the request for the logged-in member and team with the same person as holder and
     * insured (relationship 0), posts it, and reads the new order's id from the parsed response
     * body; only the product id and amount differ between calls.
     */
    private String order(int productId, String amount) {
        InsuranceCreateOrderRequestBean bean = new InsuranceCreateOrderRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("createinsuranceorder");
        InsuranceCreateOrderRequestBody body = new InsuranceCreateOrderRequestBody();
        body.setMemberId(memberId);
        body.setTeamId(teamId);
        body.setOrderAmount(amount);
        body.setInsuranceProductId(productId);
        body.setPolicyHolderName("郑十六");
        body.setPolicyHolderIdNumber("110105198803061237");
        body.setPolicyHolderMobileNumber("13900000016");
        body.setInsuredPersonRelationShip(0);
        body.setInsuredPersonName("郑十六");
        body.setInsuredPersonIdNumber("110105198803061237");
        body.setInsuredPersonMobileNumber("13900000016");
        body.setInsuredPersonEmail("zheng@mail.example");
        bean.setHeader(header);
        bean.setBody(body);
        return new Gson().fromJson(post(bean), InsuranceCreateOrderResponseBean.class).getBody().getInsOrderId();
    }

    @Test
    public void ordersAreListedPaidFromTheListAndCancelledInTheDetail() {
        String paid = order(1, "25.0");
        String open = order(2, "80.0");
        // Only the first order is marked paid, so the list holds one paid and one unpaid order.
        state().part(InsuranceServices.Orders.class).markPaid(state(), paid);
        MainActivity main = meTab();
        click(main, R.id.rl_insurance);
        InsuranceActivity insurance = (InsuranceActivity) follow(main);
        click(insurance, R.id.iv_order_query);
        InsuranceOrderActivity orders = (InsuranceOrderActivity) follow(insurance);

        RecyclerView list = (RecyclerView) orders.findViewById(R.id.rv_insurance_order);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is expected to be the order made second (product 2, amount 80.0, unpaid), with the
        // paid first order in row 1 and its pay area hidden.
        assertEquals("全面方案", rowText(list, 0, R.id.tv_name));
        assertEquals("待支付", rowText(list, 0, R.id.tv_order_status));
        assertTrue(rowText(list, 0, R.id.tv_pay_time).startsWith("支付截至："));
        assertEquals("已支付", rowText(list, 1, R.id.tv_order_status));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.rl_pay).getVisibility());

        row(list, 0).findViewById(R.id.tv_pay).performClick();
        settle();
        InsuranceBuyActivity buy = (InsuranceBuyActivity) follow(orders);
        // The buy screen must show the unpaid order's id, tying the row's pay button to that row's
        // order.
        assertEquals(open, text(buy, R.id.tv_order_id));

        row(list, 0).findViewById(R.id.ll_item).performClick();
        InsuranceOrderDetailActivity detail = (InsuranceOrderDetailActivity) follow(orders);
        assertEquals("待支付", text(detail, R.id.tv_order_status));
        assertEquals("zheng@mail.example", text(detail, R.id.tv_email));
        assertEquals("¥80.0", text(detail, R.id.tv_price));
        // Only the start of the term is pinned, to Tools.getOldDate(1) followed by a dash; the
        // rest of the text is not checked.
        assertTrue(text(detail, R.id.tv_term).startsWith(Tools.getOldDate(1) + "-"));
        click(detail, R.id.tv_pay_cancel);
        settle();
        // After the cancel the detail screen must update in place, status text changed and pay bar
        // gone, and the backend order must hold CANCELLED.
        assertEquals("已取消", text(detail, R.id.tv_order_status));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pay).getVisibility());
        assertEquals(InsuranceServices.CANCELLED, state().part(InsuranceServices.Orders.class).find(open).getStatus());
    }
}
