/*
 * Holds a result code beside data; data carries the user's int id, mobile, nickname, avatar, token
 * and freight. Code and data are set independently, so data may be null whatever code holds.
 */
package com.jalvevex.hongxin.bean;

/**
 * Login reply with the signed-in user's account data.
 */
public class UserBean {
	private String code;
	private DataEntity data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {
		/**
		 * An int, while User keeps its id as a string, so copying it across needs a conversion;
		 * e.g. String.valueOf(42) gives "42".
		 */
		private int user_id;
		private String mobile;
		private String nickname;
		private String avatar;
		private String token;
		/**
		 * Text, like User's freight, so it can be copied across without conversion.
		 */
		private String freight;

		public int getUser_id() {
			return user_id;
		}

		public void setUser_id(int user_id) {
			this.user_id = user_id;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public String getFreight() {
			return freight;
		}

		public void setFreight(String freight) {
			this.freight = freight;
		}
	}
}
