/*
 * Binds each BusinessOrderListBean to a row of item_business_order_llist. The order number, the
 * unit price with quantity, and the order total are formatted through string resources. The item's
 * status decides which of two markers is shown.
 */
package com.fenlelix.app.modules.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelix.app.R;
import com.fenlelix.app.modules.business.entity.BusinessOrderListBean;
import com.fenlelix.app.modules.order.constant.OrderStatus;

import java.util.List;

public class BusinessOrderListAdapter extends BaseQuickAdapter<BusinessOrderListBean, BaseViewHolder> {

    public BusinessOrderListAdapter(List<BusinessOrderListBean> data) {
        super(R.layout.item_business_order_llist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessOrderListBean item) {

        helper.setText(R.id.tv_Order_number, mContext.getString(R.string.Order_number_xxx, item.getOrderId()));
        helper.setText(R.id.tv_productName, item.getProductName());
        helper.setText(R.id.tv_Quantity,mContext.getString(R.string.Order_price_quantity_xxx,item.getPrice(), item.getBuyCount()));
        helper.setText(R.id.tv_price, mContext.getString(R.string.Total_orders_xxx, item.getPriceTotal()));
        // Both markers are hidden first because recycled rows keep the previous item's visibility.
        // Any status other than UNUSED or COMPLETED therefore leaves both hidden.
        helper.setGone(R.id.tv_To_be_used,false);
        helper.setGone(R.id.iv_order_done,false);
        // UNUSED shows the to-be-used label, and COMPLETED shows the done icon. setGone(id, true)
        // means visible here.
        switch (item.getStatus()) {
            case OrderStatus.UNUSED:
                //商家未使用
                helper.setGone(R.id.tv_To_be_used,true);
                helper.setGone(R.id.iv_order_done,false);
                break;
            case OrderStatus.COMPLETED:
                //商家已使用
                helper.setGone(R.id.tv_To_be_used,false);
                helper.setGone(R.id.iv_order_done,true);
                break;
        }
    }
}
