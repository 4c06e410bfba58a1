/*
 * Builds a dialog pinned to the bottom of the screen and as wide as the screen, with one click
 * handler for each platform view. Each handler reports a platform number counted from one and then
 * dismisses the dialog. The listener is read at click time, so it may be set after construction.
 */
package com.fenlelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenlelix.app.R;
import com.fenlelix.app.core.utils.AppUtils;

/**
 * Bottom sheet of the five share platforms; a tap reports the platform's number (1 WeChat,
 * 2 WeChat moments, 3 QQ, 4 QZone, 5 Weibo) and closes. tv_cancel only closes.
 */
public class ShareDialog {

    /**
     * The order fixes the numbers: the entry at index i reports i + 1.
     */
    private static final int[] PLATFORM_IDS = {R.id.ll_share_wechat, R.id.ll_share_moments, R.id.ll_share_qq,
            R.id.ll_share_qzone, R.id.ll_share_sina};

    private final Dialog dialog;
    /**
     * When null, a tap only closes the dialog.
     */
    private ShareListener shareListener;

    public ShareDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // The view is inflated without a parent, so its size comes from the dialog window, whose
        // width is set below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Screen width makes the sheet span the full width.
        lp.width = AppUtils.getScreenWidth(context);
        dialogWindow.setAttributes(lp);
        for (int i = 0; i < PLATFORM_IDS.length; i++) {
            // A final copy for each loop pass, captured by the lambda below.
            final int platform = i + 1;
            view.findViewById(PLATFORM_IDS[i]).setOnClickListener(v -> {
                if (shareListener != null) {
                    shareListener.onShareListener(platform);
                }
                // Dismisses whether or not a listener was told.
                dialog.dismiss();
            });
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    public interface ShareListener {
        void onShareListener(int index);
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void show() {
        dialog.show();
    }
}
