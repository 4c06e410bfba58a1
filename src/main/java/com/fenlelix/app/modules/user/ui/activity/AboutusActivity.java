/*
 * Shows an About screen for the app. initView creates the permission helper and initData fills the
 * version label. Three click handlers, wired through ButterKnife, do the following: one opens the
 * website in an in-app web page, one copies the contact mail address to the clipboard and confirms
 * with a toast, and one asks for the phone permission before opening the dialer with a fixed
 * number.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelix.app.R;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DeviceUtils;
import com.fenlelix.app.utils.PermissionUtils;
import com.fenlelix.app.widget.CommonWebActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class AboutusActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;
    /**
     * Created in initView and passed to PermissionUtils.callPhone, so the phone row depends on
     * initView having run before any click.
     */
    private RxPermissions mRxPermissions;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_aboutus;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Prefixes the version name with "v", so a version name of 1.2.0 is shown as v1.2.0.
        tvVersionName.setText("v" + DeviceUtils.getVersionName(this));
    }

    @OnClick(R.id.ll_officialwebsite)
    void onClickOfficialWebsite() {
        CommonWebActivity.start(this, getString(R.string.app_name), "http://website.example");

    }

    @OnClick(R.id.lly_OfficialMailbox)
    void onClickOfficialMailbox() {
        // The manager comes from the system clipboard service, and setText replaces whatever text
        // the clipboard held before.
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        manager.setText("info@website.example");
        AppUtils.makeText(this, R.string.Copy_successfully_paste_it_into_the_mailbox_and_contact_us);
    }



    @OnClick(R.id.ll_ReportPhone)
    void onClickReportPhone() {
        // Only a granted permission opens the dialer, and ACTION_DIAL fills in the number without
        // placing the call. A plain denial shows a toast, while a "never ask again" denial does
        // nothing.
        PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000"));
                startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                AppUtils.makeText(AboutusActivity.this, R.string.App_has_no_permissions);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, mRxPermissions);
    }

}
