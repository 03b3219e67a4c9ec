package com.jalvevex.hongxin.activity.interfaces;

/**
 * Receives a parsed result with its result id.
 */
public interface GetBeanCallBack<T> {
    /**
     * type is the same result id that GetResultCallBack receives.
     */
    void getResult(T bean, int type);
}
