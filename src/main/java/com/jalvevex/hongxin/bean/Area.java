package com.jalvevex.hongxin.bean;

/**
 * The city the user is served in, kept in the preferences.
 */
public class Area {
    /**
     * Both fields are write-only here: the constructor and setters store them, and no getter reads
     * them back.
     */
    private String id;
    private String name;

    public Area(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
