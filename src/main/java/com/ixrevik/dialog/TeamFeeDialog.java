/*
 * Shows one player's unpaid team fee with confirm and remind buttons. onCreate inflates the
 * layout, binds the four views through the generated injector, and forwards both button clicks to
 * the caller's listener. It then fills the avatar and amount from the PlayerAccount.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.bean.PlayerAccount;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

public class TeamFeeDialog extends Dialog {

    @InjectView(R.id.btn_confirm)
    Button mBtnConfirm;

    @InjectView(R.id.btn_remind)
    Button mBtnRemind;

    @InjectView(R.id.iv_team_player)
    CircularImage mIvPlayer;

    @InjectView(R.id.tv_not_pay)
    TextView mTvNoPay;

    private Context context;
    private OnClickListener listener;
    private PlayerAccount player;

    public TeamFeeDialog(Context context) {
        super(context);
    }

    /**
     * The listener and player are used by onCreate and by both buttons; the one-argument
     * constructor leaves both unset.
     */
    public TeamFeeDialog(Context context, int theme, OnClickListener listener, PlayerAccount player) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.player = player;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_team_fee);
        // Runs after setContentView so the injector can find the views the following lines use.
        ButterKnife.inject(this);
        //确认
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        //提醒
        mBtnRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });

        ImageUtils.displayUserImage(player.getUserPic(), mIvPlayer);

        // Uses getChangeMoney's value as the text directly, with no formatting here.
        mTvNoPay.setText(player.getChangeMoney());

    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
