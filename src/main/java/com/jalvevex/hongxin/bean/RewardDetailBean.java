/*
 * Mirrors the paged goods reply: data holds totalRecord and a list of records, each with a
 * description, an amount and a creation time, all as strings.
 */
package com.jalvevex.hongxin.bean;

import java.util.List;

/**
 * One page of commission records, with the total record count for paging.
 */
public class RewardDetailBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {
		/**
		 * Counts records across all pages; with 23 records and 10 per page, the third page holds
		 * the last 3.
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
			private String description;
			/**
			 * Text, so a sign or decimals such as -5.00 stay as written until parsed.
			 */
			private String money;
			/**
			 * Kept as text and never parsed into a date here.
			 */
			private String create_time;

			public String getDescription() {
				return description;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public String getMoney() {
				return money;
			}

			public void setMoney(String money) {
				this.money = money;
			}

			public String getCreate_time() {
				return create_time;
			}

			public void setCreate_time(String create_time) {
				this.create_time = create_time;
			}
		}
	}
}
