/*
 * Screen for creating a team: the user types a name, picks a province, city and town from three
 * linked wheels in a bottom dialog, and submits. onCreate parses the region tree from CityData's
 * JSON into provinceList. Tapping the region label saves the current selection, resets it to
 * defaults and opens dialogShow; there, Confirm resolves the chosen names to IDs and Cancel
 * restores the saved values. uploadData checks the name and sends the request through RequestRev
 * with mHandler. When a Team result arrives, dealData stores the new team's IDs and closes the
 * screen, opening MainActivity first when type is 1.
 */
package com.ixrevik.activity.team;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.City;
import com.ixrevik.bean.CityData;
import com.ixrevik.bean.LocationInfo;
import com.ixrevik.bean.Province;
import com.ixrevik.bean.ReqCreateTeam;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.Team;
import com.ixrevik.bean.Town;
import com.ixrevik.network.RequestRev;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.PickView;
import com.ixrevik.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建球队
 * <p/>
 * 添加一支新的球队
 *
 */
public class AddTeamActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.tv_team_city)
    TextView mTvSelect;
    @InjectView(R.id.et_teamName)
    EditText mEtTeamName;
    @InjectView(R.id.btn_sure)
    Button mBtSure;
    @InjectView(R.id.iv_title_left)
    ImageView ivBack;
    @InjectView(R.id.tv_title_center)
    TextView tvTitle;

    /**
     * A new dialog is created on each dialogShow call, and the Confirm and Cancel listeners
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * provinceList holds the whole parsed tree. cityList and townList hold the children of the
     * currently selected province and city; the wheel listeners refill them, and Confirm looks up
     * IDs in them.
     */
    private List<Province> provinceList;
    private List<City> cityList;
    private List<Town> townList;
    /**
     * The str fields are the shown names and the Id fields are the codes sent with the request.
     * They start at these defaults and are reset to the same values each time the picker opens.
     */
    private String strPro = "北京市";
    private String strCity = "北京市";
    private String strTown = "全市";
    private String proId = "110000";
    private String cityId = "110101";
    /**
     * uploadData treats "0" the same as an empty town ID, so only cityId becomes the city code.
     */
    private String townId = "0";
    /**
     * Holds strPro, strCity, strTown, proId, cityId and townId in that order, captured just before
     * the picker resets them, so Cancel can put them back.
     */
    private String[] savedSelection;

    private ArrayList<Province> provinces;
    /**
     * Read from the "type" intent extra, defaulting to 0; dealData opens MainActivity only when it
     * is 1.
     */
    private int type;
    private LocationInfo cityData;

    // 接收创建球队请求的结果
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 10086 is handled, and its obj is cast to Team, so that message must carry
            // a Team; other codes are ignored.
            switch (msg.what) {
                case 10086:
                    Team data = (Team) msg.obj;
                    dealData(data);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_team);

        ButterKnife.inject(this);
        tvTitle.setText("创建球队");

        this.type = this.getIntent().getIntExtra("type", 0);

        provinceList = new ArrayList<Province>();
        cityList = new ArrayList<City>();
        townList = new ArrayList<Town>();
        cityData = new LocationInfo();
        provinces = new ArrayList<Province>();
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds Province objects instead of
        // generic maps.
        provinces = gson.fromJson(CityData.GetCityList(), new TypeToken<ArrayList<Province>>() {
        }.getType());
        provinceList.addAll(provinces);

        // Two spaces come before the city and three before the town; the Confirm handler uses the
        // same format.
        mTvSelect.setText(strPro + "  " + strCity + "   " + strTown);

        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        mBtSure.setOnClickListener(this);
        mTvSelect.setOnClickListener(this);
    }

    private void dealData(Team data) {
        // Only an isValid of "1" counts as success; any other value leaves the screen open with no
        // message.
        if (data.getIsValid().equals("1")) {
            ToastUtil.show(this, "球队创建成功！");
            // Both branches store the same four values; type 1 also starts MainActivity before
            // finishing.
            if (type == 1) {
                DataHelper.setTeamId(this, data.getTeamId());
                DataHelper.setTeamId2(this, data.getTeamId2());
                DataHelper.setMemberId(this, data.getMemberId());
                DataHelper.setTeamName(this, data.getTeamName());
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                DataHelper.setTeamId(this, data.getTeamId());
                DataHelper.setTeamId2(this, data.getTeamId2());
                DataHelper.setMemberId(this, data.getMemberId());
                DataHelper.setTeamName(this, data.getTeamName());
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_sure:
                // Accounts tagged "trial" only get a toast, and no request is sent.
                if (DataHelper.getUserTag(AddTeamActivity.this).equals("trial")){
                    ToastUtil.show(AddTeamActivity.this,"正在使用测试账户，无法创建球队~");
                }else {
                    uploadData();
                }
                break;
            case R.id.tv_team_city:
                // The snapshot lets Cancel undo the reset that follows.
                savedSelection = new String[]{strPro, strCity, strTown, proId, cityId, townId};
                strPro = "北京市";
                strCity = "北京市";
                strTown = "全市";
                proId = "110000";
                cityId = "110101";
                townId = "0";
                dialogShow();
                break;
            default:
                break;
        }
    }

    private void dialogShow() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_city, null);
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        final PickView mPvPrivence = (PickView) view.findViewById(R.id.privence);
        final PickView mPvCity = (PickView) view.findViewById(R.id.city);
        final PickView mPvTown = (PickView) view.findViewById(R.id.town);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        dialog = mBuilder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha(0.85f);
        mTvSure.setAlpha(0.85f);
        dialog.show();

        final List<String> priv = new ArrayList<String>();
        final List<String> city = new ArrayList<String>();
        final List<String> town = new ArrayList<String>();

        //省份数据处理
        for (int n = 0; n < provinceList.size(); n++) {
            priv.add(provinceList.get(n).getText());
        }

        // The wheels always reopen at the first province and its first city, whatever was chosen
        // before. cityList and townList are refilled to match because Confirm looks up IDs in
        // them. get(0) is called without a check, so the first province must have a city.
        cityList.clear();
        townList.clear();
        cityList.addAll(provinceList.get(0).getChildren());
        townList.addAll(provinceList.get(0).getChildren().get(0).getChildren());

        //城市数据处理
        for (int j = 0; j < provinceList.get(0).getChildren().size(); j++) {
            city.add(provinceList.get(0).getChildren().get(j).getText());
        }

        //区县数据处理
        for (int i = 0; i < provinceList.get(0).getChildren().get(0).getChildren().size(); i++) {
            town.add(provinceList.get(0).getChildren().get(0).getChildren().get(i).getText());
        }

        mPvPrivence.setData(priv);
        mPvPrivence.setSelected(0);
        mPvCity.setData(city);
        mPvCity.setSelected(0);
        mPvTown.setData(town);
        mPvTown.setSelected(0);

        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();// 获取对话框当前的参数值
        // Dividing by 1 makes the dialog the full screen width.
        p.width = dm.widthPixels / 1;
        dialog.getWindow().setAttributes(p);
        // The content and width are applied after show, to the window that is already visible.
        dialog.setContentView(view);

        //省份选取监听事件
        mPvPrivence.setOnSelectListener(new PickView.onSelectListener() {

            // Rebuilds the city and town wheels for the province named text. It takes the first
            // city and that city's towns, resets both wheels to index 0, and sets strCity and
            // strTown to the first entries. For example, cities [A, B] with A's towns [x, y] show
            // A and x, giving strCity A and strTown x. If there are no towns, strTown becomes "".
            @Override
            public void onSelect(String text) {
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

                for (int m = 0; m < cityList.size(); m++) {
                    city.add(cityList.get(m).getText());
                }

                if (cityList.size() > 0) {
                    for (int k = 0; k < cityList.size(); k++) {
                        // city.get(0) is the first city's name, so this adds the towns of the city
                        // or cities bearing that name.
                        if (cityList.get(k).getText().equals(city.get(0))) {
                            if (cityList.get(k).getChildren() != null && !cityList.get(k).getChildren().equals("")) {
                                townList.addAll(cityList.get(k).getChildren());
                            }
                        }
                    }

                    if (townList.size() > 0) {
                        for (int l = 0; l < townList.size(); l++) {
                            town.add(townList.get(l).getText());
                        }
                    }
                }

                mPvCity.setData(city);
                mPvCity.setSelected(0);
                mPvTown.setData(town);
                mPvTown.setSelected(0);
                strCity = city.get(0);
                strTown = town.size() > 0 ? town.get(0) : "";
            }
        });

        //城市选取监听事件
        mPvCity.setOnSelectListener(new PickView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Only the name is stored here; the ID is resolved on Confirm by looking up the
                // name in cityList.
                strCity = text;

                if (cityList.size() > 0) {

                    // Finds the city by name in cityList and replaces both town lists with its
                    // children.
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cityList.get(i).getText().equals(strCity)) {
                            townList.clear();
                            town.clear();
                            if (cityList.get(i).getChildren() != null && !cityList.get(i).getChildren().equals("")) {
                                townList.addAll(cityList.get(i).getChildren());
                            }
                        }
                    }

                    for (int j = 0; j < townList.size(); j++) {
                        town.add(townList.get(j).getText());
                    }
                }

                if (town.size() > 0) {
                    strTown = town.get(0);
                } else {
                    // An empty string is inserted so the town wheel always has one entry. strTown
                    // is cleared in that case.
                    strTown = "";
                    town.add("");
                }
                mPvTown.setData(town);
                mPvTown.setSelected(0);
            }
        });

        //区县选取监听事件
        mPvTown.setOnSelectListener(new PickView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Only the name changes here; townId is looked up on Confirm.
                strTown = text;
            }
        });

        //点击确认监听事件
        mTvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Confirm turns the chosen names into IDs by matching text. The province and city
                // loops have no break, so the last match wins.
                mTvSelect.setText(strPro + "  " + strCity + "   " + strTown);

                if (priv.size() > 0) {
                    // This bound works because priv was built from provinceList and has the same
                    // size.
                    for (int i = 0; i < priv.size(); i++) {
                        if (strPro.equals(provinceList.get(i).getText())) {
                            proId = provinceList.get(i).getValue();
                        }
                    }
                }
                if (city.size() > 0) {
                    for (int j = 0; j < cityList.size(); j++) {
                        if (strCity.equals(cityList.get(j).getText())) {
                            cityId = cityList.get(j).getValue();
                        }
                    }
                }
                // Each entry checked before the match sets townId to "", and the loop stops at the
                // first match. For example, towns [x, y] with strTown y give "" after x and then
                // y's value. If strTown matches nothing, townId ends as "". If townList is empty,
                // the loop never runs and townId keeps the reset value "0".
                if (town.size() > 0) {
                    for (int k = 0; k < townList.size(); k++) {
                        if (strTown.equals(townList.get(k).getText())) {
                            townId = townList.get(k).getValue();
                            break;
                        } else {
                            townId = "";
                        }
                    }
                }

                dialog.dismiss();
            }
        });

        //点击取消按钮监听事件
        mTvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // savedSelection is always set here, because dialogShow is only called from the
                // label click that fills it.
                strPro = savedSelection[0];
                strCity = savedSelection[1];
                strTown = savedSelection[2];
                proId = savedSelection[3];
                cityId = savedSelection[4];
                townId = savedSelection[5];
                dialog.dismiss();
            }
        });
    }

    /**
     * 上传数据
     */
    private void uploadData() {
        // Checks the name in order: an empty name gets one toast, and a name of 11 or more
        // characters gets another, so at most 10 are allowed.
        if (!mEtTeamName.getText().toString().equals("")) {
            if (mEtTeamName.getText().toString().length() < 11) {
                ReqCreateTeam bean = new ReqCreateTeam();
                ReqHeader header = new ReqHeader();
                Team body = new Team();

                header.setServicename("addteam130");
                // For example, cityId 110101 with town ID T gives the code "110101|T"; with a town
                // ID of "" or "0" the code is just "110101".
                if (!townId.equals("") && !townId.equals("0")) {
                    body.setCityCode(cityId + "|" + townId);
                } else {
                    body.setCityCode(cityId);
                }
                // The name is joined with single spaces here, unlike the label.
                body.setCityName(strPro + " " + strCity + " " + strTown);
                body.setMemberId(DataHelper.getMemberId(this));
                body.setTeamName(mEtTeamName.getText().toString());

                bean.setHeader(header);
                bean.setBody(body);
                // mHandler is passed along so that the reply can reach handleMessage, which
                // expects a Team under code 10086.
                new RequestRev(this, mHandler).createTeam(bean);
            } else {
                ToastUtil.show(this, "球队名字不能超过十个字！");
            }
        } else {
            ToastUtil.show(this, "球队名字不能为空哦！");
        }
    }

}
