/*
 * Shows one insurance order passed in its start intent: status, insured person, product, term and
 * price, with a pay bar only for an unpaid order still within its payment deadline. The cancel and
 * pay buttons send requests through RequestService with requestHandler. Code 10000 answers a
 * cancel, and code 10001 answers a pay check, which re-fetches the order and either opens
 * InsuranceBuyActivity and closes this screen or shows the fresh status. Start it through
 * getStartIntent, because onCreate reads the order from the same extra key.
 */
package com.ixrevik.update.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrevik.R;
import com.ixrevik.update.bean.CancelOrderRequestBean;
import com.ixrevik.update.bean.CancelOrderResponseBean;
import com.ixrevik.update.bean.InsuranceOrderInfo;
import com.ixrevik.update.bean.InsuranceOrderListRequestBean;
import com.ixrevik.update.bean.InsuranceOrderListResponseBody;
import com.ixrevik.update.bean.InsuranceProductInfo;
import com.ixrevik.update.bean.InsuredPersonInfo;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.update.utils.Tools;
import com.ixrevik.utils.DataHelper;

public class InsuranceOrderDetailActivity extends Activity {
    @InjectView(R.id.tv_title_center)
    TextView tvTitle;
    @InjectView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_id_num)
    TextView tvIdNum;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_email)
    TextView tvEmail;
    @InjectView(R.id.tv_order_time)
    TextView tvOrderTime;
    @InjectView(R.id.tv_scheme)
    TextView tvScheme;
    @InjectView(R.id.tv_scheme_detail)
    TextView tvSchemeDetail;
    @InjectView(R.id.tv_term)
    TextView tvTerm;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.ll_pay)
    LinearLayout llPay;
    /**
     * Order from the intent; the buttons read its id, and replies change only the views, never
     * this field.
     */
    private InsuranceOrderInfo info;

    /**
     * Stores the order under the key info, which onCreate reads back with getSerializableExtra.
     */
    public static Intent getStartIntent(Context context, InsuranceOrderInfo info) {
        Intent intent = new Intent(context, InsuranceOrderDetailActivity.class);
        intent.putExtra("info", info);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_order_detail);
        ButterKnife.inject(this);
        tvTitle.setText("订单详情");
        // Without that extra this is null, and setData fails on its first line.
        info = (InsuranceOrderInfo) getIntent().getSerializableExtra("info");
        setData(info);
    }

    private void setData(InsuranceOrderInfo info) {

        // Statuses map 0 to awaiting payment, 1 to paid, 2 to issued, 3 to issuing failed and
        // anything else to cancelled; only 0 shows the pay bar.
        int status = info.getOrderStatus();
        if (status == 0) {
            tvOrderStatus.setText("待支付");
            llPay.setVisibility(View.VISIBLE);
            tvTerm.setText("支付成功后第二天开始生效");
            // The deadline is compared with currentTimeMillis, so it must be a millisecond count
            // in digits, and parseLong throws on anything else. Once the deadline has passed, the
            // order shows as cancelled with no pay bar, though its status is still 0.
            long overPayTimeStamp = Long.parseLong(info.getDtbOverpayTimeStamp());
            long systemTimeStamp = System.currentTimeMillis();
            if (overPayTimeStamp < systemTimeStamp) {
                tvOrderStatus.setText("已取消");
                llPay.setVisibility(View.GONE);
            }
        } else if (status == 1) {
            tvOrderStatus.setText("已支付");
            llPay.setVisibility(View.GONE);
        } else if (status == 2) {
            tvOrderStatus.setText("出单成功");
            llPay.setVisibility(View.GONE);
        } else if (status == 3) {
            tvOrderStatus.setText("出单失败");
            llPay.setVisibility(View.GONE);
        } else {
            tvOrderStatus.setText("已取消");
            llPay.setVisibility(View.GONE);
        }

        // The insured person and the product must both be present; if either is null, setData
        // stops.
        InsuredPersonInfo insuredPersonInfo = info.getInsuredPerson();
        tvName.setText(insuredPersonInfo.getName());
        tvIdNum.setText(insuredPersonInfo.getId_number());
        tvPhone.setText(insuredPersonInfo.getMobile_number());
        tvEmail.setText(insuredPersonInfo.getEmail());

        tvOrderTime.setText(info.getCreateOn());

        InsuranceProductInfo productInfo = info.getInsuranceProduct();
        tvScheme.setText(productInfo.getpName());
        tvSchemeDetail.setText(productInfo.getpDescription());

        // Runs for every status, so this is the term text that stays shown: a start from
        // Tools.getDateStr on the creation time, a dash, then the end time.
        String startTime = Tools.getDateStr(info.getCreateOn(), 1);
        tvTerm.setText(startTime + "-" + info.getDtbEndTime());

        // The price follows a yen sign, so 99 shows as ¥99.
        tvPrice.setText("¥" + info.getOrderPrice());
    }

    /**
     * One method serves three views; the switch on the view id picks finish, cancel or the pay
     * check.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_pay_cancel, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_pay_cancel:
                cancelOrder(info.getOrderId());
                break;
            case R.id.tv_pay:
                pay(info.getOrderId());
                break;
        }
    }

    /**
     * Bound to the looper of the creating thread; unlike InsuranceOrderActivity's handler, here
     * 10001 is the pay check, since this screen loads no list.
     */
    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001:
                    InsuranceOrderListResponseBody listResponse = (InsuranceOrderListResponseBody) msg.obj;
                    // This local shadows the info field, which keeps the status from the intent;
                    // the first entry must exist or get(0) throws.
                    InsuranceOrderInfo info = listResponse.getInsuranceOrderList().get(0);
                    int status = info.getOrderStatus();
                    // An unpaid order opens the buy screen and this one finishes; other statuses
                    // set the label and hide the pay bar as setData does, but without the deadline
                    // check.
                    if (status == 0) {
                        startActivity(InsuranceBuyActivity.getStartIntent(InsuranceOrderDetailActivity.this,
                                info.getInsuredPerson().getName(),
                                info.getInsurancePName(),
                                info.getOrderPrice(),
                                info.getOrderId()));
                        finish();
                    } else if (status == 1) {
                        tvOrderStatus.setText("已支付");
                        llPay.setVisibility(View.GONE);
                    } else if (status == 2) {
                        tvOrderStatus.setText("出单成功");
                        llPay.setVisibility(View.GONE);
                    } else if (status == 3) {
                        tvOrderStatus.setText("出单失败");
                        llPay.setVisibility(View.GONE);
                    } else {
                        tvOrderStatus.setText("已取消");
                        llPay.setVisibility(View.GONE);
                    }
                    break;
                case 10000:
                    CancelOrderResponseBean.Body body = (CancelOrderResponseBean.Body) msg.obj;
                    // A failed cancel leaves the screen unchanged.
                    if (body.isSuccess()) {
                        tvOrderStatus.setText("已取消");
                        llPay.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * Sends a cancel for orderId; its reply arrives as code 10000.
     */
    private void cancelOrder(String orderId) {
        CancelOrderRequestBean requestBean = new CancelOrderRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("cancleinsuranceorder");

        CancelOrderRequestBean.Body body = new CancelOrderRequestBean.Body();
        body.setOrderId(orderId);
        requestBean.setHeader(header);
        requestBean.setBody(body);
        new RequestService(InsuranceOrderDetailActivity.this, requestHandler, "cancelInsuranceOrder").cancelInsuranceOrder(requestBean, 10000);
    }

    /**
     * Does not pay by itself: it re-fetches this one order for the member and lets code 10001
     * decide from its current status.
     */
    private void pay(String orderId) {
        InsuranceOrderListRequestBean requestBean = new InsuranceOrderListRequestBean();
        RequestHeaderInfo headerInfo = new RequestHeaderInfo();
        headerInfo.setServiceName("getinsuranceorderlist");
        requestBean.setHeader(headerInfo);

        InsuranceOrderListRequestBean.Body body = new InsuranceOrderListRequestBean.Body(DataHelper.getMemberId(this), orderId);
        requestBean.setBody(body);
        new RequestService(this, requestHandler, "getInsuranceOrderList").getInsuranceOrderList(requestBean, 10001);
    }
}
