/*
 * Unlike most replies here, data is itself a list rather than an object, so getData() yields the
 * city entries directly, each with an int id and a name.
 */
package com.jalvevex.hongxin.bean;

import java.util.List;

/**
 * Reply listing the cities the service is open in.
 */
public class CityBean {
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
	}
}
