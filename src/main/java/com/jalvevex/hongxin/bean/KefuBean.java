package com.jalvevex.hongxin.bean;

/**
 * Customer service reply: data is the service account or phone number.
 */
public class KefuBean {
	/**
	 * The value sits directly in data, whereas KefuBean2 nests it in data.mobile.
	 */
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
