/*
 * Shows the outcome of an SMS recharge payment and lets the user retry one that did not succeed.
 * The launching intent carries the count, a status string, the order id and the pay type. onCreate
 * shows success when status is "9000" and otherwise a failure, pending or cancelled message. A
 * success sends an order status query, and requestHandler's reply can overwrite both the screen
 * and rechargeStatus with the server's answer. When the intent has a true wxpay extra,
 * onWindowFocusChanged shows that result once. A retry sends the saved pay parameters to Alipay
 * when payType is 1 and to WeChat otherwise, each from a background thread.
 */
package com.ixrevik.update.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.update.alipay.PayResult;
import com.ixrevik.update.application.MyApplication;
import com.ixrevik.update.bean.OrderStatusRequestBean;
import com.ixrevik.update.bean.OrderStatusResponseBean;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.utils.DataHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class RechargeResultActivity extends BaseActivity {


    @InjectView(R.id.tv_title_center)
    TextView tvTitle;
    @InjectView(R.id.tv_remaining)
    TextView tvRemaining;
    @InjectView(R.id.tv_used)
    TextView tvUsed;
    @InjectView(R.id.iv_recharge_result)
    ImageView ivRechargeResult;
    @InjectView(R.id.tv_recharge_result)
    TextView tvRechargeResult;
    @InjectView(R.id.tv_recharge_num)
    TextView tvRechargeNum;
    @InjectView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * Used only in the success text; it is 0 when the extra is missing.
     */
    private int rechargeNum;
    /**
     * "9000" means paid here. onViewClicked branches on this value, and both the server reply and
     * the WeChat result rewrite it.
     */
    private String rechargeStatus;
    private String orderId;
    /**
     * 1 selects Alipay on retry; any other value, including the default 0, selects WeChat.
     */
    private int payType;

    /**
     * The extra keys must match the ones onCreate reads. For example, getStartIntent(ctx, 100,
     * "6001", id, 1) opens a cancelled screen whose retry goes through Alipay.
     */
    public static Intent getStartIntent(Context context,int num, String status,String orderId,int payType) {
        Intent intent = new Intent(context, RechargeResultActivity.class);
        intent.putExtra("num", num);
        intent.putExtra("status", status);
        intent.putExtra("orderId",orderId);
        intent.putExtra("payType",payType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        // Injection must come before any view use below, because the fields are null until then.
        ButterKnife.inject(this);
        tvTitle.setText("短信详情");
        // A missing num or payType extra reads as 0.
        rechargeNum = getIntent().getIntExtra("num", 0);
        rechargeStatus = getIntent().getStringExtra("status");
        orderId = getIntent().getStringExtra("orderId");
        payType = getIntent().getIntExtra("payType",0);
        // The status extra must be present, because equals is called on it directly. Success is
        // shown at once and then checked against the server.
        if (rechargeStatus.equals("9000")) {
            tvRechargeNum.setVisibility(View.VISIBLE);
            tvRechargeNum.setText("您已成功购买短信" + rechargeNum + "条！");
            ivRechargeResult.setImageResource(R.drawable.ic_recharge_success);
            tvRechargeResult.setText("充值成功");
            tvFinish.setText("完成");
            getOrderStatus();
        } else {
            ivRechargeResult.setImageResource(R.drawable.ic_recharge_fail);
            tvRechargeNum.setVisibility(View.GONE);
            // "8000" shows a pending message and "6001" a cancelled one; every status other than
            // "9000" gets the retry button.
            if (rechargeStatus.equals("8000")) {
                tvRechargeResult.setText("支付结果确认中");
            } else if (rechargeStatus.equals("6001")) {
                tvRechargeResult.setText("操作已取消");

            } else {
                tvRechargeResult.setText("支付失败");
            }
            tvFinish.setText("重新支付");
        }
    }

    /**
     * 获取支付支付情况
     */
    private void getOrderStatus() {
        // The request carries only the order id, which comes from the intent or, after a WeChat
        // result, from DataHelper.
        OrderStatusRequestBean request = new OrderStatusRequestBean();
        RequestHeaderInfo headerInfo = new RequestHeaderInfo();
        headerInfo.setServiceName("getorderstatus");
        OrderStatusRequestBean.Body body = new OrderStatusRequestBean.Body();
        body.setOrderId(orderId);
        request.setHeader(headerInfo);
        request.setBody(body);
        // 10000 is the what code that requestHandler switches on; it ignores messages with any
        // other code.
        new RequestService(this, requestHandler, "getOrderStatus").getOrderStatus(request, 10000);
    }

    /**
     * It is created with the activity on the main thread, so handleMessage runs there and may
     * update the views.
     */
    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000:
                    // For this code, msg.obj must be an OrderStatusResponseBean.Body.
                    OrderStatusResponseBean.Body orderBody = (OrderStatusResponseBean.Body) msg.obj;
                    int status = orderBody.getOrderState();//0表示付款失败
                    // Only state 0 counts as failed and any other state is shown as paid. This
                    // lets the server turn an early success back into failure with the retry
                    // button.
                    if (status==0) {
                        ivRechargeResult.setImageResource(R.drawable.ic_recharge_fail);
                        tvRechargeNum.setVisibility(View.GONE);
                        tvRechargeResult.setText("支付失败");
                        tvFinish.setText("重新支付");
                        rechargeStatus = "0";
                    }else{
                        // Paid: the saved parameters are cleared, so a later retry cannot resend
                        // the same prepay request.
                        DataHelper.setPayParams(RechargeResultActivity.this,"");
                        tvRechargeNum.setVisibility(View.VISIBLE);
                        tvRechargeNum.setText("您已成功购买短信" + rechargeNum + "条！");
                        ivRechargeResult.setImageResource(R.drawable.ic_recharge_success);
                        tvRechargeResult.setText("充值成功");
                        tvFinish.setText("完成");
                        rechargeStatus = "9000";
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.tv_finish, R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // For example, after onCreate with "9000" a tap opens SMSRecordActivity and closes
                // this screen; with "6001" it runs payment again.
                if (rechargeStatus.equals("9000")) {
                    Intent intent = new Intent(this, SMSRecordActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // The retry reuses the saved pay parameters. The SMS screens clear them when
                    // a wallet reports success, so a retry after that has none to parse.
                    String payParams = DataHelper.getPayParams(this);
                    if(payType==1){
                        alipay(payParams);
                    }else {
                        // If launching WeChat or sending the request throws, the browser opens the
                        // WeChat site instead, and finish is skipped so this screen stays open.
                        try {
                            Intent wechatIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            startActivity(wechatIntent);
                            // WeChat is brought up first, and the pay request then goes out from a
                            // background thread while this screen closes.
                            wxPay(payParams);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse("http://weixin.qq.com/");
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // The back arrow only closes the screen.
            case R.id.iv_title_left:
                finish();
                break;
        }


    }
    /**
     * Limits the WeChat result handling below to the first focus gain, because focus also returns
     * each time a dialog or another app is left.
     */
    private boolean show = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus) {
            // result defaults to 1, so a missing value counts as failure; only 0 counts as
            // success.
            boolean wxpay = getIntent().getBooleanExtra("wxpay", false);
            int result = getIntent().getIntExtra("result", 1);
            if (wxpay&&show) {
                // Any later retry is forced to WeChat. The order id is reloaded from DataHelper
                // because the order query below needs it.
                payType = 2;
                orderId=DataHelper.getOrderId(this);
                if(result==0){
                    // The saved parameters stay until the server confirms the order paid, so a
                    // retry after the server reports it failed can resend the same prepay request.
                    rechargeStatus = "9000";
                    tvRechargeNum.setVisibility(View.VISIBLE);
                    tvRechargeNum.setText("您已成功购买短信" + rechargeNum + "条！");
                    ivRechargeResult.setImageResource(R.drawable.ic_recharge_success);
                    tvRechargeResult.setText("充值成功");
                    tvFinish.setText("完成");
                    getOrderStatus();
                }else {
                    // For example, a result of -2 stores "-2", which is not "9000", so the finish
                    // button retries payment.
                    rechargeStatus=""+result;
                    ivRechargeResult.setImageResource(R.drawable.ic_recharge_fail);
                    tvRechargeResult.setText("支付失败");
                    tvRechargeNum.setVisibility(View.GONE);
                    tvFinish.setText("重新支付");
                }
                show = false;
            }
        }
    }

    private void wxPay(String payParams){
        final IWXAPI iwxapi =  WXAPIFactory.createWXAPI(this, null);
        // Expects comma-separated key:value pairs, so "partnerId:p1,prepayId:w2" gives
        // {partnerId=p1, prepayId=w2}. A repeated key keeps its last value, only the text between
        // the first and second colon is kept, and a piece without a colon throws
        // ArrayIndexOutOfBoundsException.
        String[] split = payParams.split(",");
        Map<String,String> params = new HashMap<>();
        for (String param : split) {
            String[] temp = param.split(":");
            params.put(temp[0],temp[1]);
        }
        final String partnerId = params.get("partnerId");
        final String prepayId = params.get("prepayId");
        final  String packageS = params.get("packageValue");
        final String nonceStr = params.get("nonceStr");
        final  String sign = params.get("sign");
        final  String timeStamp = params.get("timeStamp");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId =  MyApplication.wxAppId;
                request.partnerId = partnerId;
                request.prepayId= prepayId;
                request.packageValue =  packageS;
                request.nonceStr= nonceStr;
                request.timeStamp= timeStamp;
                request.sign= sign;
                // The app id is registered with the API object right before the request is sent,
                // on the same worker thread.
                iwxapi.registerApp( MyApplication.wxAppId);
                iwxapi.sendReq(request);
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();

    }


    /**
     * The what code that links alipay's worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Receives the raw result string that alipay posts from its worker thread and splits it into
     * status and result through PayResult.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                    } else if (TextUtils.equals(resultStatus, "8000")) {

                    } else if (TextUtils.equals(resultStatus, "6001")) {

                    } else {

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    private void alipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs on its own
                // thread.
                PayTask alipay = new PayTask(RechargeResultActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes back through mHandler, so it is handled on the main thread
                // rather than this worker.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
