package com.fenlelix.app.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * One modal waiting dialog at a time: showing it again while it is up does nothing, and closing
 * closes whatever is up.
 */
public class LoadingDialog {

    private static Dialog dialog;

    private LoadingDialog() {
    }

    public static void showWaittingDialog(Context context) {
        showWaittingDialog(context, false);
    }

    public static void showWaittingDialog(Context context, boolean cancelable) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void closeWaittingDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
