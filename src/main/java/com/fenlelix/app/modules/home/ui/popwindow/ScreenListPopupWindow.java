/*
 * Builds one check box per product type when the window is made, each starting from the type's
 * selected flag. On confirm it copies the boxes back, by position, into the same ProductTypeVO
 * objects the caller passed. The caller's list therefore already holds the new selection when
 * onSelected runs. The listener carries no data; it only signals that the selection changed.
 */
package com.fenlelix.app.modules.home.ui.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fenlelix.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of the product types, each with a check box. Confirming writes the boxes into the
 * given types' selected flags, closes and tells the listener.
 */
public class ScreenListPopupWindow extends PopupWindow {

    private OnSelectItemInterface onSelectItemInterface;

    public ScreenListPopupWindow(Context context, List<ProductTypeVO> types) {
        // The true makes the window focusable. It spans the full width and is as tall as its
        // content.
        super(LayoutInflater.from(context).inflate(R.layout.popup_screen_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout llTypes = getContentView().findViewById(R.id.ll_types);
        List<CheckBox> boxes = new ArrayList<>();
        for (ProductTypeVO type : types) {
            CheckBox box = new CheckBox(context);
            box.setText(type.getTypeName());
            box.setChecked(type.isSelected());
            llTypes.addView(box);
            boxes.add(box);
        }
        // Box i was made from types.get(i), so the index pairs each box with its own type. Ticking
        // boxes changes nothing until confirm is pressed.
        getContentView().findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            for (int i = 0; i < boxes.size(); i++) {
                types.get(i).setSelected(boxes.get(i).isChecked());
            }
            // The window is dismissed before the listener runs, so any reload the listener starts
            // happens with the window already closed.
            dismiss();
            if (onSelectItemInterface != null) {
                onSelectItemInterface.onSelected();
            }
        });
    }

    public void setOnSelectItemInterface(OnSelectItemInterface onSelectItemInterface) {
        this.onSelectItemInterface = onSelectItemInterface;
    }

    public interface OnSelectItemInterface {
        void onSelected();
    }
}
