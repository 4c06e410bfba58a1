/*
 * Shows home-page products as cards with a cover image, a name and a title line. The adapter
 * registers a single view type with its layout. Glide loads each cover into a rounded image view.
 */
package com.fenlelix.app.modules.home.ui.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelix.app.R;
import com.fenlelix.app.modules.home.entity.RouteDetailsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeListAdapter extends BaseMultiItemQuickAdapter<RouteDetailsBean, BaseViewHolder> {

    /**
     * Item type that each RouteDetailsBean must report in order to get the item_home_1 layout.
     */
    public static final int TYPE_PRODUCT = 1;


    public HomeListAdapter(@Nullable List<RouteDetailsBean> data) {
        super(data);
        // Only type 1 has a layout, so every item must report TYPE_PRODUCT as its item type.
        addItemType(TYPE_PRODUCT, R.layout.item_home_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteDetailsBean item) {
        Glide.with(mContext)
                .load(item.getCoverImg())
                .into((RoundedImageView) helper.getView(R.id.imageView));
        helper.setText(R.id.tv_productName,item.getProductName());
        // The brand-name view is filled with the product title, not a brand field.
        helper.setText(R.id.tv_brandName,item.getProductTitle());
    }
}
