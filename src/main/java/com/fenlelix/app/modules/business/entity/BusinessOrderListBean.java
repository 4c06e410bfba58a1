/*
 * Holds one order-list row as private string fields that the class never assigns itself; each
 * getter returns its field unchanged, so an unset value reads as null.
 */
package com.fenlelix.app.modules.business.entity;

/**
 * One row of the shop's order list.
 */
public class BusinessOrderListBean {

    private String orderId;
    private String productName;
    private String price;
    private String buyCount;
    /**
     * The total is kept as its own text and is not computed here from price and buyCount.
     */
    private String priceTotal;
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public String getPriceTotal() {
        return priceTotal;
    }

    /**
     * "1" unpaid, "3" unused, "4" completed, "5" cancelled, "0" expired.
     */
    public String getStatus() {
        return status;
    }
}
