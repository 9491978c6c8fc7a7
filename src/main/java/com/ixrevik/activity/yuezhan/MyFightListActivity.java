/*
 * Shows the current team's match invitations and lets the user create, edit or delete them.
 * onResume calls loadData; its reply reaches mHandler as code 10001, is parsed with Gson and
 * passed to dealData. dealData refills the shared list, toggles the data and no-data panels, and
 * attaches the adapter. A delete tap records the row and its invitation id, then chooseDialog's
 * confirm branch removes the row locally and calls deleteFight, whose reply arrives as code 16.
 * Both create buttons open CreateFightNoticeActivity in "create" mode with the phone from the last
 * load.
 */
package com.ixrevik.activity.yuezhan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.SameFightAdapter;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.bean.ZhanShu;
import com.ixrevik.bean.ZhanShuList;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.ExpendedListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 本队约战列表
 */
public class MyFightListActivity extends BaseActivity implements View.OnClickListener{


    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.el_myFightList_listView)
    ExpendedListView mElListView;
    @InjectView(R.id.bt_myFightList_create)
    Button mBtCreate;
    @InjectView(R.id.ll_havaData)
    LinearLayout mLlHaveData;//有数据
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;//没数据
    @InjectView(R.id.bt_myFightList_noDataCreate)
    Button mBtNoDataCreate;
    /**
     * Created once in dealData and bound to list. Later loads refill that same list instead of
     * replacing it, so the adapter keeps seeing current rows.
     */
    private SameFightAdapter adapter;

    private List<ZhanShu> list = new ArrayList<>();

    /**
     * currentPosition and invitationId are set together by the adapter's delete branch just before
     * the dialog shows. The dialog's confirm branch reads both.
     */
    private int currentPosition ;
    private String invitationId;
    private ChooseDialog chooseDialog;
    private String memberId;
    /**
     * Stays empty until the first list reply sets it from getPhoneNo, so a create tap before then
     * sends an empty phone extra.
     */
    private String userPhone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfight_list);
        ButterKnife.inject(this);
        mTvTitle.setText("本队约战");
        initListener();
        // memberId is read once here and reused by every request this screen sends.
        memberId = DataHelper.getMemberId(this);//用户ID
        // The confirm dialog is built once and reused for every delete.
        setDialog();
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mBtCreate.setOnClickListener(this);
        mBtNoDataCreate.setOnClickListener(this);
    }

    private void setDialog(){
        chooseDialog = new ChooseDialog(MyFightListActivity.this, R.style.MyDialogStyle,new ChooseDialog.ChooseListener(){

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:  //取消删除
                        chooseDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        // The row is removed and the panels updated before deleteFight is sent.
                        // deleteFight uses invitationId rather than the position, so it still
                        // targets the removed row. For example, deleting the only row leaves list
                        // empty, which shows the no-data panel.
                        chooseDialog.dismiss();
                        list.remove(currentPosition);
                        adapter.notifyDataSetChanged();
                        if (list.size() >0){
                            mLlNoData.setVisibility(View.GONE);
                            mLlHaveData.setVisibility(View.VISIBLE);
                        }else {
                            mLlNoData.setVisibility(View.VISIBLE);
                            mLlHaveData.setVisibility(View.GONE);
                        }
                        deleteFight();
                        break;
                    default:
                        break;
                }

            }
        }, "确定删除");
    }


    @Override
    public void onResume(){
        super.onResume();
        loadData();
    }




    /**
     * Sends service "deletemymatchinvitation" with the stored invitation id and member id. Its
     * code-16 reply only shows a success toast, and the list is not reloaded.
     */
    private void deleteFight(){
        ReqTeamFee bean = new ReqTeamFee();
        TeamFee body = new TeamFee();
        ReqHeader header = new ReqHeader();
        header.setServicename("deletemymatchinvitation");
        body.setInvitationId(invitationId);
        body.setMemberId(memberId);
        bean.setBody(body);
        bean.setHeader(header);
        new LoadDataUtils(this,mHandler,16,true).requestData(bean);
    }

    /**
     * Requests "getmymatchinvitationlist" for the saved team id and member id. The 10001 passed to
     * LoadDataUtils is the code mHandler matches.
     */
    private void loadData(){
        ReqTeamFee bean = new ReqTeamFee();
        TeamFee body = new TeamFee();
        ReqHeader header = new ReqHeader();
        body.setTeamId(DataHelper.getTeamId(this));
        body.setMemberId(memberId);
        header.setServicename("getmymatchinvitationlist");
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(this,mHandler,10001,true).requestData(bean);
    }


    /**
     * Bound to the main thread when the activity is created, so dealData can update views
     * directly. msg.obj is turned into a string with toString and parsed as JSON into ZhanShuList.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 10001:
                    Object o = msg.obj;
                    Gson gson = new Gson();
                    ZhanShuList data = gson.fromJson(o.toString(), ZhanShuList.class);
                    userPhone = data.getPhoneNo();
                    dealData(data);
                    break;

                case 16:
                    ToastUtils.showShort(MyFightListActivity.this, "删除成功");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Clears and refills the existing list so the adapter's reference stays valid. Panel
     * visibility follows the size: zero rows hides ll_havaData and shows ll_noData.
     */
    private void dealData(ZhanShuList data) {
        list.clear();
        list.addAll(data.getList());

        if (list.size() >0){
            mLlNoData.setVisibility(View.GONE);
            mLlHaveData.setVisibility(View.VISIBLE);
        }else {
            mLlNoData.setVisibility(View.VISIBLE);
            mLlHaveData.setVisibility(View.GONE);
        }

        if (adapter == null){
            adapter = new SameFightAdapter(this, list,new SameFightAdapter.OnClickListener(){

                @Override
                public void onClick(View view,int position) {
                    switch (view.getId()) {
                        // The team-info tap opens the user's own team from the saved team id, not
                        // from the tapped row's data.
                        case R.id.rl_team_information:
                            Intent intent1 = new Intent(MyFightListActivity.this ,TeamDetailActivity.class);
                            intent1.putExtra("teamId",DataHelper.getTeamId(MyFightListActivity.this));
                            startActivity(intent1);
                            break;
                        case R.id.edit_fight:
                            Intent intent = new Intent(MyFightListActivity.this ,CreateFightNoticeActivity.class);
                            intent.putExtra("tag","edit");
                            Bundle b = new Bundle();
                            // The selected ZhanShu travels as a Serializable extra, so this cast
                            // succeeds only if ZhanShu implements Serializable.
                            b.putSerializable("fight", (Serializable) list.get(position));
                            intent.putExtras(b);
                            startActivity(intent);
                            break;
                        case R.id.delete_fight:
                            currentPosition = position;
                            invitationId = list.get(position).getInvitationId();
                            displayDialog(chooseDialog);
                            break;
                        default:
                            break;
                    }

                }
            },true);
        }else {
            adapter.notifyDataSetChanged();
        }
        // setAdapter runs on every load and re-attaches the same adapter.
        mElListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.bt_myFightList_create:
                // Both create buttons build identical intents carrying tag "create" and the phone
                // from the last load.
                Intent intent2 = new Intent();
                intent2.setClass(this,CreateFightNoticeActivity.class);
                intent2.putExtra("tag","create");
                intent2.putExtra("phone",userPhone);
                startActivity(intent2);
                break;
            case R.id.bt_myFightList_noDataCreate:
                Intent intent3 = new Intent();
                intent3.setClass(this,CreateFightNoticeActivity.class);
                intent3.putExtra("tag","create");
                intent3.putExtra("phone",userPhone);
                startActivity(intent3);
                break;
            default:
                break;
        }

    }
}
