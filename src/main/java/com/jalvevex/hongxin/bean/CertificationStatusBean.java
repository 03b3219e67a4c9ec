/*
 * Holds a single result under data, with status and reason kept as strings; neither is parsed or
 * checked here, and both stay null until set.
 */
package com.jalvevex.hongxin.bean;

/**
 * Real-name certification status of the user, with the reviewer's reason.
 */
public class CertificationStatusBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {
		private String status;
		private String reason;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getReason() {
			return reason;
		}

		public void setReason(String reason) {
			this.reason = reason;
		}
	}
}
