/*
 * Collects one cart line's order data in a single constructor call. Ids are primitive ints, while
 * the three money fields are boxed Doubles, so a missing amount stays null instead of 0. toString
 * spells out all seven fields.
 */
package com.jalvevex.hongxin.bean;

/**
 * Order entry sent to the cart calculation: voucher, shop, order id, freight, remark and goods sum.
 */
public class CartCalcBean {
    private int voucherId;
    private int shopId;
    private int orderId;
    /**
     * Boxed, so freight, voucherMoney and goodsMoney may each be null; unboxing a null one in
     * double arithmetic throws NullPointerException.
     */
    private Double freight;
    private Double voucherMoney;
    private String remark;
    private Double goodsMoney;

    /**
     * Takes the seven values in field order; every field has a setter, but only voucherId and
     * voucherMoney have getters.
     */
    public CartCalcBean(int voucherId, int shopId, int orderId, Double freight, Double voucherMoney, String remark, Double goodsMoney) {
        this.voucherId = voucherId;
        this.shopId = shopId;
        this.orderId = orderId;
        this.freight = freight;
        this.voucherMoney = voucherMoney;
        this.remark = remark;
        this.goodsMoney = goodsMoney;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(int voucherId) {
        this.voucherId = voucherId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public Double getVoucherMoney() {
        return voucherMoney;
    }

    public void setVoucherMoney(Double voucherMoney) {
        this.voucherMoney = voucherMoney;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setGoodsMoney(Double goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    @Override
    public String toString() {
        // A null Double or remark prints as the text null, e.g. freight=null.
        return "CartCalcBean{voucherId=" + voucherId + ", shopId=" + shopId + ", orderId=" + orderId
                + ", freight=" + freight + ", voucherMoney=" + voucherMoney + ", remark=" + remark
                + ", goodsMoney=" + goodsMoney + "}";
    }
}
