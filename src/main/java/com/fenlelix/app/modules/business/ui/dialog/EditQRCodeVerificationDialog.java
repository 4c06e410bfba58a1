/*
 * Builds a bottom-anchored, full-width dialog with one text field and a submit control, and passes
 * the entered text to a listener. Both constructors inflate the layout and request the soft
 * keyboard. The four-argument form also sets the hint, a maximum length and a maximum line count.
 * On submit, empty input shows the hint as a message; otherwise the trimmed text goes to the
 * registered listener and the dialog closes.
 */
package com.fenlelix.app.modules.business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.core.utils.AppUtils;

public class EditQRCodeVerificationDialog extends Dialog {
    private BottonDialogListener mListener;
    private final Context mContext;
    private EditText etComment;
    private TextView tvSubComment;

    public EditQRCodeVerificationDialog(@NonNull Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        mContext = context;
        initView();
    }

    public EditQRCodeVerificationDialog(@NonNull Context context, String hint, int maxLines, int maxLength) {
        super(context, R.style.BottomAnimDialogStyle);
        mContext = context;
        initView();
        // These setters run after initView because etComment is assigned only there.
        etComment.setHint(hint);
        // LengthFilter caps typed or pasted text at maxLength characters. setFilters replaces any
        // filters declared in the layout.
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
        }});
        etComment.setMaxLines(maxLines);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the XML root's layout size is not applied; the window width
        // is set to MATCH_PARENT below instead.
        View view = inflater.inflate(R.layout.dialog_bussiness_qr_code_verification_edit_bottom, null);

        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            mWindow.setGravity(Gravity.BOTTOM);
            android.view.WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setAttributes(lp);
        }

        etComment = view.findViewById(R.id.et_comment);
        tvSubComment = view.findViewById(R.id.tv_sub_comment);
        tvSubComment.setOnClickListener(new clickListener());

        setContentView(view);

        //设置弹出软键盘
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        // Asks for the keyboard whenever the window gains focus, which pairs with the focus
        // request on the field just above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void cleanTextValue() {
        etComment.setText("");
    }

    public void setText(String text){

        etComment.setText(text);
        // Moves the cursor to the end of the new text so the user keeps typing after it.
        etComment.setSelection(etComment.getText().length());
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_sub_comment: {
                    subComent();
                }
                break;
            }
        }
    }

    private void subComent() {
        if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
            // The hint doubles as the empty-input message. With the one-argument constructor, this
            // is whatever hint the layout defines.
            AppUtils.makeText(mContext, etComment.getHint().toString());
            return;
        }
        // With no listener set, a non-empty submit does nothing and the dialog stays open.
        if (mListener != null) {
            mListener.onSubmitListener(etComment.getText().toString().trim());
            dismiss();
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setClickListener(BottonDialogListener listener) {
        mListener = listener;
    }

    public interface BottonDialogListener {
        void onSubmitListener(String s);
    }

}
