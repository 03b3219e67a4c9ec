package com.jalvevex.hongxin.activity.interfaces;

import android.view.View;

/**
 * Clicks on a list item and on a view inside it.
 */
public interface ItemMultClickListener {
    void onItemClick(View view, int position);

    /**
     * subPosition indexes the inner view within the item at position.
     */
    void onItemSubViewClick(int position, int subPosition);
}
