/*
 * Holds a page of orders under data, then datas. Each order carries its id, three status strings,
 * total and freight as text, and a list of goods lines. Each goods line has an image, a title,
 * specification text, a price, an int count and its own status. Callers walk data, datas, then
 * goods_info, and any level may be null.
 */
package com.jalvevex.hongxin.bean;

import java.util.List;

/**
 * One page of the user's orders, each with its goods.
 */
public class OrderAllSingleBean {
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
			private int id;
			/**
			 * Status, refund status and review status are three separate strings; the class does
			 * not relate them, so an order may hold any mix.
			 */
			private String status;
			private String refund_status;
			private String review_status;
			/**
			 * Money values are strings here, e.g. total 99.00 and freight 10.00; adding them needs
			 * parsing first.
			 */
			private String total_money;
			private String freight;
			private List<GoodsInfoEntity> goods_info;

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getStatus() {
				return status;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public String getRefund_status() {
				return refund_status;
			}

			public void setRefund_status(String refund_status) {
				this.refund_status = refund_status;
			}

			public String getReview_status() {
				return review_status;
			}

			public void setReview_status(String review_status) {
				this.review_status = review_status;
			}

			public String getTotal_money() {
				return total_money;
			}

			public void setTotal_money(String total_money) {
				this.total_money = total_money;
			}

			public String getFreight() {
				return freight;
			}

			public void setFreight(String freight) {
				this.freight = freight;
			}

			public List<GoodsInfoEntity> getGoods_info() {
				return goods_info;
			}

			public void setGoods_info(List<GoodsInfoEntity> goods_info) {
				this.goods_info = goods_info;
			}

			public static class GoodsInfoEntity {
				private String img;
				private String title;
				private String speces;
				private String price;
				/**
				 * An int, unlike price, which is text, so a line total such as 3 × 12.50 needs the
				 * price parsed first.
				 */
				private int count;
				/**
				 * A per-line status, held apart from the order's own status above.
				 */
				private String status;

				public String getImg() {
					return img;
				}

				public void setImg(String img) {
					this.img = img;
				}

				public String getTitle() {
					return title;
				}

				public void setTitle(String title) {
					this.title = title;
				}

				public String getSpeces() {
					return speces;
				}

				public void setSpeces(String speces) {
					this.speces = speces;
				}

				public String getPrice() {
					return price;
				}

				public void setPrice(String price) {
					this.price = price;
				}

				public int getCount() {
					return count;
				}

				public void setCount(int count) {
					this.count = count;
				}

				public String getStatus() {
					return status;
				}

				public void setStatus(String status) {
					this.status = status;
				}
			}
		}
	}
}
