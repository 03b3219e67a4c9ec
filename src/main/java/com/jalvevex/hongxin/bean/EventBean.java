package com.jalvevex.hongxin.bean;

/**
 * EventBus event: an action name, with an optional message such as a goods id.
 */
public class EventBean {
    private String action;
    /**
     * The constructor sets only the action; msg stays null until setMsg is called.
     */
    private String msg;

    public EventBean(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
