/*
 * A reply whose data object holds a list of address entries, each made of id, name, mobile and
 * address strings. Nothing is checked or defaulted, so every field stays null until its setter
 * runs. Callers must test data and datas before reading them.
 */
package com.jalvevex.hongxin.bean;

import java.util.List;

/**
 * Delivery address list reply; one DatasEntity is also kept as the default address.
 */
public class AddressBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {
		private List<DatasEntity> datas;

		public List<DatasEntity> getDatas() {
			return datas;
		}

		public void setDatas(List<DatasEntity> datas) {
			this.datas = datas;
		}

		public static class DatasEntity {
			private String id;
			private String name;
			/**
			 * Kept as a String, so leading zeros and a plus sign are preserved.
			 */
			private String mobile;
			private String address;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getMobile() {
				return mobile;
			}

			public void setMobile(String mobile) {
				this.mobile = mobile;
			}

			public String getAddress() {
				return address;
			}

			public void setAddress(String address) {
				this.address = address;
			}
		}
	}
}
