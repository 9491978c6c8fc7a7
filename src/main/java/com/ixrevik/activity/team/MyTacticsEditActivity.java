/*
 * onCreate fills the name and remark boxes, the formation line and the picture from the tactic
 * passed in the intent. Tapping save checks the name, opens a progress dialog and sends the
 * request; the activity's handler closes the dialog when LoadDataUtils answers. On success it
 * shows a toast and finishes; on failure it shows a toast and keeps the screen so the user can try
 * again. tacticId comes as its own extra and is the id sent, whatever id the tactic object holds.
 */
package com.ixrevik.activity.team;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTactics;
import com.ixrevik.bean.Tactics;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;

/**
 * 编辑战术: the tactic the detail screen passes ("tactics", with "tacticId") with its name and remark
 * editable. Saving sends it as updatemytactic, built as the create screen builds createmytactic;
 * the formation, its players and its picture go back as they were loaded.
 */
public class MyTacticsEditActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtName;//阵型名
    private EditText mEtRemark;//备注
    private DialogView dialogView;
    private Tactics tactics;
    private String tacticId;

    /**
     * Created with the activity on the main thread, so handleMessage and its dialog and toast
     * calls run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 10000 answers updatemytactic; 1 is LoadDataUtils' failure code.
                case 10000:
                    // The dialog exists by this point, because onClick creates it before sending
                    // the request; it is dismissed only if it is still showing.
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(MyTacticsEditActivity.this, "修改成功！");
                    // No result is set for the caller.
                    finish();
                    break;
                case 1:
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(MyTacticsEditActivity.this, "修改失败！");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytactics_edit);
        tacticId = getIntent().getStringExtra("tacticId");
        tactics = (Tactics) getIntent().getSerializableExtra("tactics");
        // Stops the getters below from dereferencing null when the extra is missing.
        if (tactics == null) {
            tactics = new Tactics();
        }

        ((FrameLayout) findViewById(R.id.back)).setOnClickListener(this);
        ((Button) findViewById(R.id.bt_save)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_tittle)).setText("编辑战术");
        mEtName = (EditText) findViewById(R.id.tactic_name);
        mEtRemark = (EditText) findViewById(R.id.et_remark);

        // Opened before the detail arrived, the tactic is the empty default: only a name can be set.
        if (tactics.getPlayerType() != null) {
            ((TextView) findViewById(R.id.tv_text)).setText(tactics.getPlayerType() + "人制:" + tactics.getPlayerTypeDesc());
        }
        ImageUtils.displayLoadMatchImage(tactics.getTacticThumb(), (ImageView) findViewById(R.id.iv_mytactics_photo));
        mEtName.setText(tactics.getTacticName());
        mEtRemark.setText(tactics.getRemark());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_save:
                // The name is trimmed, so a name of only spaces counts as empty and nothing is
                // sent.
                String tacticName = mEtName.getText().toString().trim();
                if (tacticName.equals("")) {
                    ToastUtils.showShort(this, "请输入阵型名");
                    return;
                }
                // A new dialog is created each time save is tapped; the handler dismisses this
                // one.
                dialogView = new DialogView(this);
                dialogView.show();
                dialogView.setMessage("加载中...");
                upLoadData(tacticName);
                break;
            default:
                break;
        }
    }

    private void upLoadData(String tacticName) {
        ReqTactics bean = new ReqTactics();
        ReqHeader header = new ReqHeader();
        Tactics body = new Tactics();
        header.setServicename("updatemytactic");
        body.setTacticId(tacticId);
        body.setTacticName(tacticName);
        // The formation id and thumbnail are copied unchanged from the loaded tactic, so this
        // screen cannot change them.
        body.setPlayerTypeId(tactics.getPlayerTypeId());
        body.setTacticThumb(tactics.getTacticThumb());
        // The remark is read again here and trimmed; an empty box sends an empty remark.
        body.setRemark(mEtRemark.getText().toString().trim());
        if (tactics.getTacticPlayers() != null) {
            // Players are added to the body's own list rather than replacing it; a null player
            // list on the tactic sends none.
            body.tacticPlayers.addAll(tactics.getTacticPlayers());
        }
        // Member and team come from DataHelper, not from the tactic.
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        bean.setBody(body);
        bean.setHeader(header);
        // 10000 is the what code that the handler's success case matches.
        new LoadDataUtils(this, handler, 10000, false).requestData(bean);
    }
}
