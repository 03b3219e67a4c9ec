// Small stand-in replacement of SmartRefreshLayout for this project (written from its callers): a
// FrameLayout around one content view. A drag past the top of the content, once released beyond
// the threshold, refreshes; past its bottom, it loads more. Each lasts until its finish call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No header or footer view is drawn in this stub, unlike SmartRefreshLayout, which shows a refresh
 * header and a load-more footer. Here the only visual feedback is the content view shifted by half
 * the drag distance.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private boolean mEnableHeaderTranslationContent = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mDragging;
    private boolean mPullDown;
    private float mInitialY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        mEnableHeaderTranslationContent = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    /**
     * This only clears the refreshing flag after the delay. It runs no header-closing animation,
     * unlike the library.
     */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
            }
        }, delayed);
        return this;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mInitialY = ev.getY();
            mDragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !mDragging) {
            startDragIfPulled(ev.getY());
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || mRefreshing || mLoading) {
            return false;
        }
        float offset = ev.getY() - mInitialY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                }
                if (mDragging && (!mPullDown || mEnableHeaderTranslationContent)) {
                    content.setTranslationY(offset / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                if (mDragging) {
                    mDragging = false;
                    int threshold = getHeight() > 0 ? Math.min(getHeight() / 4, 100) : 100;
                    if (ev.getAction() == MotionEvent.ACTION_UP && Math.abs(offset) >= threshold) {
                        if (mPullDown) {
                            mRefreshing = true;
                            if (mRefreshListener != null) {
                                mRefreshListener.onRefresh(this);
                            }
                        } else {
                            mLoading = true;
                            if (mLoadmoreListener != null) {
                                mLoadmoreListener.onLoadmore(this);
                            }
                        }
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void startDragIfPulled(float y) {
        View content = getContent();
        float dy = y - mInitialY;
        if (content == null || mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop) {
            return;
        }
        if (dy > 0 && !content.canScrollVertically(-1)) {
            mDragging = true;
            mPullDown = true;
        } else if (dy < 0 && !content.canScrollVertically(1)) {
            mDragging = true;
            mPullDown = false;
        }
    }
}
