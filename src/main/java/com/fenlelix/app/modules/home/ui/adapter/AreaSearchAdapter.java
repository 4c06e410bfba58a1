/*
 * Shows each area's name in a search result list and colors the current search keyword inside it
 * as HTML. setKeyword stores the keyword, and convert applies it to rows as they are bound.
 */
package com.fenlelix.app.modules.home.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelix.app.R;
import com.fenlelix.app.modules.home.entity.AreaBean;

import java.util.List;

public class AreaSearchAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {
    private String keyword;
    public AreaSearchAdapter(List<AreaBean> list) {
        super(R.layout.item_area_search_list, list);
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
        // With keyword "Hai" and name "Haidian", replace wraps every case-sensitive match, giving
        // "<font ...>Hai</font>dian". An empty keyword or a null name falls through to plain text.
        if(!TextUtils.isEmpty(keyword) && item.getAreaName() != null){
            String keywordText = "<font color=\"#6478D3\">"+keyword+"</font>";
            helper.setText(R.id.tv_title, Html.fromHtml(item.getAreaName().replace(keyword, keywordText)));
        }else {
            helper.setText(R.id.tv_title, item.getAreaName());
        }

    }
}
