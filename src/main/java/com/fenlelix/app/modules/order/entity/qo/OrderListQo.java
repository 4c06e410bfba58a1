package com.fenlelix.app.modules.order.entity.qo;

import com.fenlelix.app.base.BaseQo;

/**
 * Body of api/order/list: the page plus the status filter; a null status asks for every order.
 */
public class OrderListQo extends BaseQo {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
