package com.fenlelix.app.modules.order.entity;

/**
 * The new order's id, as api/order/create returns it.
 */
public class OrderCreateResultVO {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
