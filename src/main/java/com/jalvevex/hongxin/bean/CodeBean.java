package com.jalvevex.hongxin.bean;

/**
 * Reply of a verification code request; only its code is read.
 */
public class CodeBean {
	/**
	 * Null until set; codes are Strings, so compare them with equals.
	 */
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
