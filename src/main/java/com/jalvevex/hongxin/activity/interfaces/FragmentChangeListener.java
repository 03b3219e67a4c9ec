package com.jalvevex.hongxin.activity.interfaces;

/**
 * Tells the host which page is current.
 */
public interface FragmentChangeListener {
    /**
     * position is the current page and total the number of pages.
     */
    void onCurrentposition(int position, int total);
}
