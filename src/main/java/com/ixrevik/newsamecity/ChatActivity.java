package com.ixrevik.newsamecity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;

/**
 * 聊天: the chat with one player of another team, started from a team's detail (its captain) or
 * from the chat list with "toTeamId2", "toUserId" and "playerName". The app has no service that
 * sends or loads chat messages, so the screen shows who the chat is with and no messages; the two
 * ids are left unread until such a service exists.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    //对方名称
    private String playerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        playerName = getIntent().getStringExtra("playerName");

        FrameLayout backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.tv_tittle);
        titleView.setText(playerName);
        TextView emptyView = (TextView) findViewById(R.id.tv_chat_empty);
        emptyView.setText("暂无与" + (playerName == null ? "对方" : playerName) + "的聊天记录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
