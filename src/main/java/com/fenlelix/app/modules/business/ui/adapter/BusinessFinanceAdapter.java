/*
 * Binds each OfficeFinanceVO to one row of item_business_finance, showing its year-month, its
 * order count, and its money after the currency symbol and a space.
 */
package com.fenlelix.app.modules.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelix.app.R;
import com.fenlelix.app.modules.business.entity.OfficeFinanceVO;

import java.util.List;

public class BusinessFinanceAdapter extends BaseQuickAdapter<OfficeFinanceVO, BaseViewHolder> {
    public BusinessFinanceAdapter(List<OfficeFinanceVO> data) {
        super(R.layout.item_business_finance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeFinanceVO item) {

        helper.setText(R.id.tv_yearMonth, item.getYearMonth());
        // If getCountOrder returned an int, BaseViewHolder's setText(int, int) overload would read
        // it as a string resource id rather than show the number.
        helper.setText(R.id.tv_number_of_orders, item.getCountOrder());
        helper.setText(R.id.tv_actual_income, mContext.getString(R.string.currency_symbol)+" "+item.getMoney());
    }
}
