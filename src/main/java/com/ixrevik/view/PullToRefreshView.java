/*
 * Adds pull-to-refresh and pull-to-load to a vertical LinearLayout. A header tip sits just above
 * the visible area through a negative top margin, and a footer tip is appended after the content;
 * a pull shows them by scrolling the whole container. The touch handlers start a pull through
 * startPull, movePull scrolls at half the finger's speed, and releasePull either holds the tip
 * open and calls its listener or scrolls back to 0. A tip stays open until the caller calls the
 * matching complete method, and no new pull starts in the meantime.
 */
package com.ixrevik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的竖直容器: a drag down at the top of its content fires the header listener,
 * a drag up at the bottom fires the footer listener. The header sits above and the footer below
 * the visible area; a pull scrolls the container to show them.
 */
public class PullToRefreshView extends LinearLayout {

    /**
     * 下拉刷新回调
     */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    /**
     * 上拉加载回调
     */
    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    /**
     * Direction of the pull in progress; stays PULL_NONE until startPull accepts a drag.
     */
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private static final String HEADER_PULL = "下拉刷新";
    private static final String HEADER_RELEASE = "松开刷新";
    private static final String HEADER_REFRESHING = "正在刷新...";
    private static final String FOOTER_PULL = "上拉加载更多";
    private static final String FOOTER_RELEASE = "松开加载更多";
    private static final String FOOTER_REFRESHING = "正在加载...";

    /**
     * Plain TextViews whose text moves between the pull, release and refreshing strings.
     */
    private TextView mHeaderView;
    private TextView mFooterView;
    /**
     * Both are 50 dp in pixels; a pull must scroll this far to trigger when released.
     */
    private int mHeaderHeight;
    private int mFooterHeight;
    /**
     * Minimum travel in pixels before a drag counts, taken from the system, so taps and small
     * wobbles still reach the children.
     */
    private int mTouchSlop;

    /**
     * Where the gesture began, recorded by whichever handler saw ACTION_DOWN.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Finger position when the pull was accepted; movePull measures from here, so the distance
     * already covered within the slop does not make the content jump.
     */
    private float mPullStartY;
    private int mPullState = PULL_NONE;
    /**
     * True from release until the matching complete method is called; while either flag is set,
     * startPull refuses new pulls.
     */
    private boolean mHeaderRefreshing;
    private boolean mFooterRefreshing;
    private boolean mPullLoadEnable = true;

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Example: at density 3 the header is 150 pixels tall.
        mHeaderHeight = Math.round(50 * getResources().getDisplayMetrics().density);
        mFooterHeight = mHeaderHeight;
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // 头部放在可见区域上方
        mHeaderView = createTipView(HEADER_PULL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        // A negative margin equal to its own height places the header just above the container's
        // top, so it shows only while scrollY is negative.
        params.topMargin = -mHeaderHeight;
        // Index 0 keeps the header first, ahead of any children inflated later.
        addView(mHeaderView, 0, params);
        // The footer is created here but added only in addFooterView, once the content children
        // exist, so it ends up last.
        mFooterView = createTipView(FOOTER_PULL);
    }

    private TextView createTipView(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children have been added, so the footer lands after them.
        addFooterView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Also runs on attach, for views built in code without inflation; the parent check in
        // addFooterView prevents a second add.
        addFooterView();
    }

