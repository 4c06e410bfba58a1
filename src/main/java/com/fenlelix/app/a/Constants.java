package com.fenlelix.app.a;

import com.bumptech.glide.request.RequestOptions;
import com.fenlelix.app.R;

/**
 * Glide options shared by the screens that show avatars and pictures.
 */
public class Constants {

    public static final RequestOptions PLACEHOLDER_HEAD_OPTIONS = new RequestOptions()
            .placeholder(R.mipmap.default_head).error(R.mipmap.default_head);

    public static final RequestOptions PLACEHOLDER_BG_OPTIONS = new RequestOptions()
            .placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg);
}
