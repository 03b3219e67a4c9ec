package com.jalvevex.hongxin.activity.interfaces;

/**
 * Clicks on an order row's buttons: the order status, the button and the row.
 */
public interface ItemMoreClickListener {
    /**
     * status is passed so one handler can pick its action per order state.
     */
    void onItemMulViewClick(int status, int button, int position);
}
