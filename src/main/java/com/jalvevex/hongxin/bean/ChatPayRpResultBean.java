/*
 * Wraps a string code and a DataBean describing one sent red packet: amount, packet count,
 * remaining count, text, sender and opener details, creation time and status. Both levels are
 * plain mutable holders, and nothing ties their fields together, so a remaining count larger than
 * rp_count or a missing opener is stored as given.
 */
package com.jalvevex.hongxin.bean;

/**
 * 发送红包返回结果bean
 */
public class ChatPayRpResultBean {

    /**
     * Kept as a String, so comparisons against an expected code must use equals rather than ==; it
     * reads as null if never set.
     */
    private String code;

    /**
     * Null until setData runs; getData hands back the same object, so changes made through it show
     * up in this bean.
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
        private String tid;
        /**
         * Stored as a double here, while the detail bean keeps total_money as a String, so moving
         * the value between them needs a conversion.
         */
        private double total_money;
        /**
         * rp_count and over_count are independent ints that default to 0; no setter relates one to
         * the other.
         */
        private int rp_count;
        private String text;
        private String send_user;
        private int over_count;
        private String send_user_mobile;
        private String create_time;
        private String open_user;
        private String open_user_mobile;
        /**
         * hasGet and status are free-form strings with no allowed values enforced; an unset one
         * reads as null.
         */
        private String hasGet;
        private String status;
        /**
         * open_user_id is a String here, whereas RpInfoBean in the detail bean keeps user_id as an
         * int.
         */
        private String open_user_id;

        public String getHasGet() {
            return hasGet;
        }

        public void setHasGet(String hasGet) {
            this.hasGet = hasGet;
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

        public String getOpen_user_id() {
            return open_user_id;
        }

        public void setOpen_user_id(String open_user_id) {
            this.open_user_id = open_user_id;
        }

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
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

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