    /**
     * 尾部放在内容之后, below the visible area when the content fills the container.
     */
    private void addFooterView() {
        if (mFooterView.getParent() == null) {
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        }
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    /**
     * 是否允许上拉加载; on by default.
     */
    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        // GONE also removes the footer's space from the layout.
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * 刷新完成, hides the header again.
     */
    public void onHeaderRefreshComplete() {
        // Does nothing unless a header refresh is in progress, so a repeated call, or a call
        // during a footer refresh, has no effect.
        if (mHeaderRefreshing) {
            mHeaderRefreshing = false;
            mHeaderView.setText(HEADER_PULL);
            // Scrolling back to 0 hides the header above the top again.
            scrollTo(0, 0);
        }
    }

    /**
     * 加载完成, hides the footer again.
     */
    public void onFooterRefreshComplete() {
        if (mFooterRefreshing) {
            mFooterRefreshing = false;
            mFooterView.setText(FOOTER_PULL);
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Each new gesture clears the previous pull direction.
                mPullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the child; later moves then
                // arrive in onTouchEvent with mPullState already set.
                return startPull(ev.getX(), ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // no child took the touch: follow it here
                mDownX = event.getX();
                mDownY = event.getY();
                mPullState = PULL_NONE;
                // Returning true here is needed to receive the later moves when no child consumed
                // the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullState == PULL_NONE) {
                    // No child took this gesture, so the slop check runs again on each move until
                    // a pull starts.
                    startPull(event.getX(), event.getY());
                } else {
                    movePull(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel is handled like a release, so a pull past the threshold still triggers.
                releasePull();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * A vertical drag past the touch slop starts a pull when the content cannot scroll further
     * that way and the matching listener is set.
     */
    private boolean startPull(float x, float y) {
        // A positive deltaY means the finger moved down.
        float deltaY = y - mDownY;
        // Refused while a refresh is running, while the drag is within the touch slop, or when it
        // is more horizontal than vertical; for example, a move of 5 pixels down and 20 across is
        // left to the child.
        if (mHeaderRefreshing || mFooterRefreshing
                || Math.abs(deltaY) < mTouchSlop || Math.abs(deltaY) < Math.abs(x - mDownX)) {
            return false;
        }
        View content = getContentView();
        if (deltaY > 0 && mOnHeaderRefreshListener != null
                && (content == null || !content.canScrollVertically(-1))) {
            mPullState = PULL_DOWN;
        } else if (deltaY < 0 && mPullLoadEnable && mOnFooterRefreshListener != null
                && (content == null || !content.canScrollVertically(1))) {
            // Pulling up also requires the footer to be enabled and the content to be already at
            // its bottom.
            mPullState = PULL_UP;
        } else {
            return false;
        }
        mPullStartY = y;
        return true;
    }

    private void movePull(float y) {
        // 阻尼: the content follows the finger at half speed
        int distance = Math.round((y - mPullStartY) / 2);
        // Example: a finger 120 pixels below the start gives distance 60, and with a 150-pixel
        // header the text still says pull; at 300 pixels the distance reaches 150 and the text
        // switches to release.
        if (mPullState == PULL_DOWN) {
            // Moving back above the start clamps the offset to 0, so a downward pull never reveals
            // the footer.
            int offset = Math.max(distance, 0);
            mHeaderView.setText(offset >= mHeaderHeight ? HEADER_RELEASE : HEADER_PULL);
            scrollTo(0, -offset);
        } else {
            int offset = Math.max(-distance, 0);
            mFooterView.setText(offset >= mFooterHeight ? FOOTER_RELEASE : FOOTER_PULL);
            // A positive scroll reveals the footer below the content.
            scrollTo(0, offset);
        }
    }

    private void releasePull() {
        int scrollY = getScrollY();
        // scrollY is negative while the header shows, so its negation is the distance pulled.
        if (mPullState == PULL_DOWN && -scrollY >= mHeaderHeight) {
            mHeaderRefreshing = true;
            mHeaderView.setText(HEADER_REFRESHING);
            // Held open at exactly one header height; mHeaderRefreshing is set before the listener
            // runs, so the listener may call onHeaderRefreshComplete at once and the header closes
            // again.
            scrollTo(0, -mHeaderHeight);
            mPullState = PULL_NONE;
            // startPull chose PULL_DOWN only while this listener was set.
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        } else if (mPullState == PULL_UP && scrollY >= mFooterHeight) {
            mFooterRefreshing = true;
            mFooterView.setText(FOOTER_REFRESHING);
            scrollTo(0, mFooterHeight);
            mPullState = PULL_NONE;
            mOnFooterRefreshListener.onFooterRefresh(this);
        } else if (mPullState != PULL_NONE) {
            mPullState = PULL_NONE;
            mHeaderView.setText(HEADER_PULL);
            mFooterView.setText(FOOTER_PULL);
            scrollTo(0, 0);
        }
    }

    /**
     * 内容View: the first child that is neither header nor footer.
     */
    private View getContentView() {
        // Example: with the children header, list and footer, the list is returned; with only the
        // header and footer, null is returned, and content checks then allow pulls in either
        // direction.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }
}
