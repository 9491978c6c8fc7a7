/*
 * A ListView with a pull-to-refresh header row and a click-to-load footer row, both reported
 * through one listener. onTouchEvent compares the finger's raw Y between move events; while the
 * list shows its first row, it grows the header content's layout height by a damped delta. On
 * release it either starts a refresh at the full header height or collapses the header. The
 * refreshing and loading flags block repeat callbacks until the caller calls stopRefresh or
 * stopLoadMore. The footer is attached in setAdapter, so the first adapter must be set through
 * this class.
 */
package com.ixrevik.view.xlistview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新、加载更多的ListView. A header row, always at position 0, opens while the list is
 * dragged down at its top and fires onRefresh when let go past its full height; a footer row
 * after the data fires onLoadMore when clicked. Data rows therefore start at position 1.
 */
public class XListView extends ListView {

    /**
     * 刷新和加载更多回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final String HEADER_NORMAL = "下拉刷新";
    private static final String HEADER_READY = "松开刷新";
    private static final String HEADER_REFRESHING = "正在刷新…";
    private static final String FOOTER_NORMAL = "查看更多";
    private static final String FOOTER_LOADING = "正在加载…";

    // 阻尼: the header opens at this fraction of the finger's way
    private static final float OFFSET_RADIO = 1.8f;

    private LinearLayout mHeaderContent;
    private TextView mHeaderHintView;
    private TextView mHeaderTimeView;
    /**
     * 60 dp in pixels (120 px at density 2). A pull beyond this arms a refresh, and the header is
     * held at exactly this height while refreshing.
     */
    private int mHeaderHeight;
    private LinearLayout mFooterLayout;
    private TextView mFooterView;
    /**
     * Keeps repeated setAdapter calls from adding the footer a second time.
     */
    private boolean mFooterAdded;

    /**
     * Raw Y of the last touch event; -1 means no gesture is being tracked.
     */
    private float mLastY = -1;
    private boolean mEnablePullRefresh = true;
    /**
     * True from startRefresh until stopRefresh; while set, touches neither resize nor close the
     * header.
     */
    private boolean mPullRefreshing;
    private boolean mEnablePullLoad = true;
    /**
     * True from a footer click until stopLoadMore or setPullLoadEnable(true); while set, further
     * clicks are ignored.
     */
    private boolean mPullLoading;

    private IXListViewListener mListViewListener;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = Math.round(60 * density);

        // 头部: the outer row wraps the content, whose height is the part pulled open so far
        LinearLayout header = new LinearLayout(context);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mHeaderHintView = createText(context, HEADER_NORMAL, 0xFF333333);
        mHeaderTimeView = createText(context, "", 0xFF999999);
        mHeaderContent.addView(mHeaderHintView);
        mHeaderContent.addView(mHeaderTimeView);
        mHeaderContent.setPadding(0, 0, 0, Math.round(8 * density));
        // The content starts at height 0, so the header row takes no space until pulled. The
        // height in these layout params is the only store of the open height, read back by
        // getVisibleHeight.
        header.addView(mHeaderContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // It is added before any adapter exists, so it is always at position 0, and passing false
        // makes it unselectable.
        addHeaderView(header, null, false);

        // 尾部: added with the first adapter, so it stays below the data
        mFooterLayout = new LinearLayout(context);
        mFooterView = createText(context, FOOTER_NORMAL, 0xFF333333);
        int padding = Math.round(12 * density);
        mFooterView.setPadding(0, padding, 0, padding);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        mFooterLayout.addView(mFooterView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private TextView createText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!mFooterAdded) {
            mFooterAdded = true;
            // The footer is added here, before the adapter is handed on, so the list wraps the
            // adapter with both the header and the footer.
            addFooterView(mFooterLayout, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    /**
     * 是否允许下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // INVISIBLE hides the texts but keeps the content's layout height; the flag alone stops
        // touches from opening the header.
        mHeaderContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    /**
     * 是否显示加载更多; switching it on also ends a load that is still shown.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            mPullLoading = false;
            mFooterView.setText(FOOTER_NORMAL);
            mFooterView.setVisibility(VISIBLE);
        } else {
            // Only the text is hidden; the footer row stays in the list, and startLoadMore also
            // checks the flag.
            mFooterView.setVisibility(GONE);
        }
    }

    /**
     * 停止刷新, closes the header.
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderHintView.setText(HEADER_NORMAL);
            // Does nothing unless a refresh is running, so a stray call cannot close a header the
            // user is still pulling.
            setVisibleHeight(0);
        }
    }

    /**
     * 停止加载更多
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setText(FOOTER_NORMAL);
        }
    }

    /**
     * 设置刷新时间; an empty time shows the current time.
     */
    public void setRefreshTime(String time) {
        if (TextUtils.isEmpty(time)) {
            // Formats the current time as month-day hour:minute in the default locale.
            time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
        }
        mHeaderTimeView.setText("最近更新：" + time);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded down uses its own Y, so its delta is 0.
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                // Positive when the finger moves down the screen.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // An already open header follows moves in both directions, so dragging up shrinks
                // it; a closed header opens only on a downward move.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getVisibleHeight() > 0 || deltaY > 0)) {
                    // 在顶部下拉: open the header and keep the list at its top
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    // Pins the list to its first row so the list does not scroll while the header
                    // grows.
                    setSelection(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // While refreshing, the header stays at full height whatever the release.
                if (!mPullRefreshing) {
                    // Strictly greater: a header let go at exactly mHeaderHeight collapses instead
                    // of refreshing.
                    if (mEnablePullRefresh && getVisibleHeight() > mHeaderHeight) {
                        startRefresh();
                    } else {
                        setVisibleHeight(0);
                        mHeaderHintView.setText(HEADER_NORMAL);
                    }
                }
                break;
            default:
                break;
        }
        // The event always reaches ListView as well, so normal scrolling and item clicks keep
        // working.
        return super.onTouchEvent(ev);
    }

    private void updateHeaderHeight(float delta) {
        // Clamped at 0 because negative layout heights are the MATCH_PARENT and WRAP_CONTENT
        // constants: an open height of 10 and a delta of -15 gives 0, not -5.
        int height = Math.max(0, Math.round(getVisibleHeight() + delta));
        setVisibleHeight(height);
        mHeaderHintView.setText(height > mHeaderHeight ? HEADER_READY : HEADER_NORMAL);
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderHintView.setText(HEADER_REFRESHING);
        // Snaps to the full height even if the pull went further.
        setVisibleHeight(mHeaderHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Ensures onLoadMore fires once per load, even if the footer is clicked again.
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterView.setText(FOOTER_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private int getVisibleHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
        // Skips setLayoutParams when nothing changed, so unchanged move events do not request a
        // relayout.
        if (params.height != height) {
            params.height = height;
            mHeaderContent.setLayoutParams(params);
        }
    }
}
