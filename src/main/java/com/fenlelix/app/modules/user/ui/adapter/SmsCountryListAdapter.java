/*
 * Binds each country entry to a row of item_sms_country_list, putting the getNameZh value in the
 * title and the phone code, prefixed with a plus sign, in the content view.
 */
package com.fenlelix.app.modules.user.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelix.app.R;
import com.fenlelix.app.modules.user.entity.SmsCountryEntity;

import java.util.List;

public class SmsCountryListAdapter  extends BaseQuickAdapter<SmsCountryEntity.SmsCountryListBean, BaseViewHolder> {
    public SmsCountryListAdapter(@Nullable List<SmsCountryEntity.SmsCountryListBean> data) {
        super(R.layout.item_sms_country_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsCountryEntity.SmsCountryListBean item) {
        // For example, a phone code of 86 is shown as "+86". The setText calls chain because each
        // returns the same holder.
        helper.setText(R.id.txt_title, item.getNameZh()).setText(R.id.txt_content,"+"+item.getPhonecode());
    }
}
