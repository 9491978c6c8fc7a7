/*
 * Shows an insurance product page where the user picks a plan and a relationship from bottom
 * popups, fills in policy holder and insured person details, and submits an order. onCreate binds
 * views, builds the fixed relationship list and its popup, then asks RequestService for the
 * product list. Replies return through requestHandler under the what codes 10000 (products, which
 * fill schemeList and build the plan popup) and 10001 (the order result). Popup picks set
 * schemeId, schemeName, schemePrice and relationId, which the buy button checks and sends; a
 * successful order opens InsuranceBuyActivity with these values. Scrolling shows or hides a
 * floating copy of the action icons.
 */
package com.ixrevik.update.setting;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.update.bean.InsuranceCreateOrderRequestBean;
import com.ixrevik.update.bean.InsuranceCreateOrderRequestBody;
import com.ixrevik.update.bean.InsuranceCreateOrderResponseBean;
import com.ixrevik.update.bean.InsuranceProductInfo;
import com.ixrevik.update.bean.InsuranceProductRequestBean;
import com.ixrevik.update.bean.InsuranceProductResponseBean;
import com.ixrevik.update.bean.RelationInfo;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.setting.adapter.RelationAdapter;
import com.ixrevik.update.setting.adapter.SchemeAdapter;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.update.utils.Tools;
import com.ixrevik.update.view.ObservableScrollView;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.WrapContentHeightViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @description 保险Activity
 */
