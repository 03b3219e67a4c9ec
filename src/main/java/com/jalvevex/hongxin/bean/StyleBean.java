package com.jalvevex.hongxin.bean;

/**
 * One style row of a goods form: title, price and stock, with the server ids once it is saved.
 */
public class StyleBean {
    /**
     * The three ids are primitives and read 0 until they are set.
     */
    private int speces_id;
    private int price_id;
    private int num_id;
    private String title;
    private String price;
    private String rest;

    public int getSpeces_id() {
        return speces_id;
    }

    public void setSpeces_id(int speces_id) {
        this.speces_id = speces_id;
    }

    public int getPrice_id() {
        return price_id;
    }

    public void setPrice_id(int price_id) {
        this.price_id = price_id;
    }

    public int getNum_id() {
        return num_id;
    }

    public void setNum_id(int num_id) {
        this.num_id = num_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRest() {
        return rest;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    /**
     * True when title, price and stock are all filled in.
     */
    public boolean isFullData() {
        // Only null and "" count as missing; a value of spaces counts as filled.
        return !isEmpty(title) && !isEmpty(price) && !isEmpty(rest);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The row's entered texts joined; empty for a blank row.
     */
    @Override
    public String toString() {
        // Null parts are skipped, e.g. title "Red", price "12", rest null gives "Red12".
        return (title == null ? "" : title) + (price == null ? "" : price) + (rest == null ? "" : rest);
    }
}
