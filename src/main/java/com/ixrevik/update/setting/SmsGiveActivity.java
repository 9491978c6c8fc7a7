/*
 * Lets the member give part of their free SMS allowance to one of their teams. onCreate sends two
 * requests, one for the remaining count and one for the team list, and both replies arrive on
 * requestHandler, told apart by msg.what. The team-list reply fills teamList and builds the
 * selector popup, and choosing a team there sets teamId and teamName. The give button needs a
 * chosen team and a whole number no larger than smsCount before it sends the gift request. A
 * successful gift lowers the shown count locally from givingNum instead of asking the server
 * again.
 */
package com.ixrevik.update.setting;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.NewTeamList;
import com.ixrevik.bean.NewTeamListResponseBean;
import com.ixrevik.update.bean.PlayerSmsCountRequestBean;
import com.ixrevik.update.bean.PlayerSmsCountResponseBean;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.bean.SmsGiveRequestBean;
import com.ixrevik.update.bean.SmsGiveResponseBean;
import com.ixrevik.update.main.adapter.SmsGiveAdapter;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SmsGiveActivity extends BaseActivity {

    @InjectView(R.id.tv_title_center)
    TextView tvTitle;//标题

    @InjectView(R.id.tv_remaining)
    TextView tvRemaining;//剩余免费短信

    @InjectView(R.id.tv_team)
    TextView tvTeam;//球队名称

    @InjectView(R.id.et_num)
    EditText etNum;//捐赠短信条数

    @InjectView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Filled by appending each team from the team-list reply; the popup's adapter reads this same
     * list object.
     */
    private List<NewTeamList> teamList = new ArrayList<>();

    /**
     * smsCount stays 0 until the count reply arrives, so until then any positive amount is refused
     * as too large. givingNum keeps the amount from the latest give attempt and is read again when
     * the gift reply arrives.
     */
    private int smsCount, givingNum;//短信剩余条数，赠送短信条数

    /**
     * A null teamId means no team is chosen, and the give button refuses to send in that state.
     */
    private String teamId, teamName;

    /**
     * Stays null until a team-list reply with at least one team; the team row checks for this
     * before showing it.
     */
    private PopupWindow popTeam;//popupwindow

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_give);
        // Injection has to follow setContentView so the ids resolve, and it has to come before
        // tvTitle is used on the next line.
        ButterKnife.inject(this);
        tvTitle.setText("短信赠送");

        //获取剩余短信条数
        getPlayerSmsCount();

        //获取球队列表信息
        getTeamList();
    }

    /**
     * 获取剩余短信条数
     */
    private void getPlayerSmsCount() {
        PlayerSmsCountRequestBean requestBean = new PlayerSmsCountRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("getplayerremindersmscount");
        requestBean.setHeader(header);
        PlayerSmsCountRequestBean.Body body = new PlayerSmsCountRequestBean.Body();
        body.setMemberId(DataHelper.getMemberId(this));
        requestBean.setBody(body);
        // The 10001 passed here matches the case in requestHandler that reads the remaining count.
        new RequestService(this, requestHandler,
                "getPlayerSMSCount").getPlayerSMSCount(requestBean, 10001);
    }

    /**
     * 球队列表信息
     */
    private void getTeamList() {
        HomeIndexRequestBean bean = new HomeIndexRequestBean();
        bean.initData("getteamlist", DataHelper.getTeamId(this), DataHelper.getMemberId(this));
        // The reply class passed here is the type that case 16 of requestHandler casts msg.obj to.
        HttpHelper.requestServer(this, requestHandler, bean, NewTeamListResponseBean.class);
    }

    /**
     * Created without a Looper argument, the Handler binds to the thread that constructs the
     * activity, so the view updates in handleMessage run on that thread.
     */
    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001://剩余短信条数
                    PlayerSmsCountResponseBean.Body smsBody = (PlayerSmsCountResponseBean.Body) msg.obj;
                    smsCount = smsBody.getSmsCount();
                    tvRemaining.setText("免费短信" + smsCount + "条");
                    break;
                case 16://获取球队列表
                    NewTeamListResponseBean responseBean = (NewTeamListResponseBean) msg.obj;
                    // A response code of 0 is treated as success. An empty or null team list does
                    // nothing, so popTeam stays null and tapping the team row shows the no-team
                    // toast.
                    if (responseBean.getHeader().getRspCode() == 0) {
                        List<NewTeamList> list = responseBean.getBody().getTeamList();
                        if (list != null && list.size() > 0) {
                            for (NewTeamList info : list) {
                                teamList.add(info);
                            }
                            initTeamPop();
                        }
                    } else {
                        ToastUtil.show(SmsGiveActivity.this, "数据加载失败...");
                    }
                    break;
                case 10000://短信赠送
                    SmsGiveResponseBean.Body body = (SmsGiveResponseBean.Body) msg.obj;
                    if (body.getResult() == 1) {//返回成功
                        // Example: with 20 remaining and givingNum 5, the label becomes 15.
                        smsCount = smsCount - givingNum;
                        tvRemaining.setText("免费短信" + smsCount + "条");
                    } else {
                        ToastUtil.show(SmsGiveActivity.this, body.getReason());
                    }
                    break;
            }
        }
    };

    /**
     * 短信赠送
     */
    private void giving(String num) {
        SmsGiveRequestBean requestBean = new SmsGiveRequestBean();
        RequestHeaderInfo headerBean = new RequestHeaderInfo();
        headerBean.setServiceName("giveteamsms");
        requestBean.setHeader(headerBean);
        SmsGiveRequestBean.Body body = new SmsGiveRequestBean.Body(DataHelper.getMemberId(this),
                teamId, num);
        requestBean.setBody(body);
        // The trimmed text from the input box is sent as the amount, and the reply returns under
        // code 10000.
        new RequestService(this, requestHandler,
                "giveTeamSms").giveTeamSms(requestBean, 10000);
    }

    /**
     * 球队列表popupwindow
     */
    private void initTeamPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_selector, null);
        int h = getScreenHeight();
        // The popup takes the full width and a quarter of the screen height, for example 480
        // pixels on a 1920-pixel screen.
        popTeam = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                h / 4, true);
        popTeam.setFocusable(true);
        popTeam.setOutsideTouchable(true);
        // On older Android versions a PopupWindow closes on outside touches only when it has a
        // background, so one is set alongside setOutsideTouchable.
        popTeam.setBackgroundDrawable(new ColorDrawable());
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        RecyclerView rv_pop = (RecyclerView) view.findViewById(R.id.rv_pop);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rv_pop.setLayoutManager(layoutManager);
        // The adapter is given teamList itself, so it shows exactly what the reply handler added.
        SmsGiveAdapter teamAdapter = new SmsGiveAdapter(this, teamList);
        rv_pop.setAdapter(teamAdapter);

        teamAdapter.setOnItemClickListener(new SmsGiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is only remembered here; the team label changes when the popup closes.
                teamId = teamList.get(position).getId();
                teamName = teamList.get(position).getTeamName();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss listener sets this same label again, so confirming and closing show
                // the same team.
                tvTeam.setText(teamName);
                popTeam.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also clears a team confirmed earlier. The dismiss listener then blanks
                // the label, and the give button asks for a team again.
                teamId = null;
                teamName = null;
                popTeam.dismiss();
            }
        });

        // Every way of closing the popup restores the window dimmed by makeWindowDark before it
        // was shown, and shows the team that a gift would be sent to.
        popTeam.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTeam.setText(teamName);
                makeWindowLight();
            }
        });
    }

    @OnClick({R.id.iv_title_left, R.id.ll_team, R.id.tv_give})
    public void onViewClicked(View view) {
        // Runs for all three buttons, so the keyboard closes before the screen finishes or the
        // popup opens.
        hideInput();
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_team://选择球队
                if (teamList.size() > 0 && popTeam != null) {
                    // This dims the window before the popup shows; the dismiss listener set in
                    // initTeamPop brightens it again.
                    makeWindowDark();
                    popTeam.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
                } else {
                    ToastUtil.show(this, "您还没有添加球队~");
                }

                break;
            case R.id.tv_give://赠送
                // The checks run in order: team first, then empty text, then a parsable number,
                // then the allowance.
                if (teamId == null) {
                    ToastUtil.show(this, "请选择赠送球队");
                } else if (TextUtils.isEmpty(etNum.getText().toString())) {
                    ToastUtil.show(this, "请输入赠送条数");
                } else {
                    // The emptiness check above uses the untrimmed text, so input made only of
                    // spaces passes it. Trimming then leaves "", parsing fails, and the catch
                    // shows the same prompt.
                    String numStr = etNum.getText().toString().trim();
                    try {
                        givingNum = Integer.parseInt(numStr);
                    } catch (NumberFormatException e) {
                        ToastUtil.show(this, "请输入赠送条数");
                        // This break leaves the switch, so no request is sent.
                        break;
                    }
                    // Example: with 10 remaining, an input of 12 shows the shortage toast and no
                    // request goes out.
                    if (givingNum > smsCount) {
                        ToastUtil.show(this, "可赠送的免费短信余量不足~");
                    } else {
                        giving(numStr);
                    }

                }

                break;
        }
    }

}
