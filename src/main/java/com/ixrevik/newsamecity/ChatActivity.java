/*
 * Opens with the other user's id and name from the Intent, then asks the server for the
 * conversation through LoadDataUtils. Replies come back to mHandler with what code 10 for the
 * history and 11 for a sent message. mList is shared with ChatMsgAdapter, so the handler changes
 * it in place and notifies the adapter instead of replacing the list. Sending trims the input and
 * refuses empty text before building the request.
 */
package com.ixrevik.newsamecity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.newsamecity.adapter.ChatMsgAdapter;
import com.ixrevik.update.bean.ChatMessageInfo;
import com.ixrevik.update.bean.ChatMessageListInfo;
import com.ixrevik.update.bean.ChatMessageListRequestBean;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.bean.SendChatMessageRequestBean;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天: the chat with one player of another team, started from a team's detail (its captain) or
 * from the chat list with "toUserId" and "playerName". Loading the chat marks the other's
 * messages read; a sent message is added to the list when the server has it.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    //对方id
    private String toUserId;
    //对方名称
    private String playerName;
    private EditText mEtContent;
    /**
     * The same instance is handed to ChatMsgAdapter in onCreate, so it must be changed in place,
     * never reassigned.
     */
    private List<ChatMessageInfo> mList = new ArrayList<ChatMessageInfo>();
    private ChatMsgAdapter adapter;

    /**
     * Created with no Looper while the activity is constructed, so it is bound to that thread's
     * Looper and handleMessage runs there, where it updates the views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is parsed as JSON text through toString, with a new Gson built for each
            // message.
            Gson mGson = new Gson();
            switch (msg.what) {
                case 10://聊天记录
                    mList.clear();
                    // Code 10 replaces the whole list, so a reload shows the server's history
                    // instead of appending to it.
                    mList.addAll(mGson.fromJson(msg.obj.toString(), ChatMessageListInfo.class).getChatList());
                    adapter.notifyDataSetChanged();
                    break;
                case 11://发送成功
                    // Code 11 appends the returned message, and the input box is cleared only
                    // here, so typed text stays until that reply arrives.
                    mList.add(mGson.fromJson(msg.obj.toString(), ChatMessageInfo.class));
                    adapter.notifyDataSetChanged();
                    mEtContent.setText("");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        toUserId = getIntent().getStringExtra("toUserId");
        playerName = getIntent().getStringExtra("playerName");

        FrameLayout backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        findViewById(R.id.bt_send).setOnClickListener(this);
        mEtContent = (EditText) findViewById(R.id.et_content);
        TextView titleView = (TextView) findViewById(R.id.tv_tittle);
        titleView.setText(playerName);
        TextView emptyView = (TextView) findViewById(R.id.tv_chat_empty);
        // Falls back to 对方 in the empty text when no playerName was passed.
        emptyView.setText("暂无与" + (playerName == null ? "对方" : playerName) + "的聊天记录");
        ListView listView = (ListView) findViewById(R.id.lv_chat);
        // The empty view shows while mList has no entries, including before the first reply.
        listView.setEmptyView(emptyView);
        adapter = new ChatMsgAdapter(this, mList);
        listView.setAdapter(adapter);
        // Called last because the reply is written straight into mList and the adapter, which must
        // already exist.
        loadData();
    }

    private void loadData() {
        ChatMessageListRequestBean bean = new ChatMessageListRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName(com.ixrevik.update.srevice.ServiceName.GetChatMessageList);
        ChatMessageListRequestBean.Body body = new ChatMessageListRequestBean.Body();
        body.setMemberId(DataHelper.getMemberId(this));
        body.setToUserId(toUserId);
        bean.setHeader(header);
        bean.setBody(body);
        // Code 10 routes the reply to the history branch of mHandler; this call passes true as the
        // last argument where send passes false.
        new LoadDataUtils(this, mHandler, 10, true).requestData(bean);
    }

    private void send(String content) {
        SendChatMessageRequestBean bean = new SendChatMessageRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName(com.ixrevik.update.srevice.ServiceName.SendChatMessage);
        SendChatMessageRequestBean.Body body = new SendChatMessageRequestBean.Body();
        body.setMemberId(DataHelper.getMemberId(this));
        // Unlike the history request, a send also carries the member's team id.
        body.setTeamId(DataHelper.getTeamId(this));
        body.setToUserId(toUserId);
        body.setContent(content);
        bean.setHeader(header);
        bean.setBody(body);
        // Code 11 makes the reply append one message instead of reloading the list.
        new LoadDataUtils(this, mHandler, 11, false).requestData(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_send:
                // Trimmed first, so input of only spaces counts as empty and the text is sent
                // without outer whitespace.
                String content = mEtContent.getText().toString().trim();
                if (content.equals("")) {
                    ToastUtil.show(this, "请输入聊天内容");
                } else {
                    send(content);
                }
                break;
            default:
                break;
        }
    }
}
