/*
 * Holds the profile under data as eleven strings: nickname, avatar, mobile, inviter mobile, a
 * certification flag, role, two shop statuses, level and two money amounts. Nothing is parsed, so
 * flags, statuses, level and amounts all arrive as text. Callers compare or convert them
 * themselves.
 */
package com.jalvevex.hongxin.bean;

/**
 * The user's own profile: identity, shop states, level and balances.
 */
public class UserInfo {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {
		private String nickname;
		private String avatar;
		private String mobile;
		/**
		 * Null when unset; nothing here requires an inviter to be present.
		 */
		private String inviter_mobile;
		/**
		 * A string flag rather than a boolean; it is not mapped to true or false here.
		 */
		private String is_check_card;
		private String role;
		/**
		 * The online and line shop statuses are separate fields and may differ.
		 */
		private String online_shop_status;
		private String line_shop_status;
		private String level;
		/**
		 * Both amounts are text, e.g. 12.30 for yesterday and 150.00 overall, so summing them
		 * needs parsing first.
		 */
		private String yesterday_money;
		private String money;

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

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getInviter_mobile() {
			return inviter_mobile;
		}

		public void setInviter_mobile(String inviter_mobile) {
			this.inviter_mobile = inviter_mobile;
		}

		public String getIs_check_card() {
			return is_check_card;
		}

		public void setIs_check_card(String is_check_card) {
			this.is_check_card = is_check_card;
		}

		public String getRole() {
			return role;
		}

		public void setRole(String role) {
			this.role = role;
		}

		public String getOnline_shop_status() {
			return online_shop_status;
		}

		public void setOnline_shop_status(String online_shop_status) {
			this.online_shop_status = online_shop_status;
		}

		public String getLine_shop_status() {
			return line_shop_status;
		}

		public void setLine_shop_status(String line_shop_status) {
			this.line_shop_status = line_shop_status;
		}

		public String getLevel() {
			return level;
		}

		public void setLevel(String level) {
			this.level = level;
		}

		public String getYesterday_money() {
			return yesterday_money;
		}

		public void setYesterday_money(String yesterday_money) {
			this.yesterday_money = yesterday_money;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}
	}
}
