/*
 * Shows a team's SMS purchase orders in a pull-to-refresh list and lets a row cancel or pay its
 * order. Each load, cancel or status request goes through RequestService, which posts its reply to
 * requestHandler under the code passed in (10000, 10001, 10002). The handlers change recordList in
 * place and refresh the shared adapter. An order is paid only after a status check returns 0:
 * Alipay runs on a worker thread and reports back through mHandler, while WeChat Pay sends a
 * request to the WeChat app and a result is read later from the intent extras wxpay and result in
 * onWindowFocusChanged. payPos and cancelPos select which row these replies apply to.
 */
package com.ixrevik.update.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.update.alipay.PayResult;
import com.ixrevik.update.application.MyApplication;
import com.ixrevik.update.bean.CancelOrderRequestBean;
import com.ixrevik.update.bean.CancelOrderResponseBean;
import com.ixrevik.update.bean.OrderStatusRequestBean;
import com.ixrevik.update.bean.OrderStatusResponseBean;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.bean.SMSOrderInfo;
import com.ixrevik.update.bean.SMSRecordRequestBean;
import com.ixrevik.update.bean.SMSRecordResponseBean;
import com.ixrevik.update.setting.adapter.SMSRecordAdapter;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.PullToRefreshView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSRecordActivity extends BaseActivity {
    @InjectView(R.id.tv_title_center)
    TextView tvTitle;
    @InjectView(R.id.rv_record)
    RecyclerView rvRecord;
    @InjectView(R.id.refresh_record)
    PullToRefreshView refreshRecord;

    /**
     * Built once in initView over recordList itself, so every clear or add on the list must be
     * followed by notifyDataSetChanged.
     */
    private SMSRecordAdapter adapter;
    private List<SMSOrderInfo> recordList = new ArrayList<>();
    private DialogView progressDialog;
    /**
     * Row indices into recordList used by the 10001 and 10002 replies and by both pay-result
     * paths; they are public and not assigned in this class, so the row must be set before
     * cancelPay or getOrderStatus is called.
     */
    public int payPos, cancelPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_record);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from scratch on every resume, including the first one after onCreate, so the
        // list is rebuilt rather than appended to each time the user comes back.
        recordList.clear();
        getRecord();
    }

    /**
     * Opens the loading dialog and asks for the team's order history; the reply arrives in
     * requestHandler as code 10000, whose rows are appended to recordList, so callers clear the
     * list first, as onResume and the header refresh do.
     */
    private void getRecord() {
        initDialog("正在加载数据...");
        SMSRecordRequestBean requestBean = new SMSRecordRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("searchhistoryorderinfo");

        SMSRecordRequestBean.Body body = new SMSRecordRequestBean.Body();
        body.setTeamId(DataHelper.getTeamId(this));

        requestBean.setHeader(header);
        requestBean.setBody(body);
        new RequestService(this, requestHandler, "getSmsRecord")
                .getSmsRecord(requestBean, 10000);
    }

    /**
     * Asks the server to cancel an order; a successful reply (code 10001) sets status 2 on the row
     * at cancelPos, not on a row looked up by orderId.
     */
    public void cancelPay(String orderId) {
        CancelOrderRequestBean requestBean = new CancelOrderRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("canclesmsorder");

        CancelOrderRequestBean.Body body = new CancelOrderRequestBean.Body();
        body.setOrderId(orderId);

        requestBean.setHeader(header);
        requestBean.setBody(body);
        new RequestService(this, requestHandler, "cancelSmsOrder")
                .cancelSmsOrder(requestBean, 10001);
    }

    /**
     * Checks an order's state before paying; the reply (code 10002) either starts payment for the
     * row at payPos or, when the state is not 0, marks that row with status 1.
     */
    public void getOrderStatus(String orderId) {
        OrderStatusRequestBean requestBean = new OrderStatusRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("getorderstatus");

        OrderStatusRequestBean.Body body = new OrderStatusRequestBean.Body();
        body.setOrderId(orderId);

        requestBean.setHeader(header);
        requestBean.setBody(body);
        new RequestService(this, requestHandler, "getOrderStatus")
                .getOrderStatus(requestBean, 10002);
    }

    /**
     * Runs on the main thread. Case 0 dismisses the dialog and ends the pull-to-refresh header.
     * Cases 10001 and 10002 do not dismiss it, since only getRecord opens one.
     */
    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    progressDialog.dismiss();
                    refreshRecord.onHeaderRefreshComplete();
                    break;
                case 10000:
                    progressDialog.dismiss();
                    refreshRecord.onHeaderRefreshComplete();
                    SMSRecordResponseBean.Body responseBean = (SMSRecordResponseBean.Body) msg.obj;
                    List<SMSOrderInfo> list = responseBean.getOrderList();
                    if (list != null && list.size() > 0) {
                        for (SMSOrderInfo info : list) {
                            String createTimeStamp = info.getCreateTimeStamp();
                            // Drops the last three characters, e.g. "1234567890123" becomes
                            // "1234567890"; each timestamp must be at least three characters long.
                            createTimeStamp = createTimeStamp.substring(0, createTimeStamp.length() - 3);
                            info.setCreateTimeStamp(createTimeStamp);
                            recordList.add(info);
                        }
                    }
                    // Runs even when the returned list is null or empty, so a cleared list shows
                    // as empty after a refresh.
                    adapter.notifyDataSetChanged();
                    break;
                case 10001:
                    CancelOrderResponseBean.Body cancelBody = (CancelOrderResponseBean.Body) msg.obj;
                    if (cancelBody.isSuccess()) {
                        // Only the cached row changes and nothing is reloaded, so the shown status
                        // stays 2 until the next refresh.
                        recordList.get(cancelPos).setOrderStatus(2);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 10002:
                    OrderStatusResponseBean.Body orderBody = (OrderStatusResponseBean.Body) msg.obj;
                    int status = orderBody.getOrderState();
                    if (status == 0) {
                        // pay type 1 is Alipay, otherwise WeChat Pay
                        if (recordList.get(payPos).getOrderPayType() == 1) {
                            // The order string is stored through DataHelper before paying and set
                            // back to empty when a payment succeeds.
                            DataHelper.setPayParams(SMSRecordActivity.this, recordList.get(payPos).getOrderString());
                            alipay(recordList.get(payPos).getOrderString());
                        } else {
                            DataHelper.setPayParams(SMSRecordActivity.this, recordList.get(payPos).getWxPay().toString());
                            try {
                                // When WeChat is not installed the launch intent is null and
                                // startActivity throws, so the catch opens the WeChat website in a
                                // browser instead of paying.
                                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                startActivity(intent);
                                wxPay(recordList.get(payPos).getWxPay().toString());
                                // This instance finishes as soon as the request is handed to its
                                // worker thread.
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("http://weixin.qq.com/"));
                                startActivity(intent);
                            }
                        }
                    } else {
                        recordList.get(payPos).setOrderStatus(1);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    private void initView() {
        tvTitle.setText("购买记录");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvRecord.setLayoutManager(layoutManager);
        adapter = new SMSRecordAdapter(this, recordList);
        rvRecord.setAdapter(adapter);

        refreshRecord.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // A pull on the header repeats the onResume path of clear then reload with a new
                // dialog; requestHandler ends the header animation when code 0 or 10000 arrives.
                recordList.clear();
                getRecord();
            }
        });
        // Load-more is off; if the footer fires anyway, its listener just ends the footer
        // animation without fetching.
        refreshRecord.setPullLoadEnable(false);
        refreshRecord.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                refreshRecord.onFooterRefreshComplete();
            }
        });
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    private void initDialog(String tips) {
        // A new dialog replaces the field on each load, so the handler dismisses only the latest
        // one; touching outside closes it early, and the later dismiss call still runs.
        progressDialog = new DialogView(this);
        progressDialog.show();
        progressDialog.setMessage(tips);
        progressDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Keeps the WeChat result screen from opening more than once per instance, because window
     * focus is regained each time the user comes back to this activity.
     */
    private boolean show = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            boolean wxpay = getIntent().getBooleanExtra("wxpay", false);
            // Without a result extra the default 1 takes the failure branch; only 0 counts as
            // success, clears the saved pay params and finishes.
            int result = getIntent().getIntExtra("result", 1);
            if (wxpay && show) {
                if (result == 0) {
                    DataHelper.setPayParams(SMSRecordActivity.this, "");
                    // Success is reported with the same "9000" status the Alipay path uses, and
                    // the last argument is 2 here against 1 on the Alipay path.
                    startActivity(RechargeResultActivity.getStartIntent(this,
                            recordList.get(payPos).getSmsProduct().getSmsCount(), "9000",
                            recordList.get(payPos).getOrderId(), 2));
                    finish();
                } else {
                    startActivity(RechargeResultActivity.getStartIntent(this,
                            recordList.get(payPos).getSmsProduct().getSmsCount(), "1",
                            recordList.get(payPos).getOrderId(), 2));
                }
                show = false;
            }
        }
    }

    /**
     * Expects param as comma-separated key:value pairs, e.g. "partnerId:12,prepayId:ab" gives
     * partnerId=12 and prepayId=ab; any of the six keys that is missing leaves its PayReq field
     * null.
     */
    private void wxPay(String param) {
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        String[] values = param.split(",");
        Map<String, String> map = new HashMap<>();
        for (String value : values) {
            String[] split = value.split(":");
            map.put(split[0], split[1]);
        }
        final String partnerId = map.get("partnerId");
        final String prepayId = map.get("prepayId");
        final String packageS = map.get("packageValue");
        final String nonceStr = map.get("nonceStr");
        final String sign = map.get("sign");
        final String timeStamp = map.get("timeStamp");
        // The app is registered with the configured WeChat app id and the request is sent off the
        // main thread.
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
                iwxapi.registerApp(MyApplication.wxAppId);
                iwxapi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * PayTask.pay blocks until the payment ends, so it runs on a new thread and hands its raw
     * result string to mHandler as SDK_PAY_FLAG to be handled on the main thread.
     */
    private void alipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(SMSRecordActivity.this);
                // 调用支付接口，获取支付结果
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

    /**
     * Every status opens RechargeResultActivity with the row at payPos and a last argument of 1;
     * only "9000" also clears the saved pay params and finishes this activity, so on "8000",
     * "6001" or any other code the user returns to the list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        DataHelper.setPayParams(SMSRecordActivity.this, "");
                        startActivity(RechargeResultActivity.getStartIntent(SMSRecordActivity.this,
                                recordList.get(payPos).getSmsProduct().getSmsCount(), resultStatus,
                                recordList.get(payPos).getOrderId(), 1));
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            startActivity(RechargeResultActivity.getStartIntent(SMSRecordActivity.this,
                                    recordList.get(payPos).getSmsProduct().getSmsCount(), resultStatus,
                                    recordList.get(payPos).getOrderId(), 1));
                        } else {
                            // 其他值就可以判断为支付失败，
                            // 包括用户主动取消支付，或者系统返回的错误
                            if (TextUtils.equals(resultStatus, "6001")) {
                                startActivity(RechargeResultActivity.getStartIntent(SMSRecordActivity.this,
                                        recordList.get(payPos).getSmsProduct().getSmsCount(), resultStatus,
                                        recordList.get(payPos).getOrderId(), 1));
                            } else {
                                startActivity(RechargeResultActivity.getStartIntent(SMSRecordActivity.this,
                                        recordList.get(payPos).getSmsProduct().getSmsCount(), resultStatus,
                                        recordList.get(payPos).getOrderId(), 1));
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
}
