/*
 * Carries the detailed view of one red packet: a string code plus a DataBean with sender and
 * opener fields, counts, amounts, text and a list of RpInfoBean entries. Each class only stores
 * and returns values. Totals such as hasMoney are kept as given rather than summed from rp_info,
 * so they can disagree if they are set inconsistently.
 */
package com.jalvevex.hongxin.bean;

import java.util.List;

/**
 * 红包信息bean
 */
public class ChatRpDetailResultBean {

    /**
     * Plain String, so compare it with equals; it is null when never set.
     */
    private String code;
    /**
     * Null until setData is called.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * send_nickname and mobile exist only in this bean and not in the send-result bean, so
         * code copying between the two has no source for them.
         */
        private String send_nickname;
        private String open_user;
        private String create_time;
        private String open_user_id;
        private String tid;
        /**
         * Held as a String, unlike the double hasMoney here and the double total_money of the
         * send-result bean. It must be parsed before any arithmetic. Double.parseDouble throws
         * NumberFormatException on non-numeric text and NullPointerException when the field is
         * null.
         */
        private String total_money;
        private String send_user;
        private String hasGet;
        private String send_user_mobile;
        private int over_count;
        private String open_user_mobile;
        private int rp_count;
        /**
         * Defaults to 0.0 and is never computed from rp_info; getHasMoney returns whatever the
         * caller last set.
         */
        private double hasMoney;
        private String mobile;
        private String status;
        private String text;
        /**
         * Null until setRp_info runs, so an unset list and an empty one differ, and callers that
         * iterate over it must handle null.
         */
        private List<RpInfoBean> rp_info;

        public String getSend_nickname() {
            return send_nickname;
        }

        public void setSend_nickname(String send_nickname) {
            this.send_nickname = send_nickname;
        }

        public double getHasMoney() {
            return hasMoney;
        }

        public void setHasMoney(double hasMoney) {
            this.hasMoney = hasMoney;
        }

        public String getOpen_user_id() {
            return open_user_id;
        }

        public void setOpen_user_id(String open_user_id) {
            this.open_user_id = open_user_id;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getSend_user() {
            return send_user;
        }

        public void setSend_user(String send_user) {
            this.send_user = send_user;
        }

        public String getSend_user_mobile() {
            return send_user_mobile;
        }

        public void setSend_user_mobile(String send_user_mobile) {
            this.send_user_mobile = send_user_mobile;
        }

        public String getOpen_user() {
            return open_user;
        }

        public void setOpen_user(String open_user) {
            this.open_user = open_user;
        }

        public String getOpen_user_mobile() {
            return open_user_mobile;
        }

        public void setOpen_user_mobile(String open_user_mobile) {
            this.open_user_mobile = open_user_mobile;
        }

        public int getOver_count() {
            return over_count;
        }

        public void setOver_count(int over_count) {
            this.over_count = over_count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHasGet() {
            return hasGet;
        }

        public void setHasGet(String hasGet) {
            this.hasGet = hasGet;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getRp_count() {
            return rp_count;
        }

        public void setRp_count(int rp_count) {
            this.rp_count = rp_count;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored list itself, so edits to the returned list change this bean's
         * contents.
         */
        public List<RpInfoBean> getRp_info() {
            return rp_info;
        }

        public void setRp_info(List<RpInfoBean> rp_info) {
            this.rp_info = rp_info;
        }

        /**
         * One entry of rp_info holding a user id, mobile, nickname and username, a creation time
         * and an open amount.
         */
        public static class RpInfoBean {

            /**
             * An int, so an absent id reads as 0 rather than null, and cannot be told apart from a
             * real id of 0.
             */
            private int user_id;
            private String mobile;
            private String create_time;
            /**
             * A double amount for this entry; the sum over all entries is not checked against
             * total_money or hasMoney.
             */
            private double open_money;
            private String nickname;
            private String username;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public double getOpen_money() {
                return open_money;
            }

            public void setOpen_money(double open_money) {
                this.open_money = open_money;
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

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
