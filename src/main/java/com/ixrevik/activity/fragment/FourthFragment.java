/*
 * Hosts a two-tab screen that swaps a "now playing" child fragment and a "match video" child
 * fragment in frame_layout_bg. The first onCreateView inflates the layout and caches it. It then
 * binds the fields, shows the title bar for the running API level, wires both tabs to onClick and
 * opens the playing tab highlighted. Each tap clears both highlights, replaces the content and
 * highlights the tapped tab. isLoadPlayData tells other code which tab is active, and the
 * team-name title is refreshed on every resume.
 */
package com.ixrevik.activity.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.utils.DataHelper;

public class FourthFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created lazily and kept, so switching back to a tab reuses the same child fragment instance
     * rather than building a new one.
     */
    public PlayingFragment playingFragment;
    public VideoFragment videoFragment;
    @InjectView(R.id.ll_now_playing)
    LinearLayout mLlNowPlaying;
    @InjectView(R.id.tv_now_playing)
    TextView mTvNowPlaying;
    @InjectView(R.id.iv_now_playing)
    ImageView mIvNowPlaying;
    @InjectView(R.id.iv_now_playing_bg)
    ImageView mIvPlayBg;
    @InjectView(R.id.ll_match_video)
    LinearLayout mLlMatchVideo;
    @InjectView(R.id.tv_match_video)
    TextView mTvMatchVideo;
    @InjectView(R.id.iv_match_video)
    ImageView mIvMathVideo;
    @InjectView(R.id.iv_match_video_bg)
    ImageView mIvVideoBg;

    @InjectView(R.id.ll_title_19)
    LinearLayout mLlTitle19;

    @InjectView(R.id.tv_title_api_19)
    TextView mTvTitle19;
    @InjectView(R.id.ll_title_21)
    LinearLayout mLlTitle21;
    @InjectView(R.id.tv_title_api_21)
    TextView mTvTitle21;
    private View view;
    /**
     * Starts true to match the playing tab that onCreateView opens. onClick keeps it in step with
     * the selected tab.
     */
    public boolean isLoadPlayData = true;


    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // The cached view makes later onCreateView calls skip inflating, binding and the initial
        // fragment replace, so the tab selection survives view re-creation.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_live, null);
            ButterKnife.inject(this, view);

            // Exactly one of the two title bars is visible: ll_title_21 on API 21 or newer,
            // ll_title_19 below that.
            if (Build.VERSION.SDK_INT >= 21){
                mLlTitle21.setVisibility(View.VISIBLE);
                mLlTitle19.setVisibility(View.GONE);
            }else {
                mLlTitle21.setVisibility(View.GONE);
                mLlTitle19.setVisibility(View.VISIBLE);
            }
            initListener();
            initPlayingFragment();

            // The initial highlight is set by hand because initPlayingFragment does not touch the
            // tab styling.
            mTvNowPlaying.setTextColor(getResources().getColor(R.color.high_red));
            mIvNowPlaying.setVisibility(View.VISIBLE);
            mIvPlayBg.setVisibility(View.VISIBLE);
        }

        // A cached view can still be attached to the container from an earlier pass. Android
        // refuses to add a child that already has a parent, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //title设置
        mTvTitle21.setText(DataHelper.getTeamName(getActivity()));
        mTvTitle19.setText(DataHelper.getTeamName(getActivity()));
    }

    private void initListener() {
        mLlNowPlaying.setOnClickListener(this);
        mLlMatchVideo.setOnClickListener(this);
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator and background space reserved, so the tabs do
     * not shift when their highlight changes.
     */
    private void resetColor() {
        mTvNowPlaying.setTextColor(getResources().getColor(R.color.black_overlay));
        mTvMatchVideo.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvNowPlaying.setVisibility(View.INVISIBLE);
        mIvMathVideo.setVisibility(View.INVISIBLE);
        mIvPlayBg.setVisibility(View.INVISIBLE);
        mIvVideoBg.setVisibility(View.INVISIBLE);
    }

    private void initPlayingFragment() {
        if (playingFragment == null) {
            playingFragment = new PlayingFragment();
        }
        replaceFragmentWithSelected(playingFragment);
    }

    private void initVideoFragment() {
        if (videoFragment == null) {
            videoFragment = new VideoFragment();
        }
        replaceFragmentWithSelected(videoFragment);
    }

    private void replaceFragmentWithSelected(Fragment fragment) {
        // The replace goes through the activity's fragment manager into frame_layout_bg. commit
        // schedules the swap, so the new fragment is not attached yet when this method returns.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout_bg, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_now_playing:
                // Clearing both tabs before highlighting the tapped one leaves exactly one tab
                // red, even when the already-selected tab is tapped again.
                isLoadPlayData = true;
                resetColor();
                initPlayingFragment();
                mTvNowPlaying.setTextColor(getResources().getColor(R.color.high_red));
                mIvNowPlaying.setVisibility(View.VISIBLE);
                mIvPlayBg.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_match_video:
                isLoadPlayData = false;
                resetColor();
                initVideoFragment();
                mTvMatchVideo.setTextColor(getResources().getColor(R.color.high_red));
                mIvMathVideo.setVisibility(View.VISIBLE);
                mIvVideoBg.setVisibility(View.VISIBLE);
                break;
        }
    }
}
