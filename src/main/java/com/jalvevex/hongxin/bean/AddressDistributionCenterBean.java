/*
 * Holds a reply nested as data, then datas, then a list of entries, each with an int id and a
 * name. Callers reach the entries through getData().getDatas(). Every level is a plain mutable
 * holder with no checks.
 */
package com.jalvevex.hongxin.bean;

import java.util.List;

/**
 * Distribution centres the buyer can pick for delivery.
 */
public class AddressDistributionCenterBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so a caller checks both data and datas for null before looping over
         * them.
         */
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public static class DatasBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /** The options picker shows each centre by its name. */
            @Override
            public String toString() {
                // Returns null when no name was set, because no default is applied here.
                return name;
            }
        }
    }
}
