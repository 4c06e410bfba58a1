/*
 * Fills each grid or list cell with an area's name and its logo. The logo is loaded through Glide
 * into a rounded image view, using the app's shared placeholder options.
 */
package com.fenlelix.app.modules.home.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelix.app.R;
import com.fenlelix.app.a.Constants;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AreaSelectionRightAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {
    public AreaSelectionRightAdapter(List<AreaBean> list) {
        super(R.layout.item_area_selection_right_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
        helper.setText(R.id.txt_title, item.getAreaName());
        // The shared PLACEHOLDER_BG_OPTIONS supply what Glide shows while the logo loads.
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(Constants.PLACEHOLDER_BG_OPTIONS)
                .into((RoundedImageView) helper.getView(R.id.imageView));
    }
}
