/*
 * Shows a grid of players that the user can tick one at a time, tick all at once, or invert, and
 * reports the confirm button press to a callback from the caller. Each Player's isClick value (0
 * or 1) holds its selection state. Those values live in the list passed to the constructor, so the
 * caller's list reflects every change. onCreate inflates the layout, binds the views, wires the
 * listeners and then calls setAdapter. Every click handler edits the list and calls setAdapter
 * again, which recomputes the select-all indicator, sizes the grid and refreshes the adapter.
 */
package com.ixrevik.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.adapter.TeamFeePlayerAdapter;
import com.ixrevik.bean.Player;

import java.util.List;

public class TeamFeePlayerDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context;
    private OnClickListener listener;
    private List<Player> list;
    private TeamFeePlayerAdapter adapter;
    /**
     * Recomputed by setAdapter from the list: true only when the list is non-empty and no player
     * has isClick 0.
     */
    private boolean isAllSelect = false;
    private boolean isNotSelect = false;
    @InjectView(R.id.btn_confirm)
    Button mBtnConfirm;
    @InjectView(R.id.team_fee_player_grad_view)
    GridView mGvPlayer;
    @InjectView(R.id.iv_all_select)
    ImageView mIvAllSelected;
    @InjectView(R.id.iv_not_select)
    ImageView mIvNotSelected;
    @InjectView(R.id.ll_all_select)
    LinearLayout mLlAllSelected;
    @InjectView(R.id.ll_not_select)
    LinearLayout mLlNotSelected;
    @InjectView(R.id.tv_all_select)
    TextView mTvAllSelected;
    @InjectView(R.id.tv_not_select)
    TextView mTvNotSelected;


    public TeamFeePlayerDialog(Context contex) {
        super(contex);
    }

    /**
     * The only constructor that sets context, list and listener, which onCreate, setAdapter and
     * the handlers all read. context must be an Activity, because setAdapter casts it to reach the
     * window manager.
     */
    public TeamFeePlayerDialog(Context context, int theme, List<Player> list, OnClickListener listener) {
        super(context, theme);
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Confirm only forwards the clicked view; the selection stays in the shared list
                // for the caller to read.
                listener.onClick(v);
                break;
            // Sets every unticked player to 1 and leaves ticked players as they are, so this never
            // clears a selection.
            case R.id.ll_all_select:
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsClick() == 0) {
                        list.get(i).setIsClick(1);
                    }
                }
                setAdapter();
                break;
            // Inverts each player's state; for example [1, 0, 1] becomes [0, 1, 0].
            case R.id.ll_not_select:
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsClick() == 0) {
                        list.get(i).setIsClick(1);
                    } else {
                        list.get(i).setIsClick(0);
                    }
                }
                setAdapter();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes list directly, which works because the adapter is built over this same
        // list. An isClick value other than 0 or 1 is left unchanged.
        Player player = list.get(position);
        if (player.getIsClick() == 0) {
            player.setIsClick(1);
        } else if (player.getIsClick() == 1) {
            player.setIsClick(0);
        }

        setAdapter();////增加判断，当点击的数量等于list.size(),那么将全部选择设置为true。
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_team_fee_player);
        ButterKnife.inject(this);
        setListener();
        setAdapter();
    }


    private void setListener() {
        mBtnConfirm.setOnClickListener(this);
        mGvPlayer.setOnItemClickListener(this);
        mLlAllSelected.setOnClickListener(this);
        mLlNotSelected.setOnClickListener(this);
    }

    /**
     * Called from onCreate and after every selection change. The first call creates the adapter;
     * later calls only notify it, since it reads the same list the handlers changed.
     */
    private void setAdapter() {
        isAllSelect = false;
        // Stops at the first 0, so isAllSelect ends true only if no player has 0; an empty list
        // leaves it false.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsClick() == 0) {
                isAllSelect = false;
                break;
            } else {
                isAllSelect = true;
            }
        }
        //根据屏幕高度让gridview始终处于合适高度
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // With more than 8 players the grid is capped at two fifths of the screen height, for
        // example 1920 px gives 768 px; otherwise it wraps its content.
        int height = dm.heightPixels;
        ViewGroup.LayoutParams params = mGvPlayer.getLayoutParams();
        if (list.size() > 8) {
            params.height = height * 2 / 5;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (adapter == null) {
            adapter = new TeamFeePlayerAdapter(context, list);
            mGvPlayer.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
        // The select-all control shows the checked icon and header colour only while every player
        // is ticked.
        if (isAllSelect) {
            mIvAllSelected.setImageResource(R.mipmap.send_message_checked);
            mTvAllSelected.setTextColor(context.getResources().getColor(R.color.header));
        } else {
            mIvAllSelected.setImageResource(R.mipmap.send_message_normal);
            mTvAllSelected.setTextColor(context.getResources().getColor(R.color.black_overlay));
        }
        if(isNotSelect){
            mIvNotSelected.setImageResource(R.mipmap.send_message_checked);
            mTvNotSelected.setTextColor(context.getResources().getColor(R.color.header));
        }else{
            mIvNotSelected.setImageResource(R.mipmap.send_message_normal);
            mTvNotSelected.setTextColor(context.getResources().getColor(R.color.black_overlay));
        }
    }

    /**
     * Callback for the confirm button; it receives the clicked view.
     */
    public interface OnClickListener {
        void onClick(View view);
    }
}
