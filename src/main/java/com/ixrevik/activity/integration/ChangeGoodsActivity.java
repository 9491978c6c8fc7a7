/*
 * Shows one points-mall item, prefills the shipping address, lets the user pick province, city and
 * district on a three-wheel dialog, and submits an exchange request. onCreate reads the item id,
 * parses the bundled region JSON into provinceList, wires the clicks and calls loadData. Replies
 * come back through mHandler and are dispatched by msg.what: 10001 fills the item views and then
 * requests the address, 10002 fills the address, and 10003 reports the exchange result. proVince,
 * cityName and district are what gets submitted, set either by setAddress or by the dialog's
 * confirm from the pending strPro, strCity and strTown.
 */
package com.ixrevik.activity.integration;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.Address;
import com.ixrevik.bean.City;
import com.ixrevik.bean.CityData;
import com.ixrevik.bean.DataAddress;
import com.ixrevik.bean.ExchangeMall;
import com.ixrevik.bean.LocationInfo;
import com.ixrevik.bean.MallDatail;
import com.ixrevik.bean.Province;
import com.ixrevik.bean.ReqAddress;
import com.ixrevik.bean.ReqExchangMall;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqMallDatail;
import com.ixrevik.bean.Town;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.PickView;
import com.ixrevik.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换商品
 */
