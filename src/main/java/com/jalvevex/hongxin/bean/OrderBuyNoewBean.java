package com.jalvevex.hongxin.bean;

/**
 * Reply of a buy-now order: data is the new order id.
 */
public class OrderBuyNoewBean {
	/**
	 * An int, so an unset id reads 0 and cannot be told apart from an order id of 0.
	 */
	private int data;

	public int getData() {
		return data;
	}

	public void setData(int data) {
		this.data = data;
	}
}
