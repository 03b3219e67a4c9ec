package com.jalvevex.hongxin.bean;

/**
 * Goods entry of an order.
 */
public class GoodsBean {
}
