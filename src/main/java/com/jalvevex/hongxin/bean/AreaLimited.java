/*
 * Pairs a province and a city, set in the constructor and changeable through setters; the class
 * declares no getters.
 */
package com.jalvevex.hongxin.bean;

/**
 * Province and city of the last location fix.
 */
public class AreaLimited {
    private String province;
    private String city;

    public AreaLimited(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
