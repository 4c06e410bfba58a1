/*
 * Wraps a bottom-anchored Dialog that shows a name and a phone number, with a confirm button and a
 * close control. The dialog and its views are built once in the constructor, and show fills the
 * two text fields before displaying it. Confirm only notifies the registered listener and leaves
 * the dialog open, so the caller closes it through mDismiss. Close dismisses the dialog directly.
 */
package com.fenlelix.app.modules.business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.core.utils.AppUtils;

public class displayQrCoderDeterminationDialog {
    private Dialog dialog;
    private TextView btn_confirm;
    private View iv_login_close;
    private OnClickDialogListener onClickDialogListener;
    private TextView tvName;
    private TextView tvPhoneNumber;

    public displayQrCoderDeterminationDialog(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        dialog = new Dialog(context,R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_qrcoder_verification_display, null);
        // The content is set before getWindow is read so the views below can be found in the
        // inflated layout.
        dialog.setContentView(view);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width  = AppUtils.getScreenWidth(context) ;

        tvName = view.findViewById(R.id.tv_name);
        tvPhoneNumber =  view.findViewById(R.id.tv_phone_number);

        btn_confirm = view.findViewById(R.id.btn_confirm);
        iv_login_close = view.findViewById(R.id.iv_login_close);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any listener is registered is ignored, and the dialog stays open
                // either way.
                if (onClickDialogListener != null) {
                    onClickDialogListener.omConfirm();
                }
            }
        });
        iv_login_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDismiss();

            }
        });
    }


    /**
     * Can be called repeatedly on the same instance; each call overwrites both fields before
     * showing the dialog again.
     */
    public void show(String name, String phone) {
        tvName.setText(name);
        tvPhoneNumber.setText(phone);
        dialog.show();
    }

    public void mDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only one listener is kept; passing null makes confirm taps do nothing.
     */
    public void setOnClickDialogListener(OnClickDialogListener onClickDialogListener) {
        this.onClickDialogListener = onClickDialogListener;
    }

    public interface OnClickDialogListener {
        void omConfirm();
    }

}
