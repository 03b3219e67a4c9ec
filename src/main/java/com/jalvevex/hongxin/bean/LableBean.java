package com.jalvevex.hongxin.bean;

import java.io.Serializable;

/**
 * An id with a text value, such as a goods id with its count or an attribute with its value.
 */
public class LableBean implements Serializable {
    private String id;
    private String title;

    /**
     * Both values are Strings, so a count travels as text, e.g. "3". Any field added must also be
     * Serializable or serializing fails.
     */
    public LableBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
