/*
 * Launch screen that chooses the route to MainActivity. If FIRST_TIME_OPEN_THE_APP was never
 * stored, it shows the privacy dialog, and either answer opens the main screen. Otherwise it waits
 * two seconds on a background thread first. Each path ends in opendMain, which starts MainActivity
 * and finishes this activity.
 */
package com.fenlelix.app.modules.welcome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.welcome.ui.dialog.PrivacyProtectionDialog;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value stays null until MainActivity.onPause writes it, so the dialog shows on every
        // launch until the main screen has been paused once.
        if (DataHelper.getStringSF(this, "FIRST_TIME_OPEN_THE_APP") == null) {
            PrivacyProtectionDialog privacyProtectionDialog = new PrivacyProtectionDialog(this, false);
            privacyProtectionDialog.setOnClick(new PrivacyProtectionDialog.IOnClick() {
                @Override
                public void onAgree() {
                    opendMain();
                }

                @Override
                public void onDisagree() {
                    // Declining leads to the same screen as agreeing.
                    opendMain();
                }
            });
            privacyProtectionDialog.show();
        } else {
            initView();
        }
    }

    public void initView() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The sleep runs off the UI thread; an interrupt skips opening the main screen
                    // and only prints the trace.
                    sleep(2000L);
                    WelcomeActivity.this.opendMain();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void opendMain() {
        AppUtils.startActivity(this, MainActivity.class);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result, whatever its codes, moves on to the main screen.
        opendMain();
    }

}
