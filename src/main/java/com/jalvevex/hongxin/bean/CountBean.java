/*
 * Pairs a cart entry id with its new count; both are ints, so unset values read as 0 rather than
 * null.
 */
package com.jalvevex.hongxin.bean;

/**
 * New goods count of a cart entry.
 */
public class CountBean {
    private int cartId;
    private int num;

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
