/*
 * A bottom-anchored, full-width dialog with one text field and a submit view, which collects text
 * and hands it to a listener. Both constructors build the view through initView. The four-argument
 * constructor then sets a hint, a length cap and a line cap on the field. Submitting trims the
 * text. If the result is empty, the hint is shown as a toast. Otherwise the trimmed text goes to
 * the listener and the dialog dismisses. With no listener set, submitting does nothing and the
 * dialog stays open.
 */
package com.fenlelix.app.modules.user.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class EditBottomDialog extends Dialog {

    private Context mContext;
    private TextView tvSubComment;
    private EditText etComment;
    private BottonDialogListener mListener;
    public EditBottomDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        this.mContext = context;
        initView();
    }

    public EditBottomDialog(Context context, String hintString, int maxLines, int maxLength) {
        super(context, R.style.BottomAnimDialogStyle);
        this.mContext = context;
        initView();
        etComment.setHint(hintString);
        // setFilters replaces any filters the layout gave the field. Typing stops at maxLength
        // characters, so with 200 the 201st character is rejected.
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
        }});
        etComment.setMaxLines(maxLines);
    }


    private void initView() {
        // Inflating with a null parent means the layout root's own layout attributes are not
        // applied. The window attributes set below size the content instead.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_edit_bottom, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Zeroing the decor padding lets the content reach the screen edges, so the
            // MATCH_PARENT width spans the full screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        etComment = view.findViewById(R.id.et_comment);
        tvSubComment = view.findViewById(R.id.tv_sub_comment);
        tvSubComment.setOnClickListener(new clickListener());
        this.setContentView(view);

        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        // Asks for the soft keyboard to be visible when the window takes focus, so the user can
        // type as soon as the dialog appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


    }

    public void cleanTextValue(){
        etComment.setText("");
    }
    public void setText(String text){
        etComment.setText(text);
        // Moves the cursor to the end of the new text. For "abc" the selection becomes index 3.
        etComment.setSelection(etComment.getText().length());
    }

    private void submitComment() {
        // Whitespace-only input such as "  " trims to empty and is treated as empty. The hint text
        // doubles as the warning message.
        if(TextUtils.isEmpty(etComment.getText().toString().trim())){
            AppUtils.makeText(mContext, etComment.getHint().toString());
            return;
        }
        if(mListener!=null){
            mListener.onSubmitListener(etComment.getText().toString().trim());
            dismiss();
        }

    }

    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view.getId()== R.id.tv_sub_comment){
                submitComment();
            }
        }
    }

    public void setClickListener(BottonDialogListener listener){
        mListener =listener;

    }
    public interface BottonDialogListener{
        void onSubmitListener(String content);
    }
}
