package com.jalvevex.hongxin.bean;

/**
 * Plain result reply: a code and a message or value in data.
 */
public class ReasultBean {
	/**
	 * Both code and data are text; data carries a message or a value depending on the request.
	 */
	private String code;
	private String data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
