/*
 * Holds cart lines under data, then datas. Only the innermost entry class implements Serializable,
 * so single entries can be passed on but the outer holders cannot. Each entry has its cart id as a
 * string, goods and shop ids as ints, price as text and an int count.
 */
package com.jalvevex.hongxin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shopping cart list; its entries travel to the order screen as a Serializable extra.
 */
public class ShopCartBean {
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

		/**
		 * All its fields are strings and ints, which are serializable themselves; adding a field
		 * of a non-serializable type would make serializing an entry fail.
		 */
		public static class DatasEntity implements Serializable {
			/**
			 * The cart id is a string while the goods and shop ids are ints, so compare it with
			 * equals, not ==.
			 */
			private String cart_id;
			private int goods_id;
			private int shop_id;
			private String price;
			private int count;
			private String title;
			private String img;

			public String getCart_id() {
				return cart_id;
			}

			public void setCart_id(String cart_id) {
				this.cart_id = cart_id;
			}

			public int getGoods_id() {
				return goods_id;
			}

			public void setGoods_id(int goods_id) {
				this.goods_id = goods_id;
			}

			public int getShop_id() {
				return shop_id;
			}

			public void setShop_id(int shop_id) {
				this.shop_id = shop_id;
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
		}
	}
}
