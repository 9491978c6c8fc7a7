/*
 * Lets the user pick exactly one player from an attendance grid as MVP, and passes the vote button
 * press to a callback from the caller. Each AttendanceList entry carries an isClick flag. Tapping
 * a player clears every flag, sets the tapped one and records its user id in the static voteMvpId,
 * where the callback can read it. onCreate builds the adapter over the same list, so
 * notifyDataSetChanged redraws the new selection.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.adapter.VoteMVPAdapter;
import com.ixrevik.bean.LastOrNextMatchResponseBean;

import java.util.List;

public class VoteMVPDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {
    private Context context;
    private OnVotePlayerListener listener;
    private VoteMVPAdapter adapter;
    private List<LastOrNextMatchResponseBean.AttendanceList> list;
    private GridView gridView;
    private TextView voteView;
    /**
     * Static, so every instance shares one value and it outlives the dialog; onItemClick
     * overwrites it on each tap.
     */
    public static String voteMvpId;

    @Override
    public void onClick(View v) {
        // voteView is the only view registered with this handler in the class, and its clicks go
        // straight to the callback.
        listener.onClick(v);
    }

    public interface OnVotePlayerListener {
        void onClick(View view);
    }

    public VoteMVPDialog(Context context) {
        super(context);
    }

    public VoteMVPDialog(Context context, List<LastOrNextMatchResponseBean.AttendanceList> list, int theme, OnVotePlayerListener listener) {
        super(context, theme);
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vote_mvp_dialog_layout);
        gridView = (GridView) findViewById(R.id.vote_mvp_player_gridview);
        gridView.setOnItemClickListener(this);
        adapter = new VoteMVPAdapter(context, list);
        gridView.setAdapter(adapter);
        voteView = (TextView) findViewById(R.id.tv_vote);
        voteView.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LastOrNextMatchResponseBean.AttendanceList bean = list.get(position);
        // Clearing all flags first keeps the choice to one: tapping a second player moves the mark
        // rather than adding another. Tapping the player already picked leaves that player picked.
        setOnlyOneMvp();
        if (bean.getIsClick() == 0) {
            bean.setIsClick(1);
        }

        voteMvpId = list.get(position).getUserID();
        adapter.notifyDataSetChanged();
    }

    /**
     * 用来设置只能选择一个mvp
     */
    private void setOnlyOneMvp() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsClick(0);
        }
    }
}
