/*
 * Wraps a list of ImageBeanForOrder, set through the constructor or setData and returned as the
 * same list.
 */
package com.jalvevex.hongxin.bean;

import java.util.List;

public class ImgBean {

	private List<ImageBeanForOrder> data;

	public List<ImageBeanForOrder> getData() {
		return data;
	}

	public void setData(List<ImageBeanForOrder> data) {
		this.data = data;
	}

	public ImgBean(List<ImageBeanForOrder> data) {
		super();
		this.data = data;
	}

}
