/*
 * Binds product search results: the cover image, the name with the search keyword colored in, the
 * price with a currency prefix, and the brand. setKeyword stores the keyword that later convert
 * calls use.
 */
package com.fenlelix.app.modules.home.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelix.app.R;
import com.fenlelix.app.modules.home.entity.RouteDetailsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeSearchAdapter extends BaseQuickAdapter<RouteDetailsBean, BaseViewHolder> {
    private String keyword;
    public HomeSearchAdapter(List<RouteDetailsBean> list) {
        super(R.layout.item_home_search_list, list);
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteDetailsBean item) {
        Glide.with(mContext)
                .load(item.getCoverImg())
                .into((RoundedImageView) helper.getView(R.id.imageView));
        // Same highlighting as the area search: each case-sensitive occurrence of the keyword in
        // the name is wrapped in a colored font tag and rendered with Html.fromHtml.
        if(!TextUtils.isEmpty(keyword) && item.getProductName() != null){
            String keywordText = "<font color=\"#6478D3\">"+keyword+"</font>";
            helper.setText(R.id.tv_name, Html.fromHtml(item.getProductName().replace(keyword, keywordText)));
        }else {
            helper.setText(R.id.tv_name,item.getProductName());
        }

        // String concatenation puts the currency string resource in front of the price value. For
        // example, a symbol of "$" and a price of 12 display "$12".
        helper.setText(R.id.tv_price, mContext.getString(R.string.currency_symbol)+item.getPrice());
        helper.setText(R.id.tv_brandName,item.getBrandName());

    }
}
