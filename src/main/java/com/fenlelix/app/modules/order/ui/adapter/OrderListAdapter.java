/*
 * Maps each order bean onto one item_order_list row. BaseQuickAdapter calls convert for every
 * bound position. The status text comes from OrderStatus as a string resource id.
 */
package com.fenlelix.app.modules.order.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelix.app.R;
import com.fenlelix.app.modules.order.constant.OrderStatus;
import com.fenlelix.app.modules.order.entity.OrderListBean;

import java.util.List;

/**
 * Rows of the user's orders: number, status, product, unit price times count, total.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public OrderListAdapter(List<OrderListBean> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // A result of 0 means no resource id and is shown as blank text, because getString(0)
        // would throw.
        int state = OrderStatus.nameOf(item.getStatus());
        // Price and count go through a format resource, while the total is the currency symbol
        // with the total price appended as-is.
        helper.setText(R.id.tv_Order_number, mContext.getString(R.string.order_number_xxx, item.getOrderNo()))
                .setText(R.id.tv_state, state == 0 ? "" : mContext.getString(state))
                .setText(R.id.tv_productName, item.getProductName())
                .setText(R.id.tv_Quantity, mContext.getString(R.string.order_price_count_xxx, item.getPrice(), item.getCount()))
                .setText(R.id.tv_price, mContext.getString(R.string.currency_symbol) + item.getTotalPrice());
    }
}
