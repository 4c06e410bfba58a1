/*
 * Dialog in the copyDialog style that shows the given content view, with its window placed at a
 * fixed offset from an anchor view's visible on-screen rectangle.
 */
package com.fenlelix.app.modules.user.ui.dialog.favorites;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenlelix.app.R;
import com.fenlelix.app.core.utils.AppUtils;

public class CopyDialog extends Dialog {
    public CopyDialog(@NonNull Context context, View contentView, View anchorView) {
        super(context, R.style.copyDialog);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // TOP | LEFT gravity makes x and y offsets from the top-left corner, so the values below
        // are absolute positions.
        attributes.gravity = Gravity.TOP | Gravity.LEFT;
        Rect rect = new Rect();
        anchorView.getGlobalVisibleRect(rect);
        // Takes the anchor's horizontal centre and moves left by dip2px(33); e.g. left 100, right
        // 300 and a dip2px result of 66 give 100 + 100 - 66 = 134.
        attributes.x = rect.left + ((rect.right - rect.left) / 2) - AppUtils.dip2px(context, 33);
        attributes.y = rect.top + AppUtils.dip2px(context, 5);
        window.setAttributes(attributes);
    }
}
