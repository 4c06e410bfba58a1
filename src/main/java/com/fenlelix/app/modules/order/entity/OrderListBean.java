/*
 * Holds one order's summary as plain fields with getters; OrderDetailBean extends it, so the
 * detail screen reads these same fields.
 */
package com.fenlelix.app.modules.order.entity;

/**
 * One row of api/order/list.
 */
public class OrderListBean {

    private String orderId;
    private String orderNo;
    private String productName;
    private String coverImg;
    /**
     * Kept as text; the detail screen puts the currency symbol in front without parsing it.
     */
    private String price;
    private int count;
    private String totalPrice;
    /**
     * Compared against the OrderStatus constants to pick the label, ticket block and buttons.
     */
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getStatus() {
        return status;
    }
}
