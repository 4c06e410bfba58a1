// Stand-in for dialogtiplib's TipLoadDialog (not served by Maven Central).
package com.xiaokun.dialogtiplib.dialog_tip;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small centred tip: a loading spinner, or a success/fail mark, above a message. Success and fail
 * tips close themselves after a second; a loading tip stays until {@link #dismiss()}.
 */
public class TipLoadDialog {

    public static final int ICON_TYPE_LOADING = 1;
    public static final int ICON_TYPE_SUCCESS = 2;
    public static final int ICON_TYPE_FAIL = 3;
    private static final long TIP_TIME = 1000;

    private final Dialog dialog;
    private final LinearLayout content;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String msg;
    private int type = ICON_TYPE_LOADING;

    public TipLoadDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(48, 36, 48, 36);
        content.setBackgroundColor(0xCC000000);
        dialog.setContentView(content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** No dimming behind the tip. */
    public TipLoadDialog setNoShadowTheme() {
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public TipLoadDialog setMsgAndType(String msg, int type) {
        this.msg = msg;
        this.type = type;
        return this;
    }

    public void show() {
        Context context = dialog.getContext();
        content.removeAllViews();
        if (type == ICON_TYPE_LOADING) {
            content.addView(new ProgressBar(context));
        } else {
            content.addView(label(context, type == ICON_TYPE_SUCCESS ? "\u2714" : "\u2716", 32));
        }
        content.addView(label(context, msg, 15));
        handler.removeCallbacksAndMessages(null);
        dialog.show();
        if (type != ICON_TYPE_LOADING) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, TIP_TIME);
        }
    }

    private static TextView label(Context context, String text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (dialog.isShowing()) dialog.dismiss();
    }
}
