/*
 * Shows the member's feedback history in a vertical list and opens an editor for a new entry. Each
 * time the fragment resumes, it empties the shared list, refreshes the adapter and sends a list
 * request. The reply comes back through requestHandler as message code 10000, and its items are
 * appended to the same list the adapter was built with. Views are injected in onCreateView and
 * released in onDestroyView. Trial users get a toast instead of the editor.
 */
package com.ixrevik.update.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrevik.R;
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.update.bean.FeedBackListRequestBean;
import com.ixrevik.update.bean.FeedBackListResponseBean;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.setting.FeedBackEditActivity;
import com.ixrevik.update.setting.adapter.FeedBackAdapter;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.update.srevice.ServiceName;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  反馈记录
 */

public class FeedBackFragment extends BaseFragment {
    @InjectView(R.id.rv_feed_back)
    RecyclerView rvFeedBack;
    @InjectView(R.id.tv_feed_back)
    TextView tvFeedBack;
    /**
     * The adapter keeps this same list instance, so the list is only cleared and appended in
     * place, never replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<FeedBackListResponseBean.Body.FeedBackInfo> feedBacList= new ArrayList<>();
    private FeedBackAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_back, container, false);
        ButterKnife.inject(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvFeedBack.setLayoutManager(layoutManager);
        adapter = new FeedBackAdapter(getActivity(), feedBacList);
        rvFeedBack.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before each request stops a resume, such as coming back from the edit screen,
        // from appending a second copy of the entries already shown.
        feedBacList.clear();
        adapter.notifyDataSetChanged();
        getList();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * handleMessage and the adapter updates run on that thread.
     */
    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // This code must match the 10000 passed to getFeedBackList in getList; a reply
                // with any other code is ignored.
                case 10000:
                    FeedBackListResponseBean.Body body = (FeedBackListResponseBean.Body) msg.obj;
                    List<FeedBackListResponseBean.Body.FeedBackInfo> feedBackList = body.getFeedBackList();
                    // A null or empty reply leaves the list as onResume left it, which is empty,
                    // so the screen stays blank.
                    if (feedBackList != null && feedBackList.size() >0) {
                        for (FeedBackListResponseBean.Body.FeedBackInfo info : feedBackList) {
                            feedBacList.add(info);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    private void getList() {
        FeedBackListRequestBean requestBean = new FeedBackListRequestBean();
        RequestHeaderInfo headerBean = new RequestHeaderInfo();
        headerBean.setServiceName(ServiceName.feedBackList);
        FeedBackListRequestBean.Body body = new FeedBackListRequestBean.Body();
        // getActivity must be non-null here; getList is only reached from onResume, while the
        // fragment is attached.
        body.setMemberId(DataHelper.getMemberId(getActivity()));
        requestBean.setHeader(headerBean);
        requestBean.setBody(body);
        new RequestService(getActivity(), requestHandler, "getFeedBackList").getFeedBackList(requestBean, 10000);
    }

    @OnClick(R.id.tv_feed_back)
    public void onViewClicked() {
        // The tag is compared with exact text, so only the lowercase "trial" blocks the editor.
        if (DataHelper.getUserTag(getActivity()).equals("trial")) {
            ToastUtil.show(getActivity(), "正在使用测试账户，无法使用反馈功能~");
        } else {
            startActivity(new Intent(getActivity(), FeedBackEditActivity.class));
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views after the view hierarchy is torn down, so the fragment keeps no
        // references to them.
        ButterKnife.reset(this);
    }

}