public class InsuranceActivity extends BaseActivity implements PlatformActionListener,
        ObservableScrollView.ScrollViewListener {

    @InjectView(R.id.iv_title_right)
    ImageView ivShare;
    @InjectView(R.id.vp_insurance)
    WrapContentHeightViewPager vpInsurance;
    @InjectView(R.id.ll_banner_group)
    LinearLayout llBannerGroup;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_id_num)
    EditText etIdNum;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_email)
    EditText etEmail;
    @InjectView(R.id.tv_choose_scheme)
    TextView tvChooseScheme;
    @InjectView(R.id.tv_start_time)
    TextView tvStartTime;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Bottom share sheet built in initView. Its cancel button closes it, and so do all three
     * platform share callbacks.
     */
    private ShareDialog shareDialog;
    @InjectView(R.id.tv_title_center)
    TextView tvTitle;
    @InjectView(R.id.et_policy_holder_name)
    EditText etPolicyHolderName;
    @InjectView(R.id.et_policy_holder_id_num)
    EditText etPolicyHolderIdNum;
    @InjectView(R.id.et_policy_holder_phone)
    EditText etPolicyHolderPhone;
    @InjectView(R.id.tv_relation)
    TextView tvRelation;
    @InjectView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Plan picker. It stays null until the product list arrives, so a tap on ll_scheme before then
     * does nothing.
     */
    private PopupWindow popScheme;
    /**
     * Relationship picker. It is built in onCreate before any click can arrive.
     */
    private PopupWindow popRelation;
    @InjectView(R.id.ll_action)
    LinearLayout llAction;
    @InjectView(R.id.sv_insurance)
    ObservableScrollView svInsurance;
    @InjectView(R.id.ll_hover)
    LinearLayout llHover;


    /**
     * Progress indicator that initDialog creates anew for each order submission. The 10001 handler
     * case closes it.
     */
    private DialogView progressDialog;
    /**
     * Products received from the server. The scheme adapter shows this same list, so item
     * positions index it directly.
     */
    List<InsuranceProductInfo> schemeList = new ArrayList<>();
    /**
     * -1 means no plan has been chosen. The buy button refuses to submit while this value is
     * negative.
     */
    private int schemeId = -1;
    private String schemeName;
    /**
     * Computed price of the chosen plan. It is sent as the order amount and passed on to the
     * purchase screen.
     */
    private double schemePrice;
    /**
     * Insured person's name, captured during buy validation and read later when the order reply
     * arrives.
     */
    private String personName;
    private List<RelationInfo> relationList = new ArrayList<>();
    /**
     * Relationship code of the chosen entry, as sent in the order. It stays -1 until an entry is
     * picked.
     */
    private int relationId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject so that the ids can be found, and
        // inject must come before initView, which uses the bound fields. The relation popup is
        // built synchronously here, while the plan popup waits for the product request started
        // last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        ButterKnife.inject(this);
        initView();
        initRelationData();
        getInsuranceProduct();
    }

    /**
     * Created during construction with the no-argument Handler constructor, so it runs on the
     * activity's main thread and the cases below may touch views directly. The what codes match
     * those passed to RequestService in this class: 10000 for products and 10001 for order
     * creation. Case 0 only closes the progress dialog.
     */
    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;

                // Products are appended to schemeList without clearing it first, and a new popup
                // is built each time. A second reply would therefore list every product received
                // so far.
                case 10000:
                    InsuranceProductResponseBean.Body body = (InsuranceProductResponseBean.Body) msg.obj;
                    List<InsuranceProductInfo> productList = body.getProductList();
                    for (InsuranceProductInfo info : productList) {
                        schemeList.add(info);
                    }
                    initSchemePop();
                    break;
                case 10001:
                    // The progress dialog is shown for order creation, so it is closed before
                    // either outcome is handled.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    InsuranceCreateOrderResponseBean.Body orderBody = (InsuranceCreateOrderResponseBean.Body) msg.obj;
                    boolean success = orderBody.getIsSuccess();
                    if (success) {
                        String orderId = orderBody.getInsOrderId();
                        // personName, schemeName and schemePrice still hold the values from the
                        // buy click that sent this order, unless a popup pick or another buy click
                        // has changed them since.
                        startActivity(InsuranceBuyActivity.getStartIntent(InsuranceActivity.this, personName, schemeName, schemePrice, orderId));
                    } else {
                        ToastUtil.show(InsuranceActivity.this, orderBody.getMessage());

                    }
                    break;
                default:
                    break;

            }
        }
    };


    private void getInsuranceProduct() {
        // This is a header-only request: only the service name is set and no body is attached. The
        // 10000 passed below is the what code whose handler case reads the product list.
        InsuranceProductRequestBean requestBean = new InsuranceProductRequestBean();
        final RequestHeaderInfo headerBean = new RequestHeaderInfo();
        headerBean.setServiceName("getinsuranceproduct");
        requestBean.setHeader(headerBean);
        new RequestService(this, requestHandler, "getInsuranceProduct").getInsuranceProduct(requestBean, 10000);
    }


    private void initView() {
        // Sets the title, hides the share icon, wires the date fill-in to edits of the insured
        // name, and sets up the share sheet and the scroll listener.
        tvTitle.setText("保险详情");
        ivShare.setVisibility(View.GONE);
        ivShare.setImageResource(R.mipmap.share_adver);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every change to the insured name, including clearing it and the auto-fill
            // from the relation popup. Both dates are recomputed from the current clock each time.
            @Override
            public void afterTextChanged(Editable editable) {

                //        获取明天日期
                String tomorrow = Tools.getOldDate(1);
                tvStartTime.setText(tomorrow);
        //        获取一个月后的时间并格式化
                Calendar ca = Calendar.getInstance();
                ca.setTime(new Date());
                // Calendar clamps the day when the next month is shorter. From the 31st of a month
                // followed by a 30-day month, the end date becomes the 30th.
                ca.add(Calendar.MONTH, 1);
                Date nextMonth = ca.getTime();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String endTime = format.format(nextMonth);
                tvEndTime.setText(endTime);
            }
        });
        // Cancel closes the sheet, and the other three buttons hand off to the share_ methods. Ids
        // not listed here are ignored.
        shareDialog = new ShareDialog(this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View v) {
                switch (v.getId()) {
                    case R.id.cancel_exit:
                        shareDialog.dismiss();
                        break;
                    case R.id.wechat:
                        share_weChat();
                        break;
                    case R.id.wechat_circle:
                        share_weChatCircle();
                        break;
                    case R.id.qqFriend:
                        share_QQ();
                        break;
                }
            }
        }, true);
        // The activity itself receives scroll events, so onScrollChanged can toggle the floating
        // bar.
        svInsurance.setScrollViewListener(this);
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
//        判断Action窗口距离屏幕顶部距离，如果“小于等于”状态栏高度，显示浮框
        int[] location = new int[2];
        // getLocationOnScreen gives coordinates relative to the whole screen, so the bar's top can
        // be compared with the status bar's height. With a 72 px status bar, y = 72 shows llHover
        // and y = 73 hides it. The check and both logs run on every scroll step.
        llAction.getLocationOnScreen(location);
        int xPosition = location[0];
        int yPosition = location[1];
        Log.d("onScrollChanged", "yPosition:" + yPosition);
        int statusBarHeight = getStatusBarHeight();
        Log.d("onScrollChanged", "statusBarHeight:" + statusBarHeight);
        if (yPosition <= statusBarHeight) {
            llHover.setVisibility(View.VISIBLE);
        } else {
            llHover.setVisibility(View.GONE);

        }
    }

    /**
     * @return int mStatusBarHeight
     * @Title: getStatusBarHeight
     * @Description: 获取屏幕状态栏高度
     */
    public int getStatusBarHeight() {
        // The value stays 0 when the platform's status_bar_height dimen is not found. The hover
        // bar then appears only once llAction's top is at or above the screen's top edge.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void share_weChatCircle() {
    }

    private void share_QQ() {
    }

    private void share_weChat() {
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Platform share callbacks. Success, error and cancel all just close the sheet, with no
        // message to the user.
        shareDialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareDialog.dismiss();

    }

    @Override
    public void onCancel(Platform platform, int i) {
        shareDialog.dismiss();
    }

    private void initRelationData() {
        // Builds the fixed relationship choices. The ids are the codes sent as the insured-person
        // relationship and are not contiguous (the last is 8), so the picker reads getId() instead
        // of using the position. The popup is built right after, because its adapter shows this
        // list.
        RelationInfo relationInfo = new RelationInfo(0, "本人");
        relationList.add(relationInfo);
        RelationInfo relationInfo1 = new RelationInfo(1, "配偶");
        relationList.add(relationInfo1);
        RelationInfo relationInfo2 = new RelationInfo(2, "父母");
        relationList.add(relationInfo2);
        RelationInfo relationInfo3 = new RelationInfo(3, "子女");
        relationList.add(relationInfo3);
        RelationInfo relationInfo4 = new RelationInfo(8, "其他被监护人");
        relationList.add(relationInfo4);
        initRelationPop();
    }

    /**
     * A single handler serves all thirteen clickable views and chooses the action by id. hideInput
     * runs before the switch, so the keyboard closes on any of these taps.
     */
    @OnClick({R.id.iv_title_left, R.id.iv_title_right, R.id.iv_important_notification, R.id.iv_claims_guidelines,
            R.id.iv_common_problem, R.id.iv_order_query, R.id.ll_relation, R.id.ll_scheme, R.id.tv_buy,
            R.id.iv_hover1, R.id.iv_hover2, R.id.iv_hover3, R.id.iv_hover4})
    public void onViewClicked(View view) {
        hideInput();
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                displayBottomDialog(shareDialog);
                break;
            case R.id.iv_important_notification:
                startActivity(ImportantNotificationActivity.getStartIntent(InsuranceActivity.this, "重要告知", "ImportantNotification.txt"));
                break;
            case R.id.iv_claims_guidelines:
                startActivity(ImportantNotificationActivity.getStartIntent(InsuranceActivity.this, "理赔指引", "ClaimsGuidelines.txt"));
                break;
            case R.id.iv_common_problem:
                startActivity(ImportantNotificationActivity.getStartIntent(InsuranceActivity.this, "常见问题", "CommonProblem.txt"));
                break;
            case R.id.iv_order_query:
                startActivity(new Intent(this, InsuranceOrderActivity.class));
                break;
            case R.id.ll_relation:
                // Both pickers are null-checked because the plan popup exists only after products
                // arrive. The darkening from makeWindowDark is undone by each popup's dismiss
                // listener.
                if (popRelation != null) {
                    makeWindowDark();
                    popRelation.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.ll_scheme:
                if (popScheme != null) {
                    makeWindowDark();
                    popScheme.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tv_buy:
                // Validation runs field by field: policy holder first, then relationship, insured
                // person, email and plan. The first failure shows a toast and breaks, so later
                // fields go unchecked and nothing is sent. For a malformed ID or phone number, the
                // text is selected and focused for retyping.
                if (TextUtils.isEmpty(etPolicyHolderName.getText().toString())) {
                    ToastUtil.show(this, "请输入投保人的姓名");
                    break;
                }
                String holderName = etPolicyHolderName.getText().toString();
                if (TextUtils.isEmpty(etPolicyHolderIdNum.getText().toString())) {
                    ToastUtil.show(this, "请输入投保人的身份证号");
                    break;
                }
                if (!Tools.isIDCard(etPolicyHolderIdNum.getText().toString())) {
                    ToastUtil.show(this, "请输入正确的投保人的身份证号");
                    Selection.selectAll(etPolicyHolderIdNum.getText());
                    etPolicyHolderIdNum.requestFocus();
                    break;
                }
                String holderIdNum = etPolicyHolderIdNum.getText().toString();
                if (TextUtils.isEmpty(etPolicyHolderPhone.getText().toString())) {
                    ToastUtil.show(this, "请输入投保人的手机号");
                    break;
                }
                if (!Tools.isMobile(etPolicyHolderPhone.getText().toString())) {
                    ToastUtil.show(this, "请输入正确的投保人手机号码");
                    Selection.selectAll(etPolicyHolderPhone.getText());
                    etPolicyHolderPhone.requestFocus();
                    break;
                }
                String holderPhone = etPolicyHolderPhone.getText().toString();
                if (relationId < 0) {
                    ToastUtil.show(this, "请选与投保人关系");
                    break;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.show(this, "请输入被保人的姓名");
                    break;
                }
                // Stored in a field rather than a local because the 10001 reply reads it. It is
                // set even when a later check fails, and the next buy click overwrites it.
                personName = etName.getText().toString();
                if (TextUtils.isEmpty(etIdNum.getText().toString())) {
                    ToastUtil.show(this, "请输入被保人的身份证号");
                    break;
                }
                if (!Tools.isIDCard(etIdNum.getText().toString())) {
                    ToastUtil.show(this, "请输入正确的被保人的身份证号");
                    Selection.selectAll(etIdNum.getText());
                    etIdNum.requestFocus();
                    break;
                }
                String idNum = etIdNum.getText().toString();
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show(this, "请输入被保人的手机号");
                    break;
                }
                if (!Tools.isMobile(etPhone.getText().toString())) {
                    ToastUtil.show(this, "请输入正确的被保人手机号码");
                    Selection.selectAll(etPhone.getText());
                    etPhone.requestFocus();
                    break;
                }
                String phone = etPhone.getText().toString();
                // Email is only checked for emptiness; no format test is applied.
                if (TextUtils.isEmpty(etEmail.getText().toString())) {
                    ToastUtil.show(this, "请输入邮箱");
                    break;
                }
                String email = etEmail.getText().toString();
                if (schemeId < 0) {
                    ToastUtil.show(this, "请选择您的方案");
                    break;
                }
                // The dialog is shown before the request starts and closed in the 10001 handler
                // case.
                initDialog("正在生成订单...");

                InsuranceCreateOrderRequestBean requestBean = new InsuranceCreateOrderRequestBean();
                RequestHeaderInfo requestHeader = new RequestHeaderInfo();
                requestHeader.setServiceName("createinsuranceorder");
                requestBean.setHeader(requestHeader);
                InsuranceCreateOrderRequestBody requestBody = new InsuranceCreateOrderRequestBody();
                requestBody.setMemberId(DataHelper.getMemberId(this));
                requestBody.setTeamId(DataHelper.getTeamId(this));
                // The double is sent as text, e.g. 50.0 becomes "50.0".
                requestBody.setOrderAmount(String.valueOf(schemePrice));
                requestBody.setInsuranceProductId(schemeId);
                requestBody.setPolicyHolderName(holderName);
                requestBody.setPolicyHolderIdNumber(holderIdNum);
                requestBody.setPolicyHolderMobileNumber(holderPhone);
                requestBody.setInsuredPersonRelationShip(relationId);
                requestBody.setInsuredPersonName(personName);
                requestBody.setInsuredPersonIdNumber(idNum);
                requestBody.setInsuredPersonMobileNumber(phone);
                requestBody.setInsuredPersonEmail(email);
                requestBean.setBody(requestBody);
                // The 10001 what code selects the order-result case in requestHandler.
                new RequestService(InsuranceActivity.this, requestHandler, "createInsuranceOrder").createInsuranceOrder(requestBean, 10001);
                break;
            case R.id.iv_hover1:
                startActivity(ImportantNotificationActivity.getStartIntent(InsuranceActivity.this, "重要告知", "ImportantNotification.txt"));
                break;
            case R.id.iv_hover2:
                startActivity(ImportantNotificationActivity.getStartIntent(InsuranceActivity.this, "理赔指引", "ClaimsGuidelines.txt"));
                break;
            case R.id.iv_hover3:
                startActivity(ImportantNotificationActivity.getStartIntent(InsuranceActivity.this, "常见问题", "CommonProblem.txt"));
                break;
            case R.id.iv_hover4:
                startActivity(new Intent(this, InsuranceOrderActivity.class));
                break;
        }
    }

    private void initDialog(String tips) {
        // A new dialog is created on each call and replaces the field, so the handler closes the
        // latest one. Touching outside cancels it.
        progressDialog = new DialogView(this);
        progressDialog.show();
        progressDialog.setMessage(tips);
        progressDialog.setCanceledOnTouchOutside(true);
    }

    private void initSchemePop() {
        // Builds the plan picker over schemeList at a third of the screen height. Choosing an item
        // records the plan and its price and closes the popup, and any dismissal restores the
        // window.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_scheme, null);
        int screenHeight = getScreenHeight();
        popScheme = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 3, true);
        popScheme.setFocusable(true);
        popScheme.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popScheme.setBackgroundDrawable(new ColorDrawable());
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        RecyclerView rv_scheme = (RecyclerView) view.findViewById(R.id.rv_scheme);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_scheme.setLayoutManager(layoutManager);
        SchemeAdapter schemeAdapter = new SchemeAdapter(this, schemeList);
        rv_scheme.setAdapter(schemeAdapter);
        schemeAdapter.setOnItemClickListener(new SchemeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes schemeList directly, since the adapter was given this same
                // list.
                schemeId = schemeList.get(position).getpId();
                schemeName = schemeList.get(position).getpName();
                tvChooseScheme.setText(schemeName);
                double amount = schemeList.get(position).getpAmount();
                double rateBase = schemeList.get(position).getpRateBase();
                // Only the first rate entry is used, so each product needs at least one.
                double rate = schemeList.get(position).getpRateList().get(0).getrRate();
                // Price = insured amount / rate base × rate. Amount 100000, base 1000 and rate 0.5
                // give 50.0, shown as ¥50.0元 through Double's string form.
                schemePrice = amount / rateBase * rate;
                tvPrice.setText("¥" + schemePrice + "元");
                popScheme.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popScheme.dismiss();
            }
        });
        // Every way of closing the popup (an item pick, cancel, or an outside touch) undoes the
        // darkening applied in onViewClicked.
        popScheme.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }
        });
    }

    private void initRelationPop() {
        // Uses the same layout as the plan picker, including its cancel and list ids. This popup
        // is a quarter of the screen high and backed by relationList.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_scheme, null);
        int screenHeight = getScreenHeight();
        popRelation = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 4, true);
        popRelation.setFocusable(true);
        popRelation.setOutsideTouchable(true);
        popRelation.setBackgroundDrawable(new ColorDrawable());
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        RecyclerView rv_relation = (RecyclerView) view.findViewById(R.id.rv_scheme);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_relation.setLayoutManager(layoutManager);
        RelationAdapter relationAdapter = new RelationAdapter(this, relationList);
        rv_relation.setAdapter(relationAdapter);
        relationAdapter.setOnItemClickListener(new RelationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RelationInfo relationInfo = relationList.get(position);
                relationId = relationInfo.getId();
                tvRelation.setText(relationInfo.getName());
                // Position 0 is the self entry (本人). Picking it copies each non-empty policy
                // holder field into the matching insured field, but only where that field is still
                // empty, so typed values are kept. Filling etName this way also fires its watcher,
                // which sets the dates.
                if (position == 0) {
                    String policyHolderName = etPolicyHolderName.getText().toString();
                    String policyHolderIdNum = etPolicyHolderIdNum.getText().toString();
                    String policyHolderPhone = etPolicyHolderPhone.getText().toString();
                    if (!TextUtils.isEmpty(policyHolderName) && etName.getText().toString().isEmpty()) {
                        etName.setText(policyHolderName);
                    }
                    if (!TextUtils.isEmpty(policyHolderIdNum) && etIdNum.getText().toString().isEmpty()) {
                        etIdNum.setText(policyHolderIdNum);
                    }
                    if (!TextUtils.isEmpty(policyHolderPhone) && etPhone.getText().toString().isEmpty()) {
                        etPhone.setText(policyHolderPhone);
                    }
                }
                popRelation.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popRelation.dismiss();
            }
        });
        popRelation.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }
        });
    }
}
