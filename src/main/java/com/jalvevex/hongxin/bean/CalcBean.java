/*
 * Wraps one calculation result under data; the inner entity keeps the order id and pay code as
 * strings and the total as a double.
 */
package com.jalvevex.hongxin.bean;

/**
 * Reply of the order calculation: the pay code, order id and total to pay.
 */
public class CalcBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {
		private String order_id;
		private String pay_code;
		/**
		 * A primitive double, so an absent value reads as 0.0 rather than null, and sums can carry
		 * binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
		 */
		private double total_money;

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public String getPay_code() {
			return pay_code;
		}

		public void setPay_code(String pay_code) {
			this.pay_code = pay_code;
		}

		public double getTotal_money() {
			return total_money;
		}

		public void setTotal_money(double total_money) {
			this.total_money = total_money;
		}
	}
}
