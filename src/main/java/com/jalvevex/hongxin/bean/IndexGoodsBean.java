/*
 * Holds one cell's title, image, id, subtitle and price, all set at construction. Only title,
 * image and price have getters, so id and subtitle can be written but not read back through this
 * class.
 */
package com.jalvevex.hongxin.bean;

/**
 * One goods cell of a home page group.
 */
public class IndexGoodsBean {
    private String title;
    private String img;
    private int id;
    private String subtitle;
    /**
     * Price is text, so it is shown exactly as given, with no number formatting.
     */
    private String price;

    public IndexGoodsBean(String title, String img, int id, String subtitle, String price) {
        this.title = title;
        this.img = img;
        this.id = id;
        this.subtitle = subtitle;
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImg() {
        return this.img;
    }

    public String getPrice() {
        return this.price;
    }
}
