/*
 * Holds one page of category goods under data. Each entry has an int id, with title, image and
 * price kept as strings. totalRecord sits beside the list, not inside any entry.
 */
package com.jalvevex.hongxin.bean;

import java.util.List;

/**
 * One page of goods in a category, with the total record count for paging.
 */
public class GoodsCategoryBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {
		/**
		 * With 45 records and pages of 10, paging by this total needs ceil(45 / 10) = 5 pages; an
		 * unset int reads as 0.
		 */
		private int totalRecord;
		private List<DatasEntity> datas;

		public int getTotalRecord() {
			return totalRecord;
		}

		public void setTotalRecord(int totalRecord) {
			this.totalRecord = totalRecord;
		}

		public List<DatasEntity> getDatas() {
			return datas;
		}

		public void setDatas(List<DatasEntity> datas) {
			this.datas = datas;
		}

		public static class DatasEntity {
			private int id;
			private String title;
			private String img;
			/**
			 * Kept as text, so it must be parsed before any arithmetic, and a value such as 12.50
			 * keeps its trailing zero.
			 */
			private String price;

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getImg() {
				return img;
			}

			public void setImg(String img) {
				this.img = img;
			}

			public String getPrice() {
				return price;
			}

			public void setPrice(String price) {
				this.price = price;
			}
		}
	}
}
