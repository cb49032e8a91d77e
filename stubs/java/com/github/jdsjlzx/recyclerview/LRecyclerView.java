/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx.recyclerview), which no registry here serves: a
 * RecyclerView that, given an LRecyclerViewAdapter, shows a pull-to-refresh header and a load-more
 * footer.
 *
 * Refresh: pulling the list down from its top past the header's height and letting go, or
 * forceToRefresh(), calls OnRefreshListener.onRefresh.
 * Load more: when the last row is visible after a scroll towards the end (scrollBy, a drag, a
 * fling) or when the scroll state turns idle (onScrollStateChanged(SCROLL_STATE_IDLE)), it calls
 * OnLoadMoreListener.onLoadMore, unless a refresh or load is running.
 * refreshComplete(pageSize) ends either; the rows it gave don't end the list.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;
    /** The finger moves this many pixels for one pixel of header. */
    private static final float DRAG_RATE = 2f;

    /** Scroll events of the list. */
    public interface LScrollListener {
        /** The rows moved up (towards the end of the list). */
        void onScrollUp();

        /** The rows moved down (towards the top of the list). */
        void onScrollDown();

        /** The distance scrolled from the top, after each scroll. */
        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private final RefreshHeader refreshHeader;
    private final LoadingFooter footer;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int state = IDLE;
    /** Rows of the wrapped adapter when the running load began. */
    private int rowsAtLoadStart;
    private float lastTouchY = -1;
    private int scrolledX;
    private int scrolledY;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LScrollListener scrollListener;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new RefreshHeader(context);
        footer = new LoadingFooter(context);
        // Rows change without animation: the refresh header and the footer are one view each, which
        // an animation would keep (hidden) in the list while the list wants it at its new place.
        setItemAnimator(null);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the network-error hint asks for a click: it tries the page again.
                if (footer.showsError) {
                    startLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).setRefreshHeaderAndFooter(refreshHeader, footer);
        }
        updateFooter();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (getAdapter() instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) getAdapter()).fitLayoutManager(layout);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
        if (!enabled) {
            refreshHeader.setVisibleHeight(0);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        updateFooter();
    }

    /** Shows the refresh header and calls onRefresh, as a pull does. */
    public void forceToRefresh() {
        if (!pullRefreshEnabled || state != IDLE || refreshListener == null) {
            return;
        }
        scrollToPosition(0);
        startRefresh();
    }

    /**
     * Ends the running refresh or load more.
     *
     * @param pageSize rows one page holds
     */
    public void refreshComplete(int pageSize) {
        int rows = rowCount();
        boolean wasLoadingMore = state == LOADING_MORE;
        if (state == REFRESHING) {
            refreshHeader.setState(RefreshHeader.DONE);
            refreshHeader.setVisibleHeight(0);
        }
        state = IDLE;
        footer.showsError = wasLoadingMore && rows == rowsAtLoadStart && !isNetworkConnected();
        updateFooter();
    }

    /** The refresh spinner's size: the style number is its diameter in dp. */
    public void setRefreshProgressStyle(int style) {
        refreshHeader.setSpinnerSize(style);
    }

    /** The load-more spinner's size: the style number is its diameter in dp. */
    public void setLoadingMoreProgressStyle(int style) {
        footer.setSpinnerSize(style);
    }

    public void setArrowImageView(@DrawableRes int resId) {
        refreshHeader.arrow.setImageResource(resId);
    }

    /** Colours (resources) of the refresh header: spinner and arrow, hint text, background. */
    public void setHeaderViewColor(@ColorRes int indicatorColor, @ColorRes int hintColor, @ColorRes int backgroundColor) {
        refreshHeader.setColors(color(indicatorColor), color(hintColor), color(backgroundColor));
    }

    /** Colours (resources) of the load-more footer: spinner, hint text, background. */
    public void setFooterViewColor(@ColorRes int indicatorColor, @ColorRes int hintColor, @ColorRes int backgroundColor) {
        footer.setColors(color(indicatorColor), color(hintColor), color(backgroundColor));
    }

    /** Footer texts while loading, when there is no more (no caller ends a list), and when the network failed. */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        footer.loadingHint = loading;
        footer.errorHint = noNetWork;
        updateFooter();
    }

    private int color(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    private int rowCount() {
        Adapter adapter = getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            return ((LRecyclerViewAdapter) adapter).getInnerItemCount();
        }
        return adapter != null ? adapter.getItemCount() : 0;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    private void startRefresh() {
        state = REFRESHING;
        footer.showsError = false;
        updateFooter();
        refreshHeader.setState(RefreshHeader.REFRESHING);
        refreshHeader.setVisibleHeight(refreshHeader.triggerHeight);
        refreshListener.onRefresh();
    }

    private void startLoadMore() {
        state = LOADING_MORE;
        rowsAtLoadStart = rowCount();
        footer.showsError = false;
        updateFooter();
        loadMoreListener.onLoadMore();
    }

    private void loadMoreIfAtEnd() {
        if (!loadMoreEnabled || state != IDLE || loadMoreListener == null || footer.showsError) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        Adapter adapter = getAdapter();
        if (lm == null || adapter == null || lm.getChildCount() == 0 || rowCount() == 0) {
            return;
        }
        if (lastVisiblePosition(lm) >= adapter.getItemCount() - 1) {
            startLoadMore();
        }
    }

    private static int lastVisiblePosition(LayoutManager lm) {
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return -1;
    }

    private void updateFooter() {
        if (!loadMoreEnabled) {
            footer.show(LoadingFooter.HIDDEN);
        } else if (state == LOADING_MORE) {
            footer.show(LoadingFooter.LOADING);
        } else if (footer.showsError) {
            footer.show(LoadingFooter.ERROR);
        } else {
            footer.show(LoadingFooter.HIDDEN);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolledX = Math.max(0, scrolledX + dx);
        scrolledY = Math.max(0, scrolledY + dy);
        if (scrollListener != null && (dx != 0 || dy != 0)) {
            if (dy > 0) {
                scrollListener.onScrollUp();
            } else if (dy < 0) {
                scrollListener.onScrollDown();
            }
            scrollListener.onScrolled(scrolledX, scrolledY);
        }
        if (dy > 0 || dx > 0) {
            loadMoreIfAtEnd();
        }
    }

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(newState);
        }
        if (newState == SCROLL_STATE_IDLE) {
            loadMoreIfAtEnd();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean canPull = pullRefreshEnabled && refreshListener != null && state != REFRESHING
                && isAtTop();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastTouchY == -1) {
                    lastTouchY = e.getRawY();
                }
                float dy = e.getRawY() - lastTouchY;
                lastTouchY = e.getRawY();
                if (canPull && (dy > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    refreshHeader.setVisibleHeight((int) (refreshHeader.getVisibleHeight() + dy / DRAG_RATE));
                    refreshHeader.setState(refreshHeader.getVisibleHeight() >= refreshHeader.triggerHeight
                            ? RefreshHeader.RELEASE_TO_REFRESH : RefreshHeader.PULL);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        // The pull is the header's; the rows stay where they are.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchY = -1;
                if (canPull && refreshHeader.getVisibleHeight() > 0) {
                    if (e.getActionMasked() == MotionEvent.ACTION_UP
                            && refreshHeader.getVisibleHeight() >= refreshHeader.triggerHeight) {
                        startRefresh();
                    } else {
                        refreshHeader.setVisibleHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /** The refresh header (row 0) is on screen at the top: the list can't scroll further up. */
    private boolean isAtTop() {
        return refreshHeader.getParent() == this && refreshHeader.getTop() >= getPaddingTop();
    }

    private static void tint(ProgressBar bar, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            bar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    private static ProgressBar spinner(Context context, int sizeDp) {
        ProgressBar bar = new ProgressBar(context);
        int px = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px, px);
        lp.rightMargin = px / 2;
        bar.setLayoutParams(lp);
        return bar;
    }

    private static void resize(View view, int sizeDp) {
        int px = (int) (sizeDp * view.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = px;
        lp.height = px;
        view.setLayoutParams(lp);
    }

    /** The row above the list that grows as it is pulled. */
    private static class RefreshHeader extends LinearLayout {
        static final int PULL = 0;
        static final int RELEASE_TO_REFRESH = 1;
        static final int REFRESHING = 2;
        static final int DONE = 3;

        final int triggerHeight;
        final ImageView arrow;
        final ProgressBar spinner;
        final TextView hint;

        RefreshHeader(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            triggerHeight = (int) (56 * density);
            setGravity(Gravity.CENTER);
            setOrientation(HORIZONTAL);
            arrow = new ImageView(context);
            addView(arrow, new LayoutParams((int) (24 * density), (int) (24 * density)));
            spinner = spinner(context, 24);
            addView(spinner);
            hint = new TextView(context);
            addView(hint);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(PULL);
        }

        void setSpinnerSize(int dp) {
            resize(spinner, dp);
        }

        void setColors(int indicator, int hintColor, int background) {
            tint(spinner, indicator);
            arrow.setColorFilter(indicator);
            hint.setTextColor(hintColor);
            setBackgroundColor(background);
        }

        void setState(int state) {
            arrow.setVisibility(state == PULL || state == RELEASE_TO_REFRESH ? VISIBLE : GONE);
            arrow.setRotation(state == RELEASE_TO_REFRESH ? 180 : 0);
            spinner.setVisibility(state == REFRESHING ? VISIBLE : GONE);
            hint.setText(state == PULL ? "下拉刷新" : state == RELEASE_TO_REFRESH ? "释放立即刷新"
                    : state == REFRESHING ? "正在刷新..." : "刷新完成");
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }
    }

    /** The row below the list: loading, or a network error to click. */
    private static class LoadingFooter extends LinearLayout {
        static final int HIDDEN = 0;
        static final int LOADING = 1;
        static final int ERROR = 3;

        final ProgressBar spinner;
        final TextView hint;
        String loadingHint = "正在加载...";
        String errorHint = "网络错误，点击重试";
        boolean showsError;

        LoadingFooter(Context context) {
            super(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setGravity(Gravity.CENTER);
            setOrientation(HORIZONTAL);
            spinner = spinner(context, 20);
            addView(spinner);
            hint = new TextView(context);
            addView(hint);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            show(HIDDEN);
        }

        void setSpinnerSize(int dp) {
            resize(spinner, dp);
        }

        void setColors(int indicator, int hintColor, int background) {
            tint(spinner, indicator);
            hint.setTextColor(hintColor);
            setBackgroundColor(background);
        }

        void show(int state) {
            setVisibility(state == HIDDEN ? GONE : VISIBLE);
            spinner.setVisibility(state == LOADING ? VISIBLE : GONE);
            hint.setText(state == LOADING ? loadingHint : state == ERROR ? errorHint : "");
        }
    }
}
