/*
 * The screen is opened through getStartIntent, which packs the order fields as extras that
 * onCreate reads back into the labels and into orderId. Tapping pay calls pay(), whose
 * getinsurancepayurl answer reaches requestHandler as message 10000 and starts WebViewActivity on
 * the returned address. Coming back to this screen runs onRestart, which sends
 * getinsuranceorderlist for the same orderId; its answer arrives as 10001 and showStatus writes
 * the first listed order's status into the label. orderId, tvOrderStatus and tvPay are set in
 * onCreate and shared by every later step, so pay, the handler and showStatus all rely on onCreate
 * having run first.
 */
package com.ixrevik.update.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.WebViewActivity;
import com.ixrevik.update.bean.InsuranceBuyRequestBean;
import com.ixrevik.update.bean.InsuranceBuyResponseBean;
import com.ixrevik.update.bean.InsuranceOrderInfo;
import com.ixrevik.update.bean.InsuranceOrderListRequestBean;
import com.ixrevik.update.bean.InsuranceOrderListResponseBody;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtil;

/**
 * 保险支付: an unpaid insurance order (insured person, scheme, amount, order id) and its pay
 * button. Paying asks the server for the order's pay address (getinsurancepayurl) and opens it;
 * on coming back from it the order's status is read back from the server and shown, so the
 * screen shows paid only when the server says so.
 */
public class InsuranceBuyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Status label; it is rewritten by showStatus after every read-back.
     */
    private TextView tvOrderStatus;
    /**
     * Pay button; showStatus hides it for every status except 0, so an unpaid order can still be
     * paid again.
     */
    private TextView tvPay;
    /**
     * Set once in onCreate from the "orderId" extra and sent in both the pay request and the
     * status request; if the extra is absent it is null.
     */
    private String orderId;

    /**
     * The keys must match the ones read in onCreate.
     */
    public static Intent getStartIntent(Context context, String personName, String schemeName, double price, String orderId) {
        Intent intent = new Intent(context, InsuranceBuyActivity.class);
        intent.putExtra("personName", personName);
        intent.putExtra("schemeName", schemeName);
        // Stored as a double, so onCreate prints it with Java's double formatting, e.g. 80 becomes
        // "¥80.0元"; a missing extra falls back to 0 and shows "¥0.0元".
        intent.putExtra("price", price);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_buy);
        // The same id is shown in tv_order_id and reused by pay and getOrderStatus, so all three
        // refer to one order.
        orderId = getIntent().getStringExtra("orderId");

        ((FrameLayout) findViewById(R.id.back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_center)).setText("订单支付");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("personName"));
        ((TextView) findViewById(R.id.tv_scheme)).setText(getIntent().getStringExtra("schemeName"));
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + getIntent().getDoubleExtra("price", 0) + "元");
        ((TextView) findViewById(R.id.tv_order_id)).setText(orderId);
        tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
        // Both callers open this screen only for an order that is still unpaid (status 0).
        tvOrderStatus.setText("待支付");
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_pay:
                pay();
                break;
            default:
                break;
        }
    }

    /**
     * 10000 answers getinsurancepayurl, 10001 the status read back with getinsuranceorderlist.
     */
    Handler requestHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // so these cases run there and may touch the views directly.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000:
                    // The returned payUrl goes to WebViewActivity as the "webView" extra with a
                    // fixed title; nothing here changes the status, which waits for the read-back
                    // after returning.
                    InsuranceBuyResponseBean.Body payBody = (InsuranceBuyResponseBean.Body) msg.obj;
                    startActivity(new Intent(InsuranceBuyActivity.this, WebViewActivity.class)
                            .putExtra("title", "订单支付").putExtra("webView", payBody.getPayUrl()));
                    break;
                case 10001:
                    InsuranceOrderListResponseBody listResponse = (InsuranceOrderListResponseBody) msg.obj;
                    // A null or empty list leaves the label and the pay button as they were, e.g.
                    // still "待支付" with the button visible.
                    if (listResponse.getInsuranceOrderList() == null || listResponse.getInsuranceOrderList().isEmpty()) {
                        break;
                    }
                    // Only the first entry is read; the request is filtered by this orderId.
                    InsuranceOrderInfo info = listResponse.getInsuranceOrderList().get(0);
                    showStatus(info.getOrderStatus());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Back from the pay page: the order's status is read back.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only after the activity has been stopped, e.g. when the pay page covered
        // it, so the first launch never queries the status and relies on the "待支付" set in
        // onCreate.
        getOrderStatus();
    }

    private void pay() {
        InsuranceBuyRequestBean requestBean = new InsuranceBuyRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("getinsurancepayurl");
        requestBean.setHeader(header);
        requestBean.setBody(new InsuranceBuyRequestBean.Body(DataHelper.getMemberId(this), orderId));
        // 10000 is the what code the handler's first case matches; the status request uses 10001.
        new RequestService(this, requestHandler, "getInsurancePayUrl").getInsurancePayUrl(requestBean, 10000);
    }

    private void getOrderStatus() {
        InsuranceOrderListRequestBean requestBean = new InsuranceOrderListRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("getinsuranceorderlist");
        requestBean.setHeader(header);
        requestBean.setBody(new InsuranceOrderListRequestBean.Body(DataHelper.getMemberId(this), orderId));
        new RequestService(this, requestHandler, "getInsuranceOrderList").getInsuranceOrderList(requestBean, 10001);
    }

    /**
     * Same codes as the order detail: 0 unpaid, 1 paid, 2 issued, 3 issue failed, else cancelled.
     */
    private void showStatus(int status) {
        // Status 0 keeps the pay button and toasts that the order is unpaid, so returning from an
        // unfinished payment lets the user try again.
        if (status == 0) {
            tvOrderStatus.setText("待支付");
            ToastUtil.show(this, "订单未支付");
            return;
        }
        if (status == 1) {
            tvOrderStatus.setText("已支付");
        } else if (status == 2) {
            tvOrderStatus.setText("出单成功");
        } else if (status == 3) {
            tvOrderStatus.setText("出单失败");
        } else {
            tvOrderStatus.setText("已取消");
        }
        // Reached for every non-zero status, including codes not listed, e.g. 5 shows "已取消" and
        // the pay button disappears.
        tvPay.setVisibility(View.GONE);
    }
}
