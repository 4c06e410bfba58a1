/*
 * Wraps a centered, 300 dp wide Dialog that shows the privacy notice and routes its four clickable
 * views through one onClick switch. Agree dismisses and calls onAgree, and disagree does the same
 * with onDisagree. In double-click mode, though, the first disagree only shows a warning toast.
 * The two agreement links open in-app web pages and leave the dialog up. Callers set the IOnClick
 * listener and then call show.
 */
package com.fenlelix.app.modules.welcome.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenlelix.app.R;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.widget.CommonWebActivity;

public class PrivacyProtectionDialog implements View.OnClickListener {
    private Context mContext;
    private Dialog dialog;
    /**
     * Counts disagree presses in double-click mode; it is never reset, so once it is past 1, every
     * later disagree dismisses.
     */
    private int counter = 0;
    /**
     * Only the one-argument constructor sets this to true; the two-argument constructor does not
     * read its boolean, so there the field stays false.
     */
    private boolean isDoubleClick;
    private IOnClick onClick;

    public interface IOnClick {
        void onAgree();

        void onDisagree();
    }


    public PrivacyProtectionDialog(Context mContext) {
        isDoubleClick = true;
        initView(mContext);
    }

    public void setOnClick(IOnClick onClick) {
        this.onClick = onClick;
    }

    public PrivacyProtectionDialog(Context mContext, boolean isDoubleClick) {
        initView(mContext);
    }

    private void initView(Context context) {
        this.mContext = context;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View view = LayoutInflater.from(this.mContext).inflate(
                R.layout.dialog_view_privacy_protection, null);
        // 将布局设置给Dialog
        dialog.setContentView(view);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //获取窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // dip2px turns 300 density-independent pixels into pixels for the window width.
        lp.width = AppUtils.dip2px(context, 300);
        dialogWindow.setAttributes(lp);
        //设置窗口弹出位置
        dialogWindow.setGravity(Gravity.CENTER);


        view.findViewById(R.id.disagree).setOnClickListener(this);
        view.findViewById(R.id.agree).setOnClickListener(this);
        view.findViewById(R.id.tv_privacy_agreement).setOnClickListener(this);
        view.findViewById(R.id.tv_service_agreement).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.disagree:
                if (isDoubleClick) {
                    // In double-click mode, the first press makes counter 1, shows the toast and
                    // returns with the dialog open; the second makes it 2 and falls through to
                    // dismiss.
                    counter++;
                    if (counter == 1) {
                        AppUtils.makeText(mContext, R.string.Reject_again_and_exit_app);
                        return;
                    }
                }
                dialog.dismiss();
                // The listener is optional; without one the dialog just closes.
                if (onClick != null) {
                    onClick.onDisagree();
                }
                break;
            case R.id.agree:
                dialog.dismiss();
                if (onClick != null) {
                    onClick.onAgree();
                }
                break;
            case R.id.tv_privacy_agreement:
                onclickPrivacyAgreement();
                break;
            case R.id.tv_service_agreement:
                onclickServiceAgreement();
                break;
        }

    }

    public void show() {
        dialog.show();
    }

    public void mDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 隐私协议
     */
    void onclickPrivacyAgreement() {
        // Opens the privacy policy page with a localized title, without dismissing the dialog.
        CommonWebActivity.start(mContext, mContext.getString(R.string.user_privacy_agreement), "https://www.appsite.example/help/privacy.html");
    }

    /**
     * 点击用户协议（服务协议）
     */
    void onclickServiceAgreement() {
        CommonWebActivity.start(mContext, mContext.getString(R.string.user_service_agreement), "https://www.appsite.example/help/service.html");
    }

}
