/*
 * Holds one index group entry: a title, an int goods id, an image string and a type string, all
 * set together by the constructor and changeable later through setters.
 */
package com.jalvevex.hongxin.bean;

public class IndexGroupBean {
    private String group_title;
    private int goods_id;
    private String img;
    private String type;

    /**
     * No no-argument constructor is declared, so any code creating this class must supply all four
     * values; null strings are accepted as they are.
     */
    public IndexGroupBean(String group_title, int goods_id, String img, String type) {
        this.group_title = group_title;
        this.goods_id = goods_id;
        this.img = img;
        this.type = type;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroup_title() {
        return this.group_title;
    }

    public int getGoods_id() {
        return this.goods_id;
    }

    public String getImg() {
        return this.img;
    }

    public String getType() {
        return this.type;
    }
}
