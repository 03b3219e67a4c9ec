/*
 * Holds a result made of a string code and a nested DataEntity with an order id, a pay code and
 * two double amounts; each field changes only through its setter, and no value is checked or
 * derived.
 */
package com.jalvevex.hongxin.bean;

public class CalcOrderBean {
	/**
	 * Null until setData is called, so callers must check it before reading the nested amounts.
	 */
	private DataEntity data;
	private String code;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public DataEntity getData() {
		return data;
	}

	public String getCode() {
		return code;
	}

	public static class DataEntity {
		private String order_id;
		private String pay_code;
		private double total_money;
		private double pay_money;

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public void setPay_code(String pay_code) {
			this.pay_code = pay_code;
		}

		public void setTotal_money(double total_money) {
			this.total_money = total_money;
		}

		public String getPay_code() {
			return pay_code;
		}

		public double getTotal_money() {
			return total_money;
		}

		public double getPay_money() {
			return pay_money;
		}

		public void setPay_money(double pay_money) {
			this.pay_money = pay_money;
		}
	}
}
