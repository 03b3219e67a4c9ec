package com.jalvevex.hongxin.bean;

/**
 * WeChat authorization reply; only checked for being parsed.
 */
public class WXBean {
}
