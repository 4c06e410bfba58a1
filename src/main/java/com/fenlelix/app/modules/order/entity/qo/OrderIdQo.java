package com.fenlelix.app.modules.order.entity.qo;

/**
 * Body of the calls that act on one order (detail, cancel, delete, refund, WeChat pre-order).
 */
public class OrderIdQo {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
