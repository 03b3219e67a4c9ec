package com.jalvevex.hongxin.bean;

/**
 * Customer service reply with the service account in data.mobile.
 */
public class KefuBean2 {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {
		/**
		 * Read through getData().getMobile(); getData() is null until set, so check it first.
		 */
		private String mobile;

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
	}
}
