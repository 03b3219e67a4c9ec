/*
 * Like the city list, data is itself a list; each entry carries an int id, a name and an image
 * reference, in the order the list holds them.
 */
package com.jalvevex.hongxin.bean;

import java.util.List;

/**
 * First level goods categories shown on the home page.
 */
public class IndexGoodsCategoryBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public static class DataEntity {
		private int id;
		private String name;
		private String img;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}
	}
}
