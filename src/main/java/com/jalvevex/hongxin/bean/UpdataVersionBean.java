/*
 * Holds under data the url to fetch and a comment text; both are strings that stay null until set,
 * so a caller checks them before use.
 */
package com.jalvevex.hongxin.bean;

/**
 * Newest app version: the download url and its release note.
 */
public class UpdataVersionBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {
		private String url;
		private String comment;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}
	}
}
