/*
 * Sells SMS packages for the user's current team. onCreate fetches the team's remaining and used
 * SMS counts and the product list; each reply arrives in requestHandler under the code given to
 * RequestService (10000, 10001), fills the views and preselects the first product. Tapping the buy
 * button sends an order for the chosen product and payment type, and the 10002 reply either starts
 * Alipay on a worker thread, whose result returns through mHandler, or hands the order to WeChat
 * and closes the screen. Payment outcomes open RechargeResultActivity, and a WeChat result passed
 * in the intent extras "wxpay" and "result" is handled once in onWindowFocusChanged.
 */
package com.ixrevik.update.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.update.alipay.PayResult;
import com.ixrevik.update.application.MyApplication;
import com.ixrevik.update.bean.PayRequestBean;
import com.ixrevik.update.bean.PayResponseBean;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.bean.SMSProductInfo;
import com.ixrevik.update.bean.SMSProductRequestBean;
import com.ixrevik.update.bean.SMSProductResponseBean;
import com.ixrevik.update.bean.TeamSMSCountRequestBean;
import com.ixrevik.update.bean.TeamSMSCountResponseBean;
import com.ixrevik.update.bean.WXPayInfo;
import com.ixrevik.update.setting.adapter.SMSAdapter;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSDetailActivity extends BaseActivity {


    @InjectView(R.id.tv_remaining)
    TextView tvRemaining;
    @InjectView(R.id.tv_used)
    TextView tvUsed;
    @InjectView(R.id.rv_sms)
    RecyclerView rvSms;
    @InjectView(R.id.iv_alipay)
    ImageView ivAlipay;
    @InjectView(R.id.iv_wechat)
    ImageView ivWechat;
    @InjectView(R.id.tv_title_center)
    TextView tvTitle;
    @InjectView(R.id.tv_title_right)
    TextView tvRecord;
    @InjectView(R.id.tv_team_name)
    TextView tvTeamName;
    private SMSAdapter smsAdapter;
    /**
     * Number of messages in the selected package, passed to the result screen; it is always set
     * together with smsId.
     */
    private int rechargeNum;

    private int reminderCount;
    private int usedCount;

    /**
     * Id of the selected product, sent as pId with the order; it stays null until the product list
     * arrives or an item is tapped, and tv_buy refuses to order while it is empty.
     */
    private String smsId;
    /**
     * Chosen payment method: 1 is Alipay, the default, and 2 is WeChat, toggled by the two payment
     * rows.
     */
    private int payType = 1;
    private String alipayParams;
    private String weChatParams;
    private IWXAPI iwxapi;

    private String orderId;

    /**
     * The same list instance is handed to SMSAdapter, so appending to it and calling
     * notifyDataSetChanged refreshes the grid without a new adapter.
     */
    private List<SMSProductInfo> smsList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smsdetail);
        ButterKnife.inject(this);
        tvTitle.setText("短信详情");
        tvRecord.setText("购买记录");
        // The WeChat API is registered with the app id here, before wxPay can send requests
        // through iwxapi.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(MyApplication.wxAppId);

        tvTeamName.setText("您正在为" + DataHelper.getTeamName(this) + "球队购买短信套餐");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        rvSms.setLayoutManager(gridLayoutManager);
        smsAdapter = new SMSAdapter(this, smsList);
        rvSms.setAdapter(smsAdapter);
        // Tapping a package only updates the selection; nothing is ordered until tv_buy is
        // pressed.
        smsAdapter.setOnItemClickListener(new SMSAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                smsId = smsList.get(position).getId();
                rechargeNum = smsList.get(position).getSmsCount();
            }
        });
        getSmsCount();
        getSMSList();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The extras default to false and 1, so a plain launch without them never takes the
            // WeChat branch.
            boolean wxpay = getIntent().getBooleanExtra("wxpay", false);
            int result = getIntent().getIntExtra("result", 1);
            // show makes this run at most once per instance, since focus returns many times. For
            // example, result 0 becomes status "9000", the same code an Alipay success uses,
            // clears the stored pay params and closes the screen. Any other result, say -2, is
            // passed on as "-2" and the screen stays.
            if (wxpay && show) {
                payType = 2;
                // orderId is read back from DataHelper, where the 10002 reply stored it.
                orderId = DataHelper.getOrderId(this);
                if (result == 0) {
                    DataHelper.setPayParams(this, "");
                    startActivity(RechargeResultActivity.getStartIntent(this, rechargeNum, "9000", orderId, payType));
                    finish();
                } else {
                    startActivity(RechargeResultActivity.getStartIntent(this, rechargeNum, result + "", orderId, payType));
                }
                show = false;
            }
        }
    }

    /**
     * Asks the server for the team's SMS balance by member and team id; the reply is handled in
     * requestHandler under 10000.
     */
    private void getSmsCount() {
        TeamSMSCountRequestBean requestBean = new TeamSMSCountRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("getteamsmscount");
        TeamSMSCountRequestBean.Body body = new TeamSMSCountRequestBean.Body();
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        requestBean.setHeader(header);
        requestBean.setBody(body);
        new RequestService(this, requestHandler, "getTeamSMSCount").getTeamSMSCount(requestBean, 10000);
    }

    /**
     * Asks for the product list, with the service name in the header as the only parameter; the
     * reply is handled under 10001.
     */
    private void getSMSList() {
        SMSProductRequestBean requestBean = new SMSProductRequestBean();
        RequestHeaderInfo headerBean = new RequestHeaderInfo();
        headerBean.setServiceName("getteamsmsproduct");
        requestBean.setHeader(headerBean);
        new RequestService(this, requestHandler, "getSMSList").getSMSList(requestBean, 10001);
    }

    /**
     * msg.obj is cast to the response body that matches msg.what, so each code must stay paired
     * with the request that sends it.
     */
    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000:
                    TeamSMSCountResponseBean.Body teamSMSCountBody = (TeamSMSCountResponseBean.Body) msg.obj;
                    reminderCount = teamSMSCountBody.getSmsCount();
                    tvRemaining.setText("剩余短信" + reminderCount + "条");
                    usedCount = teamSMSCountBody.getUseCount();
                    tvUsed.setText("已使用短信" + usedCount + "条");
                    break;
                case 10001:
                    SMSProductResponseBean.Body smsProductBody = (SMSProductResponseBean.Body) msg.obj;
                    List<SMSProductInfo> productList = smsProductBody.getProductList();
                    // A null or empty list leaves smsId unset. Otherwise the first product becomes
                    // the default selection, so the buy button works without a tap.
                    if (productList != null && productList.size() > 0) {
                        for (SMSProductInfo smsInfo : productList) {
                            smsList.add(smsInfo);
                        }
                        smsId = smsList.get(0).getId();
                        rechargeNum = smsList.get(0).getSmsCount();
                        smsAdapter.notifyDataSetChanged();
                    }
                    break;
                case 10002:
                    PayResponseBean.Body payBody = (PayResponseBean.Body) msg.obj;
                    // This local payType shadows the field and holds the server's string: "1"
                    // selects Alipay and any other value selects WeChat.
                    String payType = payBody.getOrderEntity().getPayType();
                    orderId = payBody.getOrderEntity().getOrderId();
                    DataHelper.setOrderId(SMSDetailActivity.this, orderId);
                    if (payType.equals("1")) {
                        alipayParams = payBody.getOrderEntity().getOrderString();
                        // alipay returns at once because the payment runs on its own thread; the
                        // order string is stored afterwards, and only when it is non-empty.
                        alipay(alipayParams);
                        if (!TextUtils.isEmpty(alipayParams)) {
                            DataHelper.setPayParams(SMSDetailActivity.this, alipayParams);
                        }
                    } else {
                        WXPayInfo wxPay = payBody.getOrderEntity().getWxPay();
                        // The WeChat parameters are kept as wxPay's string form, which wxPay
                        // splits back into fields, and are saved through DataHelper before the
                        // screen is finished.
                        weChatParams = wxPay.toString();
                        DataHelper.setPayParams(SMSDetailActivity.this, weChatParams);
                        try {
                            // WeChat is brought to the front, the payment request is sent and this
                            // screen closes. If any of these steps throws, the WeChat website is
                            // opened in a browser instead and the screen stays.
                            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            startActivity(intent);
                            wxPay(weChatParams);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent viewIntent = new
                                    Intent("android.intent.action.VIEW", Uri.parse("http://weixin.qq.com/"));
                            startActivity(viewIntent);
                        }
                    }
                    break;
            }
        }
    };
    private static final int SDK_PAY_FLAG = 1;
    private boolean show = true;

    /**
     * Receives the Alipay result string on the main thread; it is built in a field initializer, so
     * it is bound to the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Every status opens the result screen with the raw code, but only "9000" also
                    // clears the stored pay params and closes this screen. For "8000", "6001" and
                    // any other code, a toast (confirming, cancelled, failed) is shown and the
                    // screen stays open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        DataHelper.setPayParams(SMSDetailActivity.this, "");
                        startActivity(RechargeResultActivity.getStartIntent(SMSDetailActivity.this, rechargeNum, resultStatus, orderId, payType));
                        finish();


                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            startActivity(RechargeResultActivity.getStartIntent(SMSDetailActivity.this, rechargeNum, resultStatus, orderId, payType));
                            Toast.makeText(SMSDetailActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            if (TextUtils.equals(resultStatus, "6001")) {
                                startActivity(RechargeResultActivity.getStartIntent(SMSDetailActivity.this, rechargeNum, resultStatus, orderId, payType));
                                Toast.makeText(SMSDetailActivity.this, "操作已取消", Toast.LENGTH_SHORT).show();
                            } else {
                                startActivity(RechargeResultActivity.getStartIntent(SMSDetailActivity.this, rechargeNum, resultStatus, orderId, payType));
                                Toast.makeText(SMSDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.tv_title_right, R.id.ll_alipay, R.id.ll_wechat, R.id.iv_title_left, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Clicks bound in the view injector all land here and are told apart by view id.
        switch (view.getId()) {
            case R.id.ll_alipay:
                // Switches only when the other method was chosen, so a repeat tap changes nothing;
                // both icons are updated so exactly one stays marked.
                if (payType == 2) {
                    payType = 1;
                    ivAlipay.setImageResource(R.drawable.ic_pay_sel);
                    ivWechat.setImageResource(R.drawable.ic_pay_unsel);
                }


                break;
            case R.id.ll_wechat:
                if (payType == 1) {
                    payType = 2;
                    ivAlipay.setImageResource(R.drawable.ic_pay_unsel);
                    ivWechat.setImageResource(R.drawable.ic_pay_sel);
                }
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_buy:
                //测试账户不能购买
                if (DataHelper.getUserTag(this).equals("trial")) {
                    ToastUtil.show(this, "正在使用测试账户，无法购买~");
                } else {
                    if (TextUtils.isEmpty(smsId)) {
                        ToastUtil.show(this, "请选择短信套餐");
                    } else {
                        paySms();
                    }
                }
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(this, SMSRecordActivity.class));
                break;
        }
    }

    /**
     * Creates the order for the selected product and payment type, with member and team ids; the
     * reply comes back to requestHandler under 10002.
     */
    private void paySms() {
        PayRequestBean requestBean = new PayRequestBean();
        RequestHeaderInfo headerBean = new RequestHeaderInfo();
        headerBean.setServiceName("createsmsorder");
        PayRequestBean.Body body = new PayRequestBean.Body();
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        body.setPId(smsId);
        body.setPayType(payType);
        requestBean.setHeader(headerBean);
        requestBean.setBody(body);
        new RequestService(this, requestHandler, "paySms").paySms(requestBean, 10002);
    }

    private void wxPay(String param) {
        // Parses "key:value" pairs joined by commas; for example, "partnerId:12,prepayId:wx3"
        // gives partnerId=12 and prepayId=wx3. A pair with no colon throws
        // ArrayIndexOutOfBoundsException, and a key absent from the string leaves its request
        // field null.
        String[] parms = param.split(",");
        final Map<String, String> map = new HashMap<>();
        for (String parm : parms) {
            String[] s = parm.split(":");
            map.put(s[0], s[1]);
        }

        final String partnerId = map.get("partnerId");
        final String prepayId = map.get("prepayId");
        final String packageS = map.get("packageValue");
        final String nonceStr = map.get("nonceStr");
        final String sign = map.get("sign");
        final String timeStamp = map.get("timeStamp");

        // The values are copied into final locals so the runnable can read them; the app id comes
        // from MyApplication, not from the parsed string.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = MyApplication.wxAppId;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.packageValue = packageS;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.sign = sign;
                iwxapi.sendReq(request);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * PayTask.pay blocks until the user finishes in Alipay, so it runs on a new thread. Its result
     * string is posted to mHandler as SDK_PAY_FLAG and handled on the main thread.
     */
    private void alipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SMSDetailActivity.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
