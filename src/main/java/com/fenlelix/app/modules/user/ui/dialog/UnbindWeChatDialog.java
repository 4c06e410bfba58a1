/*
 * Wraps a Dialog built from an action-sheet layout. The constructor inflates and wires everything,
 * so show() only displays it. The listener field is the one piece of state shared between the
 * setter and the unbind click handler.
 */
package com.fenlelix.app.modules.user.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.core.utils.AppUtils;

/**
 * Bottom sheet with two actions. llUnbind reports onUnbind and then closes; tvCancel only closes. Its
 * width is set to the screen width.
 */
public class UnbindWeChatDialog {
    private Dialog dialog;
    private LinearLayout llUnbind;
    private TextView tvCancel;
    private View view;
    private DialogOnConfirmListener dialogOnConfirmListener;

    public UnbindWeChatDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(context).inflate(
                R.layout.dialog_unbind_wechat, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is read once, at construction, and the layout params are not touched again in
        // this class.
        lp.width = AppUtils.getScreenWidth(context);
        dialogWindow.setAttributes(lp);

        llUnbind = view.findViewById(R.id.ll_1);
        tvCancel = view.findViewById(R.id.tv_cancel);
        llUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnConfirmListener != null) {
                    dialogOnConfirmListener.onUnbind();
                }
                // Dismissal follows the callback whether or not a listener is set, so the sheet
                // closes even when nothing handles the unbind.
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    public interface DialogOnConfirmListener {
        void onUnbind();
    }


    public void show() {
        dialog.show();
    }

    /**
     * The field is read when llUnbind is clicked, so the listener may be set before or after show().
     */
    public void setOnDialogOnConfirmListener(DialogOnConfirmListener dialogOnConfirmListener) {
        this.dialogOnConfirmListener = dialogOnConfirmListener;
    }
}
