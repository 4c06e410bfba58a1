/*
 * Binds a list of text labels and highlights one row as selected. convert registers a child click
 * on each row's content view and tags it with its adapter position. selectItem reads that tag to
 * mark the tapped row with a white background and a visible line, and returns the previous row to
 * the gray color with its line hidden.
 */
package com.fenlelix.app.modules.home.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelix.app.R;

import java.util.List;

public class AreaSelectionLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AreaSelectionLeftAdapter(List<String>  list) {
        super(R.layout.item_area_selection_left_list, list);
    }

    // 临时布局，使点击item的布局得到缓存
    public LinearLayout selLinearLayout;

    // 上次选中布局，临时布局，使点击item的布局得到缓存
    public LinearLayout oldLinearLayout;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);

        helper.addOnClickListener(R.id.ll_content);
        // The position tag is what selectItem compares to tell whether the same row was tapped
        // again; it must be an Integer for the casts there.
        helper.setTag(R.id.ll_content, helper.getAdapterPosition());
        // 尚未选中时，默认点击位置为1的项
        if (selLinearLayout == null && helper.getAdapterPosition() == 1) {
            // callOnClick runs the child click listener registered above, so it simulates a user
            // tap on row 1.
            helper.getView(R.id.ll_content).callOnClick();
        }
    }

    // item选择
    public void selectItem(LinearLayout linearLayout, int position) {
        // A tap on the row that is already selected changes nothing. When no row has been selected
        // yet, the comparison is skipped.
        if (oldLinearLayout != null
                && ((Integer) oldLinearLayout.getTag()).intValue() == ((Integer) linearLayout.getTag()).intValue()) {
            return;
        }

        View v_line = linearLayout.findViewById(R.id.v_line);
        linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        v_line.setVisibility(View.VISIBLE);

        if (oldLinearLayout != null) {
            View old_v_line = oldLinearLayout.findViewById(R.id.v_line);
            oldLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_F7F8FA));
            old_v_line.setVisibility(View.INVISIBLE);
        }
        // The row just highlighted becomes the one to reset on the next selection.
        oldLinearLayout = linearLayout;
    }

}