public class ChangeGoodsActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.iv_goods_photo)
    ImageView mIvGoodsPhoto;
    @InjectView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @InjectView(R.id.tv_goods_needpoint)
    TextView mTvNeedPoint;
    @InjectView(R.id.tv_goods_introduction)
    TextView mTvIntroduction;
    @InjectView(R.id.et_change_receiver)
    EditText mEtReceiver;//收件人
    @InjectView(R.id.et_change_phone)
    EditText mEtReceiverPhone;//收件人电话
    @InjectView(R.id.tv_select_city)
    TextView mTvSelectCity;//选择省市
    @InjectView(R.id.et_change_address)
    EditText mEtAddress;//详细地址
    @InjectView(R.id.llSure)
    LinearLayout mLlSuer;//确认兑换

    /**
     * Taken from the "mallid" intent extra and sent unchanged in both the detail and the exchange
     * requests. It is null if the extra is absent.
     */
    private String mallid;
    /**
     * Pending dialog selection, updated as the wheels move. The picker opens on the first province
     * without resetting these, so confirming before any wheel moves commits whatever values they
     * already hold.
     */
    private String strPro = "北京市";
    private String strCity = "北京市";
    private String strTown = "全市";
    /**
     * Written only by the dialog's confirm, taken from the value of the list entry whose text
     * matches the selection.
     */
    private String proId = "110000";
    private String cityId = "110101";
    private String townId = "0";
    /**
     * Values that exchangeMall checks and sends. They stay "" until setAddress or a confirm fills
     * them, and submission is refused while any of them is "".
     */
    private String proVince = "";
    private String cityName = "";
    private String district = "";

    /**
     * provinceList holds the whole region tree, parsed once. cityList and townList hold the
     * children of the currently chosen province and city. The wheel listeners rebuild them, and
     * confirm reads them to resolve ids.
     */
    private List<Province> provinceList;
    private ArrayList<Province> provinces;
    private List<City> cityList;
    private List<Town> townList;
    private LocationInfo cityData;
    /**
     * Replaced each time the picker opens.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_goods);
        ButterKnife.inject(this);

        mallid = getIntent().getStringExtra("mallid");
        ButterKnife.inject(this);

        provinceList = new ArrayList<Province>();
        cityList = new ArrayList<City>();
        townList = new ArrayList<Town>();
        cityData = new LocationInfo();
        provinces = new ArrayList<Province>();
        Gson gson = new Gson();
        // A TypeToken is needed because Gson cannot recover the generic element type from
        // ArrayList.class. This replaces the list created just above.
        provinces = gson.fromJson(CityData.GetCityList(),
                new TypeToken<ArrayList<Province>>() {
                }.getType());
        provinceList.addAll(provinces);

        // Must come after inject because it dereferences injected fields. loadData starts the
        // detail-then-address request chain.
        initListener();
        loadData();
    }

    /**
     * 获取商品详情
     */
    private void loadData() {
        // Wraps a header naming the "malldetail" service and a body carrying team, member and item
        // ids. The reply is expected in mHandler as case 10001.
        ReqMallDatail bean = new ReqMallDatail();
        ReqHeader header = new ReqHeader();
        MallDatail body = new MallDatail();
        header.setServicename("malldetail");
        body.setTeamid(DataHelper.getTeamId(this));
        body.setMemberId(DataHelper.getMemberId(this));
        body.setMallid(mallid);
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getMallDatail(bean);
    }

    /**
     * 处理商品信息
     */
    private void dealData(MallDatail data) {
        // Assumes getPointsMall() is non-null. The points label prefix depends on the static
        // ConvertAreaActivity.isPlayers flag at the moment the reply arrives.
        ImageUtils.displayUserImage(data.getPointsMall().getPicture(), mIvGoodsPhoto);
        if(ConvertAreaActivity.isPlayers){
            mTvNeedPoint.setText("球员贝：" + data.getPointsMall().getNeedPoints());
        }else{
            mTvNeedPoint.setText("部落贝：" + data.getPointsMall().getNeedPoints());
        }
        mTvGoodsName.setText(data.getPointsMall().getName());

        // The address is requested only after the item details arrive, so if case 10001 never
        // fires, the address fields stay empty.
        loadAddress();
    }

    /**
     * 获取地址信息
     */
    private void loadAddress() {
        ReqAddress bean = new ReqAddress();
        ReqHeader header = new ReqHeader();
        header.setServicename("getUserAddress");
        Address body = new Address();
        body.setMemberId(DataHelper.getMemberId(this));
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getAddress(bean);
    }

    /**
     * 显示收件地址
     */
    private void setAddress(DataAddress dataAddress) {
        // Assumes getUserAddress() is non-null. The region label joins the three parts with no
        // separator, unlike confirm, which inserts spaces.
        mEtReceiver.setText(dataAddress.getUserAddress().getAddName());
        mEtReceiverPhone.setText(dataAddress.getUserAddress().getAddPhone());
        mTvSelectCity.setText(dataAddress.getUserAddress().getProVince() + dataAddress.getUserAddress().getCityName() + dataAddress.getUserAddress().getDistrict());
        mEtAddress.setText(dataAddress.getUserAddress().getAddResses());

        // Copying the parts here lets the user submit a stored address without ever opening the
        // picker.
        proVince = dataAddress.getUserAddress().getProVince();
        cityName = dataAddress.getUserAddress().getCityName();
        district = dataAddress.getUserAddress().getDistrict();
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread constructing the
     * activity, which is the main thread. That makes view updates in handleMessage run on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 10001:
                    MallDatail data = (MallDatail) msg.obj;
                    dealData(data);
                    break;
                case 10002:
                    DataAddress address = (DataAddress) msg.obj;
                    setAddress(address);
                    break;
                case 10003:
                    ExchangeMall mall = (ExchangeMall) msg.obj;
                    // Only "1" counts as success and closes the screen. Any other value keeps the
                    // form open for another try, and a null value would throw here.
                    if(mall.getIsValid().equals("1")){
                        ToastUtil.show(ChangeGoodsActivity.this,"兑换成功！");
                        finish();
                    }else{
                        ToastUtil.show(ChangeGoodsActivity.this, "兑换失败！");
                    }
                    break;
            }
        }
    };

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mTvSelectCity.setOnClickListener(this);
        mLlSuer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Catching here means a failure while building the picker, such as empty region data,
            // is logged instead of crashing the screen.
            case R.id.tv_select_city:
                try {
                    dialogShow();
                } catch (Exception e) {
                    Log.e("城市选择----", e.toString());
                }
                break;
            case R.id.llSure:
                exchangeMall();
                break;
        }
    }

    private void exchangeMall() {
        ReqExchangMall bean = new ReqExchangMall();
        ReqHeader header = new ReqHeader();
        ExchangeMall body = new ExchangeMall();
        header.setServicename("exchangemall");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamid(DataHelper.getTeamId(this));
        body.setMallid(mallid);
        // The exchange count is fixed at one item per request.
        body.setExChangeCount("1");

        // Checks run in order (province, city, district, detail address, receiver, phone), and
        // only the first failure shows a toast; nothing is sent. Example: picking a city with no
        // towns makes confirm store "" as district, so submission stops at the district check even
        // if every text field is filled.
        if (proVince.equals("")) {
            ToastUtil.show(ChangeGoodsActivity.this, "请选择省份");
        } else if (cityName.equals("")) {
            ToastUtil.show(ChangeGoodsActivity.this, "请选择城市");
        } else if (district.equals("")) {
            ToastUtil.show(ChangeGoodsActivity.this, "请选择地区");
        } else if (mEtAddress.getText().toString().equals("")) {
            ToastUtil.show(ChangeGoodsActivity.this, "请填写详细收件地址");
        } else if(mEtReceiver.getText().toString().equals("")){
            ToastUtil.show(ChangeGoodsActivity.this, "收件人不能为空！");
        } else if(mEtReceiverPhone.getText().toString().equals("")){
            ToastUtil.show(ChangeGoodsActivity.this, "手机号码不能为空！");
        } else {
            // The phone field is only checked for being non-empty, not for its format.
            body.setAddPhone(mEtReceiverPhone.getText().toString());
            body.setAddName(mEtReceiver.getText().toString());
            body.setProVince(proVince);
            body.setCityName(cityName);
            body.setDistrict(district);
            body.setAddResses(mEtAddress.getText().toString());
            bean.setHeader(header);
            bean.setBody(body);
            new RequestRev(this, mHandler).exchangeMall(bean);
        }
    }

    /**
     * 选择城市弹框
     */
    private void dialogShow() {
        // The whole dialog and its listeners are rebuilt on every open.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_city, null);
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        final PickView mPvPrivence = (PickView) view.findViewById(R.id.privence);
        final PickView mPvCity = (PickView) view.findViewById(R.id.city);
        final PickView mPvTown = (PickView) view.findViewById(R.id.town);

        // Window attributes and content are applied after show(), because AlertDialog installs its
        // own layout when first shown and would replace content set earlier.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha((float) 0.85);
        mTvSure.setAlpha((float) 0.85);
        dialog.show();

        // These string lists back the three wheels. They are final so the listeners can capture
        // them, and they are mutated in place, then handed to setData again.
        final List<String> priv = new ArrayList<String>();
        final List<String> city = new ArrayList<String>();
        final List<String> town = new ArrayList<String>();

        for (int i = 0; i < provinceList.size(); i++) {
            priv.add(provinceList.get(i).getText());
        }

        // The wheels always open on the first province and its first city's towns. An empty
        // provinceList, or a first province with no cities, throws here, and onClick catches that
        // exception.
        cityList.clear();
        cityList.addAll(provinceList.get(0).getChildren());
        townList.clear();
        townList.addAll(provinceList.get(0).getChildren().get(0).getChildren());
        for (int j = 0; j < provinceList.get(0).getChildren().size(); j++) {
            city.add(provinceList.get(0).getChildren().get(j).getText());
        }

        for (int k = 0; k < provinceList.get(0).getChildren().get(0).getChildren().size(); k++) {
            town.add(provinceList.get(0).getChildren().get(0).getChildren().get(k).getText());
        }

        mPvPrivence.setData(priv);
        mPvPrivence.setSelected(0);
        mPvCity.setData(city);
        mPvCity.setSelected(0);
        mPvTown.setData(town);
        mPvTown.setSelected(0);
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Example: a 1080 px wide screen gives 1080 / 1.05 ≈ 1028.57, truncated to 1028 px.
        lp.width = (int) (dm.widthPixels / 1.05);
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);

        mPvPrivence.setOnSelectListener(new PickView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // cityList gets the children of every province whose text matches, and the town
                // wheel is filled from the first city of that list.
                strPro = text;
                cityList.clear();
                townList.clear();
                city.clear();
                town.clear();

                for (int i = 0; i < provinceList.size(); i++) {
                    if (provinceList.get(i).getText().equals(strPro)) {
                        cityList.addAll(provinceList.get(i).getChildren());
                    }
                }
                for (int k = 0; k < cityList.size(); k++) {
                    city.add(cityList.get(k).getText());
                }

                if (cityList.size() > 0) {
                    for (int p = 0; p < cityList.size(); p++) {
                        if (cityList.get(p).getText().equals(city.get(0))) {
                            if (cityList.get(p).getChildren() != null && !cityList.get(p).getChildren().equals("")) {
                                townList.addAll(cityList.get(p).getChildren());
                            }
                        }
                    }

                    if (townList.size() > 0) {
                        for (int m = 0; m < townList.size(); m++) {
                            town.add(townList.get(m).getText());
                        }
                    }
                }

                mPvCity.setData(city);
                mPvCity.setSelected(0);
                mPvTown.setData(town);
                mPvTown.setSelected(0);
                // city.get(0) throws if the chosen province has no cities. strTown is reset to the
                // first town of the new list, or "" when there is none.
                strCity = city.get(0);
                strTown = town.size() > 0 ? town.get(0) : "";
            }
        });

        mPvCity.setOnSelectListener(new PickView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // townList and the town wheel are rebuilt only when a city in cityList matches
                // this text.
                strCity = text;
                if (cityList.size() > 0) {
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cityList.get(i).getText().equals(strCity)) {
                            townList.clear();
                            town.clear();
                            if (cityList.get(i).getChildren() != null && !cityList.get(i).getChildren().equals("")) {
                                townList.addAll(cityList.get(i).getChildren());
                            }
                        }
                    }

                    for (int k = 0; k < townList.size(); k++) {
                        town.add(townList.get(k).getText());
                    }
                }

                // An empty town list gets a single "" entry so the wheel has something to show. In
                // that case strTown is cleared.
                if (town.size() > 0) {
                    strTown = town.get(0);
                } else {
                    town.add("");
                    strTown = "";
                }

                mPvTown.setData(town);
                mPvTown.setSelected(0);
            }
        });

        mPvTown.setOnSelectListener(new PickView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Only the name is stored here; the town id is resolved at confirm.
                strTown = text;
            }
        });

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the pending names into the submit fields and the label, then resolves ids
                // by matching names against the current lists.
                proVince = strPro;
                cityName = strCity;
                district = strTown;
                mTvSelectCity.setText(strPro + "  " + strCity + "   " + strTown);
                if (priv.size() > 0) {
                    // Indexing provinceList by priv's size works because priv was built one-to-one
                    // from provinceList.
                    for (int k = 0; k < priv.size(); k++) {
                        if (strPro.equals(provinceList.get(k).getText())) {
                            proId = provinceList.get(k).getValue();
                        }
                    }
                }
                if (city.size() > 0) {
                    // No break, so if two cities share a name, the last one's value wins.
                    for (int n = 0; n < cityList.size(); n++) {
                        if (strCity.equals(cityList.get(n).getText())) {
                            cityId = cityList.get(n).getValue();
                        }
                    }
                }
                if (town.size() > 0) {
                    // Each miss resets townId to "" until a match breaks the loop. Example: towns
                    // [A, B] with B chosen gives "" then B's value. If townList is empty, the loop
                    // does not run and townId keeps its previous value.
                    for (int m = 0; m < townList.size(); m++) {
                        if (strTown.equals(townList.get(m).getText())) {
                            townId = townList.get(m).getValue();
                            break;
                        } else {
                            townId = "";
                        }
                    }
                }
                dialog.dismiss();
            }
        });

        // Cancel leaves the submit fields untouched, but strPro, strCity and strTown keep whatever
        // the wheels set before cancelling.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
