package com.jalvevex.hongxin.bean;

/**
 * One uploaded or downloaded picture: data is its url or local path, code the result code.
 */
public class ImageBeanForOrder {
	private String data;
	/**
	 * Code is set through the constructor or setCode but has no getter here.
	 */
	private String code;

	public ImageBeanForOrder(String data, String code) {
		this.data = data;
		this.code = code;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
