/*
 * Renders a product's detail sections as a mixed list of text, image and video rows. The
 * constructor maps each item type to its own layout. convert chooses a bind method from the
 * holder's view type. For text items the content field holds the text, and for image items it
 * holds the image source. Video rows show only a cover thumbnail with rounded corners.
 */
package com.fenlelix.app.modules.home.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelix.app.R;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.modules.home.entity.ProductDetailsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RouteDetailsListAdapter extends BaseMultiItemQuickAdapter<ProductDetailsBean.DetailListBean, BaseViewHolder> {

    /**
     * The values returned by each DetailListBean's item type must be one of these three, since
     * only they have layouts registered.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;


    public RouteDetailsListAdapter(@Nullable List<ProductDetailsBean.DetailListBean> data) {
        super(data);
        addItemType(TYPE_TEXT, R.layout.item_route_details_1);
        addItemType(TYPE_IMAGE, R.layout.item_route_details_2);
        addItemType(TYPE_VIDEO, R.layout.item_route_details_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailsBean.DetailListBean item) {
        // Dispatch uses the holder's view type, which is the item type registered for the item's
        // layout. A type outside 1–3 matches no branch and binds nothing.
        if (TYPE_TEXT == helper.getItemViewType()) {
            bindText(helper, item);
        }else if (TYPE_IMAGE == helper.getItemViewType()) {
            bindImage(helper, item);
        }else if (TYPE_VIDEO == helper.getItemViewType()) {
            bindVideo(helper, item);
        }
    }

    private void bindText(BaseViewHolder helper, ProductDetailsBean.DetailListBean item){
        helper.setText(R.id.tv_content,item.getContent());
    }

    private void bindImage(BaseViewHolder helper, ProductDetailsBean.DetailListBean item){
        // For image rows, the content string is passed to Glide as the image to load.
        Glide.with(mContext)
                .load(item.getContent())
                .into((RoundedImageView) helper.getView(R.id.image));
        // Registers the image as a child click target, so taps on it reach the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.image);
    }

    private void bindVideo(BaseViewHolder helper, ProductDetailsBean.DetailListBean item){
        // The corner radius is 2dp, converted to pixels for the current screen density.
        // DiskCacheStrategy.NONE stops Glide from writing the video cover to its disk cache.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(AppUtils.dip2px(mContext, 2)))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .load(item.getVideoCover())
                .apply(options)
                .into((ImageView) helper.getView(R.id.thumb));
    }
}
