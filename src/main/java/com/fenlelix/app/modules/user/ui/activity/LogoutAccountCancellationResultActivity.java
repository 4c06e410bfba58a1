/*
 * Shows the outcome of an account cancellation request from two intent extras. A true "result"
 * makes the success layout visible; otherwise the failure panel is shown with the "msg" text.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlelix.app.R;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;

public class LogoutAccountCancellationResultActivity extends BaseToolbarActivity {

    @BindView(R.id.fail)
    ScrollView fail;
    @BindView(R.id.success)
    LinearLayout success;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    private boolean result;
    private String msg;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // A missing "result" extra reads as false, so the failure panel is shown.
        result = getIntent().getBooleanExtra("result", false);
        msg = getIntent().getStringExtra("msg");
        if (result) {
            success.setVisibility(View.VISIBLE);
        } else {
            // The message is set only on the failure path, so on success tvMsg keeps its layout
            // text.
            tvMsg.setText(msg);
            fail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_logout_account_cancelation_result;
    }

}
