package com.lorreria.stsq.widget.supereasyrefreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull to refresh (done by SwipeRefreshLayout) plus load more at the end of the RecyclerView it
 * holds: onLoad is called once the list cannot scroll down any further and its last item shows,
 * and not again until finishLoadMore.
 */
public class SuperEasyRefreshLayout extends SwipeRefreshLayout {

    private OnLoadMoreListener mOnLoadMoreListener;
    private RecyclerView mRecyclerView;
    /**
     * True from onLoad until finishLoadMore. While it is set, reaching the end again calls
     * nothing, so only one load runs at a time.
     */
    private boolean mLoadingMore;

    public SuperEasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Ends the current load more, so reaching the end of the list loads again.
     */
    public void finishLoadMore() {
        mLoadingMore = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // After inflation the XML children exist, so the list can be found here already.
        findRecyclerView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This also covers children added in code before attach. The null check in
        // findRecyclerView keeps the second call from adding a second scroll listener.
        findRecyclerView();
    }

    /**
     * Takes the first direct child that is a RecyclerView; nested lists are not searched. Without
     * one, onLoad never fires.
     */
    private void findRecyclerView() {
        if (mRecyclerView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) child;
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // Also covers a pull up at the end, where the list itself does not move.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            checkLoadMore(recyclerView);
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Only downward scrolls check, so scrolling back toward the top never
                        // loads.
                        if (dy > 0) {
                            checkLoadMore(recyclerView);
                        }
                    }
                });
                return;
            }
        }
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        if (mOnLoadMoreListener == null || mLoadingMore) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // canScrollVertically(1) is false once the list sits at its bottom edge. A list shorter
        // than the view also passes.
        if (layoutManager == null || recyclerView.canScrollVertically(1)) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        int childCount = layoutManager.getChildCount();
        // With an empty adapter or nothing laid out there is no last child, and getChildAt(-1)
        // would be asked for.
        if (itemCount == 0 || childCount == 0) {
            return;
        }
        // 最后一项可见时加载更多
        if (layoutManager.getPosition(layoutManager.getChildAt(childCount - 1)) == itemCount - 1) {
            // Example: 4 items with children for positions 1..3 gives last position 3 == 4 - 1, so
            // this loads. The flag is set before onLoad, so a listener calling finishLoadMore
            // synchronously leaves it cleared.
            mLoadingMore = true;
            mOnLoadMoreListener.onLoad();
        }
    }

    /**
     * Pull-to-refresh callback; the inherited setOnRefreshListener takes it.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public interface OnLoadMoreListener {
        void onLoad();
    }
}
