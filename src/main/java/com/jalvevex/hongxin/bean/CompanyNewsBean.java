/*
 * Nests the notices as data, then datas, each with a title and a content text; both levels are
 * mutable holders that start as null.
 */
package com.jalvevex.hongxin.bean;

import java.util.List;

/**
 * Company notice list shown in the home page's marquee.
 */
public class CompanyNewsBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {
		/**
		 * A caller checks this and data for null before looping over the notices.
		 */
		private List<DatasEntity> datas;

		public List<DatasEntity> getDatas() {
			return datas;
		}

		public void setDatas(List<DatasEntity> datas) {
			this.datas = datas;
		}

		public static class DatasEntity {
			private String title;
			private String content;

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}
		}
	}
}
