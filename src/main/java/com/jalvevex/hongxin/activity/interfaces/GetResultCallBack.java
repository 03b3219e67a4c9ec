package com.jalvevex.hongxin.activity.interfaces;

/**
 * Receives a server reply: the body and the result id of the request (405 refused, 404 no network).
 */
public interface GetResultCallBack {
    /**
     * BaseActivity handles 404 itself, and every other id is left to the screen.
     */
    void getResult(String result, int type);
}
