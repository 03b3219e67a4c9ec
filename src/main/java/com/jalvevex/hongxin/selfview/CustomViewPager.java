package com.jalvevex.hongxin.selfview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The main screen's pager. Support-v4 19.1.0 has only setOnPageChangeListener, so
 * addOnPageChangeListener hands the listener on to it.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager keeps only one listener, so each call replaces the one set before instead of
     * adding another.
     */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        setOnPageChangeListener(listener);
    }
}
