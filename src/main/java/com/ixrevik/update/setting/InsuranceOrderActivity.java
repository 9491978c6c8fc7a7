/*
 * Shows the current member's insurance orders in a list that reloads on every resume and on
 * pull-down, and lets rows cancel an order or re-check it before paying. Every request goes
 * through RequestService with requestHandler and a code, and the handler switches on that code:
 * 10001 appends the fetched orders, 10000 marks the cancelled row, and 10002 either opens
 * InsuranceBuyActivity or marks the order paid. The handler changes orderList in place and then
 * calls notifyDataSetChanged on the adapter, so the list is cleared before each reload.
 */
package com.ixrevik.update.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.update.bean.CancelOrderRequestBean;
import com.ixrevik.update.bean.CancelOrderResponseBean;
import com.ixrevik.update.bean.InsuranceOrderInfo;
import com.ixrevik.update.bean.InsuranceOrderListRequestBean;
import com.ixrevik.update.bean.InsuranceOrderListResponseBody;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.setting.adapter.InsuranceOrderAdapter;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a member's insurance orders. The adapter calls back into cancelOrder and pay, setting
 * cancelPos or payPos first; a cancel reply finds its row by cancelPos, a pay reply by its order
 * id.
 */
public class InsuranceOrderActivity extends BaseActivity {
    @InjectView(R.id.rv_insurance_order)
    RecyclerView rvInsuranceOrder;
    @InjectView(R.id.tv_title_center)
    TextView tvTitle;
    @InjectView(R.id.refresh_insurance_order)
    PullToRefreshView refreshInsuranceOrder;
    /**
     * Built once and never reassigned; onCreate hands it to the adapter, and every change to it is
     * followed by notifyDataSetChanged.
     */
    private List<InsuranceOrderInfo> orderList = new ArrayList<>();
    private InsuranceOrderAdapter adapter;
    /**
     * Row index of the order being paid. The 10002 reply does not read it: the list may have been
     * refreshed in between, so the reply's own order is used.
     */
    public int payPos;
    /**
     * Index into orderList of the order being cancelled; the 10000 reply sets that row's status,
     * so it must still point at the same order when the reply arrives.
     */
    public int cancelPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_order);
        ButterKnife.inject(this);
        tvTitle.setText("保险订单");

        // Because canScrollVertically returns false, the RecyclerView never scrolls vertically by
        // itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvInsuranceOrder.setLayoutManager(layoutManager);
        adapter = new InsuranceOrderAdapter(this, orderList);
        rvInsuranceOrder.setAdapter(adapter);

        refreshInsuranceOrder.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // The 10001 reply appends to orderList, so clearing first keeps a pull-down from
                // listing every order twice.
                orderList.clear();
                getOrderList();
            }
        });

        // Loading more is turned off; if the footer listener ever fires, it only closes the
        // footer.
        refreshInsuranceOrder.setPullLoadEnable(false);
        refreshInsuranceOrder.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                refreshInsuranceOrder.onFooterRefreshComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the first load happens here, and the list is fetched
        // again whenever the screen comes back to the front, for example after
        // InsuranceBuyActivity closes.
        orderList.clear();
        getOrderList();
    }

    /**
     * Asks for all orders of the member given by DataHelper.getMemberId; the reply comes back to
     * requestHandler as code 10001.
     */
    private void getOrderList() {
        InsuranceOrderListRequestBean requestBean = new InsuranceOrderListRequestBean();
        RequestHeaderInfo headerInfo = new RequestHeaderInfo();
        headerInfo.setServiceName("getinsuranceorderlist");
        requestBean.setHeader(headerInfo);

        InsuranceOrderListRequestBean.Body body = new InsuranceOrderListRequestBean.Body(DataHelper.getMemberId(this));
        requestBean.setBody(body);
        new RequestService(this, requestHandler, "getInsuranceOrderList").getInsuranceOrderList(requestBean, 10001);
    }

    /**
     * Made with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the activity; each case must match the code passed to RequestService.
     */
    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001:
                    // The refresh header is closed before the body is read, whatever the reply
                    // holds.
                    refreshInsuranceOrder.onHeaderRefreshComplete();
                    InsuranceOrderListResponseBody listResponseBody = (InsuranceOrderListResponseBody) msg.obj;
                    List<InsuranceOrderInfo> infoList = listResponseBody.getInsuranceOrderList();
                    // A null or empty list adds nothing, and the adapter is still notified, so the
                    // cleared list shows as empty.
                    if (infoList != null && infoList.size() > 0) {
                        for (InsuranceOrderInfo insuranceOrderInfo : infoList) {
                            // drop the last three digits of the creation timestamp
                            String timeStamp = insuranceOrderInfo.getCreateOnTimeStamp();
                            // Needs at least three characters: a 13-character value such as
                            // 1234567890123 becomes 1234567890, and a shorter one makes substring
                            // throw.
                            timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
                            insuranceOrderInfo.setCreateOnTimeStamp(timeStamp);
                            // Every T becomes two spaces, so yyyy-MM-ddTHH:mm:ss shows as
                            // yyyy-MM-dd  HH:mm:ss; each of these three fields must be non-null.
                            insuranceOrderInfo.setCreateOn(insuranceOrderInfo.getCreateOn().replaceAll("T", "  "));
                            insuranceOrderInfo.setDtbOverpayTime(insuranceOrderInfo.getDtbOverpayTime().replaceAll("T", "  "));
                            insuranceOrderInfo.setDtbEndTime(insuranceOrderInfo.getDtbEndTime().replaceAll("T", "  "));
                            orderList.add(insuranceOrderInfo);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 10000:
                    // Only a successful cancel changes the list; status 10 falls outside 0 to 3,
                    // which InsuranceOrderDetailActivity shows as cancelled.
                    CancelOrderResponseBean.Body body = (CancelOrderResponseBean.Body) msg.obj;
                    if (body.isSuccess()) {
                        orderList.get(cancelPos).setOrderStatus(10);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 10002:
                    InsuranceOrderListResponseBody listResponse = (InsuranceOrderListResponseBody) msg.obj;
                    // The request named a single order, so only the first entry is read; a null or
                    // empty list here would throw.
                    InsuranceOrderInfo info = listResponse.getInsuranceOrderList().get(0);
                    int status = info.getOrderStatus();
                    // Status 0 means still unpaid, so the buy screen opens with that order's
                    // details; status 1 marks every row with the same order id as paid; any other
                    // status leaves the list as it is.
                    if (status == 0) {
                        startActivity(InsuranceBuyActivity.getStartIntent(InsuranceOrderActivity.this,
                                info.getInsuredPerson().getName(),
                                info.getInsurancePName(),
                                info.getOrderPrice(),
                                info.getOrderId()));
                    } else if (status == 1) {
                        for (InsuranceOrderInfo order : orderList) {
                            if (order.getOrderId().equals(info.getOrderId())) {
                                order.setOrderStatus(status);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * Sends a cancel for orderId; the reply arrives as code 10000 and is applied to the row at
     * cancelPos, not looked up by id.
     */
    public void cancelOrder(String orderId) {
        CancelOrderRequestBean requestBean = new CancelOrderRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("cancleinsuranceorder");

        CancelOrderRequestBean.Body body = new CancelOrderRequestBean.Body();
        body.setOrderId(orderId);
        requestBean.setHeader(header);
        requestBean.setBody(body);
        new RequestService(InsuranceOrderActivity.this, requestHandler, "cancelInsuranceOrder").cancelInsuranceOrder(requestBean, 10000);
    }

    /**
     * Does not pay by itself: it re-fetches just this order through the same list service, and
     * code 10002 tells the handler to act on the fresh status.
     */
    public void pay(String orderId) {
        InsuranceOrderListRequestBean requestBean = new InsuranceOrderListRequestBean();
        RequestHeaderInfo headerInfo = new RequestHeaderInfo();
        headerInfo.setServiceName("getinsuranceorderlist");
        requestBean.setHeader(headerInfo);

        InsuranceOrderListRequestBean.Body body = new InsuranceOrderListRequestBean.Body(DataHelper.getMemberId(this), orderId);
        requestBean.setBody(body);
        new RequestService(this, requestHandler, "getInsuranceOrderList").getInsuranceOrderList(requestBean, 10002);
    }

    /**
     * Bound to the title's back arrow; closes the screen.
     */
    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }
}
